package app.shader;

import ads.GameResources;
import app.game.ScreenConfig;
import graphics.TextureRegion;
import kotlin.jvm.internal.Intrinsics;
import scene.ParameterCallable;
import ui.TextButton;
import ui.TextOptions;

/**
 * Text button that always shows tile ScreenConfig.gridBottom.
 */
public final class PlainButton extends TextButton {

    public PlainButton(float x, float y, TextureRegion gameTexture, CharSequence text) {
        super(x, y, gameTexture, text, new TextOptions(2), GameResources.getVertexBufferObjectManager(), 1);
        this.setCurrentTileIndex(ScreenConfig.gridBottom);
    }

    @Override
    public void applyParameters(ParameterCallable pEntityParameterCallable) {
        Intrinsics.checkNotNullParameter(pEntityParameterCallable, "pEntityParameterCallable");
        super.applyParameters(pEntityParameterCallable);
        // Set after the base call so gridBottom is the tile that remains.
        this.setCurrentTileIndex(ScreenConfig.gridBottom);
    }
}
