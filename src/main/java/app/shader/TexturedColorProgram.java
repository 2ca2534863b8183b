/*
 * Lazily created single shader program that samples two textures: the vertex stage forwards
 * a_textureCoordinates to a varying and transforms a_position by the model-view-projection matrix,
 * while the fragment source is decoded from an encoded string at construction. bindLocations adds
 * a fixed slot 3 for texture coordinates and looks up u_texture_1 and u_color on top of the base
 * uniforms. applyState points u_texture_1 at texture unit 1 and, outside the colorful theme, loads
 * u_color from the muted background color.
 */
package app.shader;

import android.opengl.GLES20;

import androidx.appcompat.widget.StringResult;
import app.game.ScreenConfig;
import app.game.theme.ThemePalettes;
import utils.GLState;
import vertex.VertexAttributes;

public final class TexturedColorProgram extends BaseProgram{
    
    public static final Companion Companion = new Companion();

    /** The shared instance, as Kotlin code calls it. */
    public static TexturedColorProgram getInstance() {
        return Companion.getInstance();
    }
    public static TexturedColorProgram instance;
    /**
     * Both start at -1 and are filled by bindLocations, which must run before applyState for these
     * uploads to reach the shader.
     */
    public int texture1Location = -1;
    public int colorLocation = -1;
    
    public static final class Companion {
        private Companion() {
        }
        
        public final TexturedColorProgram getInstance() {
            // Built on the first call and returned as is afterwards.
            if (instance == null) instance = new TexturedColorProgram();
            return instance;
        }
    }
    
    private TexturedColorProgram() {
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\nv_textureCoordinates = a_textureCoordinates;\n     gl_Position = u_modelViewProjectionMatrix * a_position;\n}",
                StringResult.decode("I2lmZGVmIEdMX0ZSQUdNRU5UX1BSRUNJU0lPTl9ISUdICnByZWNpc2lvbiBoaWdocCBmbG9hdDsKI2Vsc2UKcHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7CiNlbmRpZgoKdmFyeWluZyBtZWRpdW1wIHZlYzIgdl90ZXh0dXJlQ29vcmRpbmF0ZXM7CnVuaWZvcm0gc2FtcGxlcjJEIHVfdGV4dHVyZV8wOwp1bmlmb3JtIHNhbXBsZXIyRCB1X3RleHR1cmVfMTsKdW5pZm9ybSB2ZWMyIHVfcmVzOwp1bmlmb3JtIHZlYzMgdV9jb2xvcjsKdW5pZm9ybSBmbG9hdCB1X3RpbWU7CgojZGVmaW5lIHRpbWUgdV90aW1lKjAuMTUKI2RlZmluZSB0YXUgNi4yODMxODUzCgptYXQyIG1ha2VtMihmbG9hdCB0aGV0YSl7ZmxvYXQgYyA9IGNvcyh0aGV0YSk7ZmxvYXQgcyA9IHNpbih0aGV0YSk7cmV0dXJuIG1hdDIoYywtcyxzLGMpO30KZmxvYXQgbm9pc2UodmVjMiB4KXtyZXR1cm4gdGV4dHVyZTJEKHVfdGV4dHVyZV8xLCB4KjAuMDEpLng7fQoKZmxvYXQgZmJtKHZlYzIgcCkKewpmbG9hdCB6PTIuMDsKZmxvYXQgcnogPSAwLjA7CmZvciAoaW50IGk9IDE7aSA8IDY7aSsrKQp7CnJ6Kz0gYWJzKChub2lzZShwKS0wLjUpKjIuMCkvejsKeiA9IHoqMi4wOwpwID0gcCoyLjA7Cn0KcmV0dXJuIHJ6Owp9CgpmbG9hdCBkdWFsZmJtKHZlYzIgcCkKewp2ZWMyIHAyID0gcCowLjc7CnZlYzIgYmFzaXMgPSB2ZWMyKGZibShwMi10aW1lKjEuNiksZmJtKHAyK3RpbWUqMS43KSk7CmJhc2lzID0gKGJhc2lzLTAuNSkqMC4yOwpwICs9IGJhc2lzOwpyZXR1cm4gZmJtKHAqbWFrZW0yKHRpbWUqMC4yKSk7Cn0KCnZvaWQgbWFpbigpIHsKCnZlYzQgdGV4dHVyZUNvbG9yID0gdGV4dHVyZTJEKHVfdGV4dHVyZV8wLCB2X3RleHR1cmVDb29yZGluYXRlcyk7CgovL2Zsb2F0IHN0ZXAgPSBzdGVwKGZsb2F0IGVkZ2UsIGZsb2F0IHgpOwpmbG9hdCBtaW5TdGVwID0gc3RlcCgwLjE5NSwgdGV4dHVyZUNvbG9yLmEpOwpmbG9hdCBtYXhTdGVwID0gc3RlcCh0ZXh0dXJlQ29sb3IuYSwgMC4xOTcpOwpmbG9hdCBzdW1TdGVwID0gbWluU3RlcCAqIG1heFN0ZXA7Cgp2ZWMyIHAgPSBnbF9GcmFnQ29vcmQueHkgLyB1X3Jlcy54eS0wLjU7CnAueCAqPSB1X3Jlcy54L3VfcmVzLnk7CnAqPTQuMDsKCmZsb2F0IHJ6ID0gZHVhbGZibShwKTsKcnogKj0gOC4wOwoKdmVjMyBzaGFkZXJDb2xvciA9IHZlYzModV9jb2xvci5yLHVfY29sb3IuZyx1X2NvbG9yLmIpL3J6OwpzaGFkZXJDb2xvcj1wb3coYWJzKHNoYWRlckNvbG9yKSx2ZWMzKDAuOTkpKTsKCmdsX0ZyYWdDb2xvciA9IG1peCh0ZXh0dXJlQ29sb3IsIHZlYzQoc2hhZGVyQ29sb3IsMC42KSwgc3VtU3RlcCk7Cn0K"));
    }

    
    @Override
    public void applyState(GLState gLState, VertexAttributes vertexAttributes) {
        super.applyState(gLState, vertexAttributes);
        GLES20.glUniform1i(texture1Location, 1);
        // Under the COLORFUL theme u_color is not uploaded, so it keeps whatever value this
        // program last received, or GL's default of zero if it was never set.
        if (ScreenConfig.currentTheme != ThemePalettes.GameTheme.COLORFUL)
            GLES20.glUniform3f(colorLocation, ScreenConfig.mutedBackgroundRgb.red, ScreenConfig.mutedBackgroundRgb.green, ScreenConfig.mutedBackgroundRgb.blue);
    }
    
    @Override
    public void bindLocations(GLState gLState) {
        // GL applies attribute bindings only at the program's next link, so this slot 3 binding
        // and the superclass's slot 0 binding are both issued before the uniform lookups.
        GLES20.glBindAttribLocation(programId, 3, "a_textureCoordinates");
        super.bindLocations(gLState);
        texture1Location = getUniformLocation("u_texture_1");
        colorLocation = getUniformLocation("u_color");
    }
}
