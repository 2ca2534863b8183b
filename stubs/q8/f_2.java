// Stand-in for the game engine's texture options (obfuscated name q8.f_2; real name
// org.andengine.opengl.texture.TextureOptions, a thin subclass); the engine is not in the tree.
package q8;

public class f_2 {
    /** Filtering and wrapping presets; they change nothing here. */
    public static final f_2 f = new f_2(), g = new f_2(), h = new f_2();

    protected f_2() {
    }
}
