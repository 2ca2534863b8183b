// Stand-in for the game engine's shader program manager (never named in the callers); the engine is not in the tree.
package org.andengine.opengl.shader;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the loaded programs (no GL here). */
public class ShaderProgramManager {
    private final Set<o8.g_2> programs = new LinkedHashSet<>();

    /** Loads a program. */
    public void d(o8.g_2 program) {
        programs.add(program);
    }

    public void loadShaderProgram(o8.g_2 program) {
        d(program);
    }

    public boolean isLoaded(o8.g_2 program) {
        return programs.contains(program);
    }
}
