/*
 * On each measure pass, copies the measured screen size into ScreenConfig and derives the UI scale
 * from it. It then fits a 480x710 virtual area to the screen's aspect ratio and sets the game
 * camera's bounds to match.
 */
package app.game;

import android.view.View;

import androidx.annotation.NonNull;

import com.fendanor.game2048.Game;

import ui.MeasurePolicy;
import ui.ViewMeasurer;
import util.MathUtils;

public final class ScreenMeasurer extends ViewMeasurer {
    
    public final Game game;
    
    @Override
    public void onMeasure(MeasurePolicy.Callback callback, int widthSpec, int heightSpec) {
        super.onMeasure(callback, widthSpec, heightSpec);
    
        ScreenConfig.screenWidth = View.MeasureSpec.getSize(widthSpec);
        ScreenConfig.screenHeight = View.MeasureSpec.getSize(heightSpec);
    
        // Width over 480, capped at 3, applies only above 480 px; 1080 gives 2.25 and invScale
        // 0.444.
        ScreenConfig.scale = (ScreenConfig.screenWidth > 480f)
                ? Math.min(3f, ScreenConfig.screenWidth / 480f) : 1f;
        ScreenConfig.scaleLarge = 0.8888f * (ScreenConfig.invScale = 1f / ScreenConfig.scale);
        ScreenConfig.scaleMedium = 0.7777f * ScreenConfig.invScale;
        ScreenConfig.scaleSmall = 0.6666f * ScreenConfig.invScale;
    
        float width, height;
    
        // Stretch the 480x710 virtual area along the axis where the screen is relatively larger
        final float widthRatio = ScreenConfig.screenWidth / 480f;
        final float heightRatio = ScreenConfig.screenHeight / 710f;
        // Example 1080x2400: widthRatio 2.25 < heightRatio 3.38, so width stays 480 and height is
        // about 1066.7 (that is, 2400 / 2.25) passed to MathUtils.roundUp.
        if (widthRatio < heightRatio) {
            width = 480f;
            height = MathUtils.roundUp(heightRatio / widthRatio * 710f);
        }
        else {
            width = widthRatio / heightRatio * 480f;
            height = 710f;
        }
        ScreenConfig.gameWidth = width;
        ScreenConfig.gameHeight = height;
        ScreenConfig.halfWidth = width * 0.5f;
        ScreenConfig.halfHeight = height * 0.5f;
    
        width *= 0.5f;
    
        // The view is centred horizontally on x = 240 with its bottom fixed at y = 800; with a
        // width of 480 this spans 0 to 480 across and 800 - height to 800 down.
        this.game.getCamera().setBounds(
                (480f * 0.5f) - width, 800f - height,
                (480f * 0.5f) + width, 800f);
    }
    
    public ScreenMeasurer(@NonNull final Game game) {
        super();
        
        this.game = game;
    }
}
