package com.fendanor.game2048;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import ads.GameLogic;
import ads.GameResources;
import app.game.ScreenConfig;
import app.game.UndoHistory;
import app.game.scene.GameScreen;
import app.shader.ThemedTile;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts Game as Android does and plays it as a user: main-looper time, swipes and taps on the
 * render view. The game's objects outlive a test in the test JVM, so a start first clears what a
 * new process would not have.
 */
final class GameDriver {
    final ActivityController<Game> controller;
    final Game game;

    private GameDriver(ActivityController<Game> controller) {
        this.controller = controller;
        this.game = controller.get();
    }

    /** Starts the game; mode is pref_mode, or null for the default. */
    static GameDriver start(String mode) {
        Game.Companion.getGameDataLoaded().set(false);
        UndoHistory.INSTANCE.getStates().clear();
        GameLogic.INSTANCE.setGameWon(false);
        GameLogic.gameOver = false;
        GameLogic.INSTANCE.setKeepPlaying(false);
        GameResources.soundsLoaded = false;
        if (mode != null) {
            prefs().edit().putString("pref_mode", mode).commit();
        }
        return new GameDriver(Robolectric.buildActivity(Game.class).setup());
    }

    static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static android.content.SharedPreferences savedGame() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    /** Lets main-looper time run, with real time for the background loads. */
    void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, MILLISECONDS);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    void run(long millis) {
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }

    GameDriver startGame() {
        runUntil(() -> scene() instanceof GameScreen);
        return this;
    }

    w7.e_2 scene() {
        return game.getEngine().getScene();
    }

    GameScreen gameScreen() {
        return (GameScreen) scene();
    }

    /** The numbers on the board, [column][row], row 0 at the top; 0 for an empty cell. */
    int[][] board() {
        int[][] board = new int[4][4];
        GameScreen screen = gameScreen();
        for (s7.b_2 child : screen.getOverlayLayer().r) {
            ThemedTile tile = (ThemedTile) child;
            if (!tile.k) continue;
            board[index(ScreenConfig.columnX, tile.v)][index(ScreenConfig.rowY, tile.w)] =
                    Integer.parseInt(tile.mLabel.getText().toString());
        }
        return board;
    }

    /** The visible texts of the current scene and of the screen shown over it. */
    java.util.List<String> texts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(scene(), texts);
        if (scene().s0() != null) collectTexts(scene().s0(), texts);
        return texts;
    }

    private static void collectTexts(s7.a_2 entity, java.util.List<String> texts) {
        if (!entity.k) return;
        if (entity instanceof f8.a_2) texts.add(((f8.a_2) entity).getText().toString());
        if (entity.r != null) {
            for (s7.b_2 child : entity.r) collectTexts((s7.a_2) child, texts);
        }
    }

    /** Swipes over the render view; dx, dy in view pixels (dy < 0 is up). */
    void swipe(float dx, float dy) {
        float x = game.bannerView.getWidth() / 2f, y = game.bannerView.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Swipes up (0), right (1), down (2) or left (3), then lets the move's animations end. */
    void swipe(int dir) {
        swipe(dir == 1 ? 150 : dir == 3 ? -150 : 0, dir == 2 ? 150 : dir == 0 ? -150 : 0);
        run(1000);
    }

    /** Taps the centre of an entity. */
    void tap(s7.a_2 entity) {
        float[] p = toScene(entity, entity.B / 2, entity.C / 2);
        l7.a_2 camera = game.getCamera();
        float x = (p[0] - camera.getXMin()) / camera.getWidth() * game.bannerView.getWidth();
        float y = (camera.getYMax() - p[1]) / (camera.getYMax() - camera.getYMin()) * game.bannerView.getHeight();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.bannerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float[] toScene(s7.a_2 entity, float x, float y) {
        s7.a_2 parent = entity.getParent();
        if (parent == null) return new float[] {x, y};
        float scale = entity.getScale();
        return toScene(parent, entity.v - entity.B * scale / 2 + x * scale, entity.w - entity.C * scale / 2 + y * scale);
    }

    private static int index(float[] positions, float value) {
        for (int i = 0; i < positions.length; i++) {
            if (Math.abs(positions[i] - value) < 0.5f) return i;
        }
        throw new AssertionError("not on a cell: " + value);
    }
}
