// Stand-in for the game engine's texture manager (obfuscated name q8.e_2; real name
// org.andengine.opengl.texture.TextureManager, a thin subclass); the engine is not in the tree.
package q8;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the loaded textures. */
public class e_2 {
    private final Set<b_2> loaded = new LinkedHashSet<>();

    public boolean isLoaded(b_2 texture) {
        return loaded.contains(texture);
    }

    void setLoaded(b_2 texture, boolean isLoaded) {
        if (isLoaded) loaded.add(texture); else loaded.remove(texture);
    }
}
