package app.shader;

import app.game.ScreenConfig;
import ads.GameResources;
import graphics.TextureRegion;
import kotlin.jvm.internal.Intrinsics;
import scene.ParameterCallable;
import ui.TextButton;
import ui.TextOptions;

/**
 * Text button that shows one of two colours depending on its selected flag.
 */
public final class SelectableButton extends TextButton {
    public boolean selected = false;

    public SelectableButton(float x, float y, TextureRegion gameTexture,
                            CharSequence label, int maxChars, boolean pInitialSelected) {
        super(
                x, y,
                gameTexture,
                label,
                maxChars,
                new TextOptions(2), GameResources.getVertexBufferObjectManager()
        );
        this.selected = pInitialSelected;
        // A selected button shows ScreenConfig.fieldColor; an unselected one shows scoreFontColor.
        this.setCurrentTileIndex(this.selected ? ScreenConfig.fieldColor : ScreenConfig.scoreFontColor);
    }

    @Override
    public void applyParameters(ParameterCallable pEntityParameterCallable) {
        Intrinsics.checkNotNullParameter(pEntityParameterCallable, "pEntityParameterCallable");
        super.applyParameters(pEntityParameterCallable);
        // Set after the base call so the selection colour wins. Changing selected alone does not
        // update the colour until this runs.
        this.setCurrentTileIndex(this.selected ? ScreenConfig.fieldColor : ScreenConfig.scoreFontColor);
    }

}
