// Stand-in for the game engine's texture manager under its real name (the members are in q8.e_2); the engine is not in the tree.
package org.andengine.opengl.texture;

public class TextureManager extends q8.e_2 {
}
