package app.shader;

import graphics.BufferManager;
import graphics.TiledTextureRegion;
import input.TouchEvent;
import kotlin.jvm.internal.Intrinsics;
import scene.ParameterCallable;
import ui.ScalableSprite;
import app.game.ScreenConfig;

/**
 * Sprite that grows slightly and switches colour while it is pressed.
 */
public final class ScalingButton extends ScalableSprite {

    public ScalingButton(float x, float y, TiledTextureRegion tiledTextureRegion,
                         BufferManager pVertexBufferObjectManager, Listener pOnTouchListener) {
        super(x, y, tiledTextureRegion, pVertexBufferObjectManager, pOnTouchListener);
        this.setCurrentTileIndex(ScreenConfig.fieldColor);
    }

    @Override
    public boolean onTouch(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        Intrinsics.checkNotNullParameter(pSceneTouchEvent, "pSceneTouchEvent");

        // A press scales to 1.05 and shows pressedFieldColor. A release, or a touch outside the sprite,
        // restores scale 1.0 and fieldColor; a move inside keeps the pressed state.
        if (pSceneTouchEvent.isDown()) {
            this.setScale(1.05F);
            this.setCurrentTileIndex(ScreenConfig.pressedFieldColor);
        } else if (pSceneTouchEvent.isUp()
                || !this.contains(pSceneTouchEvent.x, pSceneTouchEvent.y)) {

            this.setCurrentTileIndex(ScreenConfig.fieldColor);
            this.setScale(1.0F);
        }

        // The base handler runs for every event. Returning true always marks the touch as handled.
        super.onTouch(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }

    @Override
    public void applyParameters(ParameterCallable pEntityParameterCallable) {
        Intrinsics.checkNotNullParameter(pEntityParameterCallable, "pEntityParameterCallable");
        super.applyParameters(pEntityParameterCallable);
        // Set after the base call so the sprite always shows the unpressed colour.
        this.setCurrentTileIndex(ScreenConfig.fieldColor);
    }

}
