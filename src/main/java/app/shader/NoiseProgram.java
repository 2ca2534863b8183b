/*
 * Lazily created single shader program whose vertex stage transforms a_position by the
 * model-view-projection matrix and whose fragment source is decoded from an encoded string when
 * the instance is built. Callers reach it through getInstance, which forwards to the Companion;
 * the private constructor means the Companion's shared instance is the only one created. It widens
 * the inherited attribute handling to vertex array slot 3 as well as slot 1.
 */
package app.shader;

import android.opengl.GLES20;

import androidx.appcompat.widget.StringResult;
import utils.GLState;
import vertex.VertexAttributes;

public final class NoiseProgram extends BaseProgram {
    
    public static final Companion Companion = new Companion();

    /** The shared instance, as Kotlin code calls it. */
    public static NoiseProgram getInstance() {
        return Companion.getInstance();
    }
    public static NoiseProgram instance;
    
    public static final class Companion {
        private Companion() {
        }
        
        public final NoiseProgram getInstance() {
            // The instance is built on the first call and returned as is on later ones.
            if (instance == null) instance = new NoiseProgram();
            return instance;
        }
    }
    
    private NoiseProgram() {
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nvoid main() {\n     gl_Position = u_modelViewProjectionMatrix * a_position;\n}",
                StringResult.decode("I2lmZGVmIEdMX0ZSQUdNRU5UX1BSRUNJU0lPTl9ISUdICnByZWNpc2lvbiBoaWdocCBmbG9hdDsKI2Vsc2UKcHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7CiNlbmRpZgp1bmlmb3JtIHNhbXBsZXIyRCB1X3RleHR1cmVfMDsKdW5pZm9ybSB2ZWMyIHVfcmVzOwp1bmlmb3JtIGZsb2F0IHVfdGltZTsKI2RlZmluZSB0aW1lIHVfdGltZSowLjE1CiNkZWZpbmUgdGF1IDYuMjgzMTg1MwogbWF0MiBtYWtlbTIoZmxvYXQgdGhldGEpe2Zsb2F0IGMgPSBjb3ModGhldGEpO2Zsb2F0IHMgPSBzaW4odGhldGEpO3JldHVybiBtYXQyKGMsLXMscyxjKTt9CiBmbG9hdCBub2lzZSh2ZWMyIHgpe3JldHVybiB0ZXh0dXJlMkQodV90ZXh0dXJlXzAsIHgqMC4wMSkueDt9CmZsb2F0IGZibSh2ZWMyIHApCnsKZmxvYXQgej0yLjA7CmZsb2F0IHJ6ID0gMC4wOwpmb3IgKGludCBpPSAxO2kgPCA2O2krKykKewpyeis9IGFicygobm9pc2UocCktMC41KSoyLjApL3o7CnogPSB6KjIuMDsKcCA9IHAqMi4wOwp9CnJldHVybiByejsKfQpmbG9hdCBkdWFsZmJtKHZlYzIgcCkKewp2ZWMyIHAyID0gcCowLjc7CnZlYzIgYmFzaXMgPSB2ZWMyKGZibShwMi10aW1lKjEuNiksZmJtKHAyK3RpbWUqMS43KSk7CmJhc2lzID0gKGJhc2lzLTAuNSkqMC4yOwpwICs9IGJhc2lzOwpyZXR1cm4gZmJtKHAqbWFrZW0yKHRpbWUqMC4yKSk7Cn0KZmxvYXQgY2lyYyh2ZWMyIHApCnsKZmxvYXQgciA9IGxlbmd0aChwKTsKciA9IGxvZyhzcXJ0KHIpKTsKcmV0dXJuIGFicyhtb2Qocio0LjAsdGF1KS0zLjE0KSozLjArMC4yOwp9CnZvaWQgbWFpbigpIHsKdmVjMiBwID0gZ2xfRnJhZ0Nvb3JkLnh5IC8gdV9yZXMueHktMC41OwpwLnggKj0gdV9yZXMueC91X3Jlcy55OwpwKj00LjA7CmZsb2F0IHJ6ID0gZHVhbGZibShwKTsKcCAvPSBleHAobW9kKHRpbWUqMTAuMCwzLjE0MTU5KSk7CnJ6ICo9IHBvdyhhYnMoKDAuMS1jaXJjKHApKSksMC45KTsKdmVjMyBjb2wgPSB2ZWMzKDAuMiwwLjEsMC40KS9yejsKY29sPXBvdyhhYnMoY29sKSx2ZWMzKDAuOTkpKTsKZ2xfRnJhZ0NvbG9yID0gdmVjNChjb2wsMS4wKTsKfQo="));
    }
    
    @Override
    public void enableAttributes(GLState gLState) {
        // This replaces the base behaviour rather than calling super, so it enables slot 1 itself
        // alongside slot 3.
        GLES20.glEnableVertexAttribArray(3);
        GLES20.glEnableVertexAttribArray(1);
    }
    
    @Override
    public void applyState(GLState gLState, VertexAttributes vertexAttributes) {
        // Slot 3 is switched off here and slot 1 by the superclass, before the matrix and screen
        // uniforms are uploaded.
        GLES20.glDisableVertexAttribArray(3);
        super.applyState(gLState, vertexAttributes);
    }
}
