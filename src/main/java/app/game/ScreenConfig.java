/*
 * Holds the app's global mutable state as static fields: screen geometry and scale, theme,
 * colours, durations and game settings. ScreenMeasurer rewrites the geometry and scale fields on
 * each measure pass, and other code reads them directly. The single instance exists only to call
 * setTheme, setTextColors and the two width helpers, which derive values from screenWidth,
 * screenHeight and maxWidth.
 */
package app.game;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import graphics.RgbColor;
import app.game.theme.ThemePalettes;

public final class ScreenConfig {
    
    public static int undoMoves = 2;
    
    public static int gridSize = 4;
    
    public static float gameWidth, gameHeight, halfWidth, halfHeight;
    
    public static float maxWidth = 1080f;
    
    public static float screenWidth;
    
    public static float screenHeight;
    
    /**
     * Scale and invScale stay at 1 until a measure pass runs; the three scale sizes below are
     * their factors times invScale, so their defaults match a scale of 1.
     */
    public static float scale = 1f;
    
    public static float invScale = 1f;
    
    public static float scaleLarge = 0.8888f;
    
    public static float scaleMedium = 0.7777f;
    
    public static float scaleSmall = 0.6666f;
    
    public static boolean colorBlindEnabled;
    
    public static boolean strokeEnabled;
    
    public static boolean soundOn;
    
    public static boolean highPrecision;
    
    public final static ScreenConfig instance = new ScreenConfig();
    
    /**
     * themeMod is what setTheme was last given; currentTheme is what the name resolved to, with
     * CUSTOM replaced by themeMod.
     */
    public static ThemePalettes.GameTheme themeMod = ThemePalettes.GameTheme.ORIGINAL;
    public static ThemePalettes.GameTheme currentTheme = ThemePalettes.GameTheme.ORIGINAL;
    
    public static RgbColor mutedBackgroundRgb;
    
    public static String gameThemeName;
    
    public static RgbColor backgroundRgb;
    
    public static float moveDuration = 0.16f;
    public static float mergeDuration = 0.08f;
    public static int launchCount = 1;
    
    public static int soundVolume = 50;
    
    public static byte startMode;
    
    public static int fieldColor;
    public static int emptyTileColor;
    public static int fontColor;
    public static int addingFontColor;
    
    public static int pressedFontColor, pressedFieldColor, titleFontColor, scoreFontColor;

    /**
     * The field colour lightened and darkened: the two stops of the dialog button gradients.
     */
    public static int lightFieldColor, darkFieldColor;
    
    public static int swipeThreshold;
    
    public static int backgroundColor;
    
    public static int moveCount;
    
    public static int maxTile;
    
    public static String version = "1.0";
    
    @NonNull
    public static SparseArray<RgbColor> tileColors = new SparseArray<>();
    
    @NonNull
    public static SparseArray<RgbColor> defaultTextColors = new SparseArray<>();
    
    /**
     * Starts as the same object as defaultTextColors; setTextColors swaps the reference rather
     * than filling this array.
     */
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static SparseArray<RgbColor> textColors = defaultTextColors;
    
    @NonNull
    public static float[] columnX = new float[4];
    
    @NonNull
    public static float[] rowY = new float[4];
    
    @SuppressWarnings("NullableProblems")
    public final void setTextColors(@NonNull final SparseArray<RgbColor> colors) {
        textColors = colors;
    }
    
    /**
     * Stores the given theme as themeMod; a missing name selects ORIGINAL and CUSTOM falls back
     * to themeMod.
     */
    @SuppressWarnings("SameParameterValue")
    public final void setTheme(@NonNull final ThemePalettes.GameTheme themeMod, @Nullable final String name) {
        ScreenConfig.themeMod = themeMod;
        // gameThemeName is stored before valueOf runs. An unknown name throws IllegalArgumentException
        // after themeMod and gameThemeName have already changed.
        currentTheme = (gameThemeName = name) != null
                ? ThemePalettes.GameTheme.valueOf(name) : ThemePalettes.GameTheme.ORIGINAL;
        // Example: setTheme(X, "CUSTOM") leaves currentTheme as X, while setTheme(X, null) gives
        // ORIGINAL.
        if (currentTheme == ThemePalettes.GameTheme.CUSTOM) {
            currentTheme = themeMod;
        }
    }
    
    public final float getLimitedWidth() {
        // Example: a 1440-wide screen gives 1080, and a 720-wide screen gives 720.
        return Math.min(maxWidth, screenWidth);
    }
    
    public final float getScaledSize() {
        // Scales screenHeight by the same factor as the width; 1440x2560 gives 2560 * 0.75 = 1920.
        // Before screenWidth is set it is 0, and 0/0 yields NaN.
        return screenHeight * (getLimitedWidth() / screenWidth);
    }
}
