// Stand-in: the engine's text entity (f8.a_2) under the readable name the project uses.
package ui;

public class TextButton extends f8.a_2 {
    public TextButton(float pX, float pY, graphics.TextureRegion pFont, CharSequence pText, int pMaxCharacters,
            TextOptions pOptions, graphics.BufferManager vbom) {
        super(pX, pY, pFont, pText, pMaxCharacters, pOptions, vbom);
    }

    public TextButton(float pX, float pY, graphics.TextureRegion pFont, CharSequence pText, TextOptions pOptions,
            graphics.BufferManager vbom, int drawType) {
        super(pX, pY, pFont, pText, pOptions, vbom, drawType);
    }

    public void setCurrentTileIndex(int argb) {
        Z(argb);
    }

    @Override
    public void b0(s7.c_2 callable) {
        applyParameters(callable instanceof scene.ParameterCallable ? (scene.ParameterCallable) callable : callable::a);
    }

    public void applyParameters(scene.ParameterCallable callable) {
        super.b0(callable);
    }
}
