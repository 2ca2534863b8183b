// Stand-in for the game engine's colour under its real name (the members are in j9.a_2); the engine is not in the tree.
package org.andengine.util.adt.color;

public class Color extends j9.a_2 {
    /** Packed white. */
    public static final int i = -1;

    public Color(float red, float green, float blue) {
        super(red, green, blue);
    }
}
