// Stand-in for the game engine's text options (obfuscated name f8.b_2); the engine is not in the tree.
package f8;

public class b_2 {
    /** Horizontal alignment as an int (2 = centre). */
    public final int horizontalAlign;

    public b_2(int pHorizontalAlign) {
        horizontalAlign = pHorizontalAlign;
    }
}
