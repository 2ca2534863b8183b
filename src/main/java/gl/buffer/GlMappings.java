/*
 * Static lookups from small integer codes: toGlUsage maps 1, 2 and 3 to static, dynamic and stream
 * draw usage; toCount maps codes 1 to 4; any other code throws a NullPointerException.
 */
package gl.buffer;

import android.opengl.GLES20;

public final class GlMappings {
    public static int toGlUsage(int bufferUsage) {
        if (bufferUsage == 1) {
            return GLES20.GL_STATIC_DRAW;
        }
        if (bufferUsage == 2) {
            return GLES20.GL_DYNAMIC_DRAW;
        }
        if (bufferUsage == 3) {
            return GLES20.GL_STREAM_DRAW;
        }
        throw null;
    }

    public static int toCount(int topology) {
        if (topology == 1) {
            return 26;
        }
        if (topology == 2) {
            return 10;
        }
        if (topology == 3) {
            return 6;
        }
        if (topology == 4) {
            return -1;
        }
        throw null;
    }
}
