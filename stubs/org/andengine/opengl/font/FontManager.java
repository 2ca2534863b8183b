// Stand-in for the game engine's font manager; the engine is not in the tree. Callers only pass it on.
package org.andengine.opengl.font;

public class FontManager {
}
