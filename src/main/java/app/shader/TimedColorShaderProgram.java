/*
 * Shader program whose vertex stage only transforms a_position by u_modelViewProjectionMatrix,
 * paired with the fragment source in fragmentShader and shared through a lazily created instance.
 * initLocations binds a_position to slot 0, calls the base initLocations and stores the locations
 * of five uniforms in public fields. applyState then turns vertex attribute arrays 1 and 3 off,
 * runs the base state setup and uploads the matrix, the screen resolution and texture unit 0.
 * initLocations has to run before applyState, because the location fields hold -1 until then.
 */
package app.shader;

import android.opengl.GLES20;

import androidx.appcompat.widget.p_2;
import app.game.ScreenConfig;
import buffers.VertexAttributes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.opengl.ShaderProgram;
import utils.GLState;

public final class TimedColorShaderProgram extends ShaderProgram {
    /**
     * Each location starts at -1 and stays there until initLocations fills it. OpenGL silently
     * ignores glUniform calls made with location -1, so any upload before that point has no
     * effect.
     */
    public int mvpMatrixLocation = -1;
    public int resolutionLocation = -1;
    /**
     * timeLocation and colorLocation are looked up in initLocations, but applyState here uploads
     * neither u_time nor u_color.
     */
    public int timeLocation = -1;
    public int colorLocation = -1;
    public int textureLocation = -1;

    public static final InstanceAccess Companion = new InstanceAccess(null);

    /** The shared instance, as Kotlin code calls it. */
    public static TimedColorShaderProgram getInstance() {
        return Companion.getInstance();
    }

    /**
     * Position-only vertex stage that declares no varyings and reads no attribute other than
     * a_position.
     */
    private static final String vertexShader = "uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nvoid main() {\n    gl_Position = u_modelViewProjectionMatrix * a_position;\n}";
    private static final String fragmentShader = p_2.j("cHJlY2lzaW9uIGhpZ2hwIGZsb2F0OwoKdW5pZm9ybSBzYW1wbGVyMkQgdV90ZXh0dXJlXzA7CnVuaWZvcm0gdmVjMiB1X3JlczsKdW5pZm9ybSBmbG9hdCB1X3RpbWU7CnVuaWZvcm0gZmxvYXQgdV9jb2xvcjsKCmludCBpZCA9IDA7CgoKdmVjMyB0ZXgzRCggc2FtcGxlcjJEIHRleCwgaW4gdmVjMyBwLCBpbiB2ZWMzIG4gKXsKCiAgICBuID0gbWF4KChhYnMobikgLSAuMiksIC4wMDEpOwogICAgbiAvPSAobi54ICsgbi55ICsgbi56ICk7CgoJcCA9ICh0ZXh0dXJlMkQodGV4LCBwLnl6KSpuLnggKyB0ZXh0dXJlMkQodGV4LCBwLnp4KSpuLnkgKyB0ZXh0dXJlMkQodGV4LCBwLnh5KSpuLnopLnh5ejsKCiAgICByZXR1cm4gcCpwOwp9CgpmbG9hdCBuM0QodmVjMyBwKXsKCgljb25zdCB2ZWMzIHMgPSB2ZWMzKDcsIDE1NywgMTEzKTsKCXZlYzMgaXAgPSBmbG9vcihwKTsgcCAtPSBpcDsKICAgIHZlYzQgaCA9IHZlYzQoMC4sIHMueXosIHMueSArIHMueikgKyBkb3QoaXAsIHMpOwogICAgcCA9IHAqcCooMy4gLSAyLipwKTsgLy9wICo9IHAqcCoocCoocCAqIDYuIC0gMTUuKSArIDEwLik7CiAgICBoID0gbWl4KGZyYWN0KHNpbihoKSo0Mzc1OC41NDUzKSwgZnJhY3Qoc2luKGggKyBzLngpKjQzNzU4LjU0NTMpLCBwLngpOwogICAgaC54eSA9IG1peChoLnh6LCBoLnl3LCBwLnkpOwogICAgcmV0dXJuIG1peChoLngsIGgueSwgcC56KTsKfQoKCnZlYzIgaGFzaDIyKHZlYzIgcCkgewoKICAgIGZsb2F0IG4gPSBzaW4oZG90KHAsIHZlYzIoNDEsIDI4OSkpKTsKCiAgICBwID0gZnJhY3QodmVjMigyNjIxNDQuLCAzMjc2OC4pKm4pOwoKICAgIHJldHVybiBzaW4oIHAqNi4yODMxODUzICsgdV90aW1lICkqLjQgKyAuNTsKfQoKCmZsb2F0IFZvcm9ub2koaW4gdmVjMiBwKXsKCgl2ZWMyIGcgPSBmbG9vcihwKSwgbzsgcCAtPSBnOwoKCXZlYzMgZCA9IHZlYzMoMSk7CgoJZm9yKGludCB5ID0gLTE7IHkgPD0gMTsgeSsrKXsKCQlmb3IoaW50IHggPSAtMTsgeCA8PSAxOyB4KyspewoKCQkJbyA9IHZlYzIoeCwgeSk7CiAgICAgICAgICAgIG8gKz0gaGFzaDIyKGcgKyBvKSAtIHA7CgoJCQlkLnogPSBkb3Qobywgbyk7CgogICAgICAgICAgICBkLnkgPSBtYXgoZC54LCBtaW4oZC55LCBkLnopKTsKICAgICAgICAgICAgZC54ID0gbWluKGQueCwgZC56KTsKCgkJfQoJfQoKICAgIHJldHVybiBtYXgoZC55LzEuMiAtIGQueCoxLiwgMC4pLzEuMjsKfQoKCmZsb2F0IGhlaWdodE1hcCh2ZWMzIHApewoKICAgIGlkID0wOwogICAgZmxvYXQgYyA9IFZvcm9ub2kocC54eSo0Lik7IC8vIFRoZSBmaWVyeSBiaXQuCgogICAgaWYgKGM8LjA3KSB7YyA9IHNtb290aHN0ZXAoMC43LCAxLiwgMS4tYykqLjI7IGlkID0gMTsgfQoKICAgIHJldHVybiBjOwp9CgoKZmxvYXQgbSh2ZWMzIHApewoKICAgIGZsb2F0IGggPSBoZWlnaHRNYXAocCk7CgogICAgcmV0dXJuIDEuIC0gcC56IC0gaCouMTsKfQoKCnZlYzMgbnIodmVjMyBwLCBpbm91dCBmbG9hdCBlZGdlKSB7CgogICAgdmVjMiBlID0gdmVjMiguMDA1LCAwKTsKCglmbG9hdCBkMSA9IG0ocCArIGUueHl5KSwgZDIgPSBtKHAgLSBlLnh5eSk7CglmbG9hdCBkMyA9IG0ocCArIGUueXh5KSwgZDQgPSBtKHAgLSBlLnl4eSk7CglmbG9hdCBkNSA9IG0ocCArIGUueXl4KSwgZDYgPSBtKHAgLSBlLnl5eCk7CglmbG9hdCBkID0gbShwKSoyLjsKCiAgICBlZGdlID0gYWJzKGQxICsgZDIgLSBkKSArIGFicyhkMyArIGQ0IC0gZCkgKyBhYnMoZDUgKyBkNiAtIGQpOwoKICAgIGVkZ2UgPSBzbW9vdGhzdGVwKDAuLCAxLiwgc3FydChlZGdlL2UueCoyLikpOwoKICAgIHJldHVybiBub3JtYWxpemUodmVjMyhkMSAtIGQyLCBkMyAtIGQ0LCBkNSAtIGQ2KSk7Cn0KCgoKdmVjMyByb3RIdWUodmVjMyBwLCBmbG9hdCBhKXsKCiAgICB2ZWMyIGNzID0gc2luKHZlYzIoMS41NzA3OTYsIDApICsgYSk7CgogICAgbWF0MyBociA9IG1hdDMoMC4yOTksICAwLjU4NywgIDAuMTE0LCAgMC4yOTksICAwLjU4NywgIDAuMTE0LCAgMC4yOTksICAwLjU4NywgIDAuMTE0KSArCiAgICAgICAgCSAgbWF0MygwLjcwMSwgLTAuNTg3LCAtMC4xMTQsIC0wLjI5OSwgIDAuNDEzLCAtMC4xMTQsIC0wLjMwMCwgLTAuNTg4LCAgMC44ODYpICogY3MueCArCiAgICAgICAgCSAgbWF0MygwLjE2OCwgIDAuMzMwLCAtMC40OTcsIC0wLjMyOCwgIDAuMDM1LCAgMC4yOTIsICAxLjI1MCwgLTEuMDUwLCAtMC4yMDMpICogY3MueTsKCiAgICByZXR1cm4gY2xhbXAocCpociwgMC4sIDEuKTsKfQoKdmVjMyBlTWFwKHZlYzMgcmQsIHZlYzMgc24pewogICAgdmVjMyBzUmQgPSByZDsKCiAgICByZC54eSAtPSB1X3RpbWUqLjI1OwogICAgcmQgKj0gMy47CgogICAgZmxvYXQgYyA9IG4zRChyZCkqLjU3ICsgbjNEKHJkKjIuKSouMjggKyBuM0QocmQqNC4pKi4xNTsKICAgIGMgPSBzbW9vdGhzdGVwKDAuNSwgMS4sIGMpOwoKICAgIHZlYzMgY29sID0gdmVjMyhtaW4oYyoxLjUsIDEuKSwgcG93KGMsIDIuNSksIHBvdyhjLCAxMi4pKS56eXg7CgogICAgcmV0dXJuIG1peChjb2wsIGNvbC55engsIHNSZCouMjUrLjI1KTsKfQoKdm9pZCBtYWluKCkgewoKICAgIHZlYzMgciA9IG5vcm1hbGl6ZSh2ZWMzKGdsX0ZyYWdDb29yZC54eSAtIHVfcmVzLnh5Ki41LCB1X3Jlcy54KSksCiAgICAgICAgIG8gPSB2ZWMzKDApLCBsID0gbyArIHZlYzMoMCwgMCwgLTEpOwoKICAgIHZlYzIgYSA9IHNpbih2ZWMyKDEuNTcwNzk2LCAwKSArIHVfdGltZS84Lik7CiAgICByLnh5ID0gbWF0MihhLCAtYS55LCBhLngpICogci54eTsKCgogICAgZmxvYXQgZCwgdCA9IDAuOwogICAgZm9yKGludCBpPTA7IGk8MTA7aSsrKXsKICAgICAgICBkID0gbShvICsgcip0KTsKICAgICAgICBpZihhYnMoZCk8MC4wMDEpIGJyZWFrOwogICAgICAgIHQgKz0gZCouNzsKICAgIH0KCiAgICB2ZWM0IGMgPSB2ZWM0KDApOwogICAgZmxvYXQgZWRnZSA9IDAuOwoKCiAgICB2ZWMzIHAgPSBvICsgcip0LCBuID0gbnIocCwgZWRnZSk7CgogICAgbCAtPSBwOwogICAgZCA9IG1heChsZW5ndGgobCksIDAuMDAxKTsKICAgIGwgLz0gZDsKCiAgICBmbG9hdCBobSA9IGhlaWdodE1hcChwKTsKCiAgICB2ZWMzIHR4ID0gdGV4M0QodV90ZXh0dXJlXzAsIChwKjIuICsgaG0qLjIpLCBuKTsKCiAgICBjLnh5eiA9IHZlYzMoMS4pKihobSouOCArIC4yKTsKCiAgICBjLnh5eiAqPSB2ZWMzKDEuNSkqdHg7CgoKICAgIGMueCA9IGRvdChjLnh5eiwgdmVjMyguMjk5LCAuNTg3LCAuMTE0KSk7CiAgICBpZiAoaWQ9PTApIGMueHl6ICo9IHZlYzMobWluKGMueCoxLjUsIDEuKSwgcG93KGMueCwgNS4pLCBwb3coYy54LCAyNC4pKSoyLjsKICAgIGVsc2UgYyA9IHZlYzQoMC4wMTUpOwoKICAgIGMueHl6ID0gcm90SHVlKGMueHl6LCB1X2NvbG9yKTsKCiAgICBmbG9hdCBkZiA9IG1heChkb3QobCwgbiksIDAuKTsKICAgIGZsb2F0IHNwID0gcG93KG1heChkb3QocmVmbGVjdCgtbCwgbiksIC1yKSwgMC4pLCAzMi4pOwoKICAgIGlmKGlkID09IDEpIHNwICo9IHNwOwoKICAgIGMueHl6ID0gYy54eXoqKGRmICsgLjc1KSArIHZlYzMoMSwgLjk3LCAuOTIpKnNwICsgdmVjMyguNSwgLjcsIDEpKnBvdyhzcCwgMzIuKTsKCiAgICB2ZWMzIGVtID0gZU1hcChyZWZsZWN0KHIsIG4pLCBuKTsKICAgIGlmKGlkID09IDEpIGVtICo9IC41OwogICAgYy54eXogKz0gZW07CgogICAgYy54eXogKj0gMS4gLSBlZGdlKi44OwoKICAgIGMueHl6ICo9IDEuLygxLiArIGQqZCouMTI1KTsKCiAgICBnbF9GcmFnQ29sb3IgPSB2ZWM0KHNxcnQoY2xhbXAoYy54eXosIDAuLCAxLikpLCAxLik7Cn0=");

    public static TimedColorShaderProgram instance;

    public static final class InstanceAccess {
        public final TimedColorShaderProgram getInstance() {
            // The same lazy pattern as the texture-coordinate program: the first call constructs
            // the program and later calls reuse the stored instance.
            if (TimedColorShaderProgram.instance == null) {
                TimedColorShaderProgram.instance = new TimedColorShaderProgram(null);
            }

            TimedColorShaderProgram sharedInstance = TimedColorShaderProgram.instance;
            Intrinsics.checkNotNull(sharedInstance);
            return sharedInstance;
        }

        public InstanceAccess(DefaultConstructorMarker constructorMarker) {
        }
    }

    public TimedColorShaderProgram(DefaultConstructorMarker constructorMarker) {
        // The marker argument is unused; both sources go straight to ShaderProgram.
        super(vertexShader, fragmentShader);
    }

    @Override
    public void applyState(GLState pGLState,
                           VertexAttributes pVertexBufferObjectAttributes) {
        Intrinsics.checkNotNullParameter(pGLState, "pGLState");
        Intrinsics.checkNotNullParameter(pVertexBufferObjectAttributes, "pVertexBufferObjectAttributes");
        // only a_position is fed to this program
        GLES20.glDisableVertexAttribArray(3);
        // Slots 3 and 1 are disabled before the base state is applied. enableAttributes is the
        // method that turns these same two slots back on.
        GLES20.glDisableVertexAttribArray(1);

        super.applyState(pGLState, pVertexBufferObjectAttributes);

        // The matrix is read from pGLState at the moment of the call, so it reflects whatever
        // transform is current then. A count of 1 with no transpose uploads one column-major 4x4
        // matrix.
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, pGLState.getMatrix(), 0);
        // u_res receives ScreenConfig's limited width as x and its scaled size as y. Both are read
        // afresh on every applyState, so a change in ScreenConfig shows up the next time this
        // runs.
        GLES20.glUniform2f(
                this.resolutionLocation,
                ScreenConfig.instance.getLimitedWidth(),
                ScreenConfig.instance.getScaledSize()
        );
        // u_texture_0 is pointed at texture unit 0, so the texture to sample must be bound on that
        // unit.
        GLES20.glUniform1i(this.textureLocation, 0);
    }

    @Override
    public void initLocations(GLState pGLState) {
        Intrinsics.checkNotNullParameter(pGLState, "pGLState");
        // Attribute slot 0 is bound to a_position ahead of the base initLocations, because a
        // binding only takes effect when the program is next linked.
        GLES20.glBindAttribLocation(super.programId, 0, "a_position");
        super.initLocations(pGLState);
        // These five names must match uniforms declared in the shader sources;
        // u_modelViewProjectionMatrix is the one declared in vertexShader.
        this.textureLocation = this.getUniformLocation("u_texture_0");
        this.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        this.resolutionLocation = this.getUniformLocation("u_res");
        this.timeLocation = this.getUniformLocation("u_time");
        this.colorLocation = this.getUniformLocation("u_color");
    }

    @Override
    public void enableAttributes(GLState pGLState) {
        Intrinsics.checkNotNullParameter(pGLState, "pGLState");
        // Slots 1 and 3 are enabled here without calling the base method. a_position, bound to
        // slot 0 in initLocations, is not enabled by this override.
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glEnableVertexAttribArray(3);
    }
}
