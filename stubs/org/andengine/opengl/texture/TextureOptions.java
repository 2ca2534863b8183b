// Stand-in for the game engine's texture options under its real name (the members are in q8.f_2); the engine is not in the tree.
package org.andengine.opengl.texture;

public class TextureOptions extends q8.f_2 {
    private TextureOptions() {
    }
}
