/*
 * Shader program that transforms geometry by u_modelViewProjectionMatrix and passes each vertex's
 * a_textureCoordinates on to the fragment stage, paired with the fragment source held in
 * fragmentShader. One instance is shared: getInstance creates it on first use through
 * InstanceAccess and returns the same object after that. bindLocations ties the texture-coordinate
 * attribute to slot 3 and then hands the rest to BaseProgram.
 */
package app.shader;

import android.opengl.GLES20;

import androidx.appcompat.widget.p_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import utils.GLState;

public final class TextureCoordinatesShaderProgram extends BaseProgram {

    /**
     * The output position is the matrix times a_position, and the texture coordinates are copied
     * unchanged into the varying v_textureCoordinates.
     */
    private static final String vertexShader = "uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\nv_textureCoordinates = a_textureCoordinates;\n     gl_Position = u_modelViewProjectionMatrix * a_position;\n}";
    private static final String fragmentShader = p_2.j("I2lmZGVmIEdMX0ZSQUdNRU5UX1BSRUNJU0lPTl9ISUdICnByZWNpc2lvbiBoaWdocCBmbG9hdDsKI2Vsc2UKcHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7CiNlbmRpZgp2YXJ5aW5nIG1lZGl1bXAgdmVjMiB2X3RleHR1cmVDb29yZGluYXRlczsKdW5pZm9ybSBzYW1wbGVyMkQgdV90ZXh0dXJlXzA7CnVuaWZvcm0gdmVjMiB1X3JlczsKdW5pZm9ybSBmbG9hdCB1X3RpbWU7CnZvaWQgbWFpbigpIHsKZmxvYXQgdGltZSA9IDEuNSArIHVfdGltZSAqIDIuNSA7CmZsb2F0IGFscGhhID0gdGV4dHVyZTJEKHVfdGV4dHVyZV8wLCB2X3RleHR1cmVDb29yZGluYXRlcykuYTsKdmVjMiBwID0gLTEuMCArIDIuMCAqIGdsX0ZyYWdDb29yZC54eSAvIHVfcmVzLnh5OwpmbG9hdCB4ID0gcC54OwpmbG9hdCB5ID0gcC55OwpmbG9hdCBtb3YwID0geCt5K2NvcyhzaW4odGltZSkqMi4wKSoxMDAuMCtzaW4oeC8xMDAuMCkqMTAwMC4wOwpmbG9hdCBtb3YxID0geSAvIDAuOSArIHRpbWU7CmZsb2F0IG1vdjIgPSB4IC8gMC4yOwpmbG9hdCBjMSA9IGFicyhzaW4obW92MSt0aW1lKS8yLjArbW92Mi8yLjAtbW92MS1tb3YyK3RpbWUpOwpmbG9hdCBjMiA9IGFicyhzaW4oYzErc2luKG1vdjAvMTAwMC4wK3RpbWUpK3Npbih5LzQwLjArdGltZSkrc2luKCh4K3kpLzEwMC4wKSozLjApKTsKZmxvYXQgYzMgPSBhYnMoc2luKGMyK2Nvcyhtb3YxK21vdjIrYzIpK2Nvcyhtb3YyKStzaW4oeC8xMDAwLjApKSk7CiBnbF9GcmFnQ29sb3IgPSB2ZWM0KGMxLGMyLGMzLGFscGhhKTsKfQ==");

    public static TextureCoordinatesShaderProgram instance;

    public static final InstanceAccess Companion = new InstanceAccess(null);

    /** The shared instance, as Kotlin code calls it. */
    public static TextureCoordinatesShaderProgram getInstance() {
        return Companion.getInstance();
    }

    public static final class InstanceAccess {
        public final TextureCoordinatesShaderProgram getInstance() {
            // The first caller constructs the program, and each later call returns that same
            // object for as long as instance is not reassigned.
            if (TextureCoordinatesShaderProgram.instance == null) {
                TextureCoordinatesShaderProgram.instance = new TextureCoordinatesShaderProgram(null);
            }

            TextureCoordinatesShaderProgram sharedInstance = TextureCoordinatesShaderProgram.instance;
            Intrinsics.checkNotNull(sharedInstance);
            return sharedInstance;
        }

        public InstanceAccess(DefaultConstructorMarker constructorMarker) {
        }
    }

    /**
     * The marker argument is ignored; construction only hands both shader sources to BaseProgram.
     */
    public TextureCoordinatesShaderProgram(DefaultConstructorMarker constructorMarker) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void bindLocations(GLState pGLState) {
        Intrinsics.checkNotNullParameter(pGLState, "pGLState");
        // glBindAttribLocation only takes effect at the program's next link, so slot 3 is bound
        // before the call is passed on to the base implementation.
        GLES20.glBindAttribLocation(super.programId, 3, "a_textureCoordinates");
        super.bindLocations(pGLState);
    }
}
