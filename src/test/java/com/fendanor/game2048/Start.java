package com.fendanor.game2048;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import app.game.ScreenConfig;
import app.game.scene.GameScreen;
import app.shader.ThemedTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): Robolectric hosts the app, launches Game as Android does, lets
 * main-looper time run so that the engine ticks, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // The splash loads the game on a background thread; the looper runs meanwhile.
        for (int i = 0; i < 400 && !(game.getEngine().getScene() instanceof GameScreen); i++) {
            ShadowLooper.idleMainLooper(50, MILLISECONDS);
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        s7.a_2 scene = game.getEngine().getScene();
        System.out.println("Screen: " + scene.getClass().getSimpleName());
        print(scene, "  ");
    }

    /** The visible texts below [entity]; each tile as its cell and number. */
    private static void print(s7.a_2 entity, String indent) {
        if (entity.r == null) return;
        for (s7.b_2 child : entity.r) {
            s7.a_2 e = (s7.a_2) child;
            if (!e.k) continue;
            if (e instanceof ThemedTile) {
                ThemedTile tile = (ThemedTile) e;
                System.out.println(indent + "tile at column " + index(ScreenConfig.columnX, e.v)
                        + ", row " + index(ScreenConfig.rowY, e.w) + ": " + tile.mLabel.getText());
            } else {
                if (e instanceof f8.a_2 && ((f8.a_2) e).getText().length() > 0) {
                    System.out.println(indent + e.getClass().getSimpleName() + ": " + ((f8.a_2) e).getText());
                }
                print(e, indent);
            }
        }
    }

    private static int index(float[] positions, float value) {
        for (int i = 0; i < positions.length; i++) {
            if (Math.abs(positions[i] - value) < 0.5f) return i;
        }
        return -1;
    }
}
