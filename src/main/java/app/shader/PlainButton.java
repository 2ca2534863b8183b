/*
 * Text button made with the shared vertex buffer manager whose tile index is held at
 * ScreenConfig.scoreFontColor, both when it is built and again after every applyParameters call.
 */
package app.shader;

import ads.GameResources;
import app.game.ScreenConfig;
import graphics.TextureRegion;
import kotlin.jvm.internal.Intrinsics;
import scene.ParameterCallable;
import ui.TextButton;
import ui.TextOptions;

/**
 * Text button that always shows ScreenConfig.scoreFontColor.
 */
public final class PlainButton extends TextButton {

    public PlainButton(float x, float y, TextureRegion gameTexture, CharSequence text) {
        super(x, y, gameTexture, text, new TextOptions(2), GameResources.getVertexBufferObjectManager(), 1);
        // Setting the tile here covers the time before applyParameters first runs.
        this.setCurrentTileIndex(ScreenConfig.scoreFontColor);
    }

    @Override
    public void applyParameters(ParameterCallable pEntityParameterCallable) {
        // A null callable throws before the base class sees it.
        Intrinsics.checkNotNullParameter(pEntityParameterCallable, "pEntityParameterCallable");
        super.applyParameters(pEntityParameterCallable);
        // Set after the base call so scoreFontColor is the colour that remains.
        this.setCurrentTileIndex(ScreenConfig.scoreFontColor);
    }
}
