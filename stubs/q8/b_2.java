// Stand-in for the game engine's texture (obfuscated name q8.b_2); the engine is not in the tree.
package q8;

/** A texture of a size; loading only registers it with its manager. */
public abstract class b_2 {
    private final e_2 textureManager;
    protected int width, height;

    protected b_2(e_2 pTextureManager, int pWidth, int pHeight) {
        textureManager = pTextureManager;
        width = pWidth;
        height = pHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isLoaded() {
        return textureManager != null && textureManager.isLoaded(this);
    }

    public void load() {
        if (textureManager != null) textureManager.setLoaded(this, true);
    }

    /** Unloads. */
    public void l() {
        if (textureManager != null) textureManager.setLoaded(this, false);
    }

    /** Binds to a texture unit; no GL here. */
    public void k(b9.d_2 glState, int textureUnit) {
    }
}
