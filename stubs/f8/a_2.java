// Stand-in for the game engine's text entity (obfuscated name f8.a_2); the engine is not in the tree.
package f8;

/** A text of at most a fixed number of characters; its width follows the text (0.6 × font size per character). */
public class a_2 extends c8.b_2 {
    /** The font. */
    public final m8.c_2 e0;

    private final int maxCharacters;
    private CharSequence text;

    public a_2(float pX, float pY, m8.c_2 pFont, CharSequence pText, int pMaxCharacters, b_2 pOptions,
            graphics.BufferManager vbom) {
        super(pX, pY, 0f, 0f, null);
        e0 = pFont;
        maxCharacters = pMaxCharacters;
        setText(pText);
    }

    /** The last argument is the draw type (1 = static), which changes nothing here. */
    public a_2(float pX, float pY, m8.c_2 pFont, CharSequence pText, b_2 pOptions, graphics.BufferManager vbom,
            int drawType) {
        this(pX, pY, pFont, pText, pText.length(), pOptions, vbom);
    }

    public a_2(float pX, float pY, m8.c_2 pFont, CharSequence pText, b_2 pOptions, graphics.BufferManager vbom) {
        this(pX, pY, pFont, pText, pText.length(), pOptions, vbom);
    }

    public CharSequence getText() {
        return text;
    }

    /** Sets the text; throws IllegalArgumentException when it is longer than the maximum. */
    public void u0(CharSequence pText) {
        setText(pText);
    }

    private void setText(CharSequence pText) {
        if (pText.length() > maxCharacters) {
            throw new IllegalArgumentException("Text of " + pText.length() + " characters exceeds the maximum of "
                    + maxCharacters + ": " + pText);
        }
        text = pText;
        float size = e0 == null ? 0f : e0.getSize();
        B = size * 0.6f * pText.length();
        C = size;
    }
}
