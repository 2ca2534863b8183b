package app.game;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import graphics.RgbColor;
import app.game.theme.ThemePalettes;

public final class ScreenConfig {
    
    /**
     * All state is static, and instance exists only to reach the instance methods.
     */
    public static int startTileValue = 2;
    
    public static int gridSize = 4;
    
    public static float gameWidth, gameHeight, halfWidth, halfHeight;
    
    public static float maxWidth = 1080f;
    
    public static float screenWidth;
    
    public static float screenHeight;
    
    public static float scale = 1f;
    
    public static float invScale = 1f;
    
    /**
     * The defaults equal what onMeasure produces for widths of 480 or less.
     */
    public static float scaleLarge = 0.8888f;
    
    public static float scaleMedium = 0.7777f;
    
    public static float scaleSmall = 0.6666f;
    
    public static boolean soundEnabled;
    
    public static boolean musicEnabled;
    
    public static boolean vibrationEnabled;
    
    public static boolean isLandscape;
    
    public final static ScreenConfig instance = new ScreenConfig();
    
    public static ThemePalettes.GameTheme defaultTheme = ThemePalettes.GameTheme.ORIGINAL;
    public static ThemePalettes.GameTheme currentTheme = ThemePalettes.GameTheme.ORIGINAL;
    
    public static RgbColor backgroundSprite;
    
    public static String themeName;
    
    public static RgbColor tileSpriteSheet;
    
    public static float spacingRatio = 0.16f;
    public static float paddingRatio = 0.08f;
    public static int themeIndex = 1;
    
    public static int animationDuration = 50;
    
    public static byte tileState;
    
    public static int rowCount;
    public static int columnCount;
    public static int tileSize;
    public static int cellCount;
    
    public static int gridLeft, gridTop, gridRight, gridBottom;

    /**
     * The field colour lightened and darkened: the two stops of the dialog button gradients.
     */
    public static int mergeSpeed, slideSpeed;
    
    public static int score;
    
    public static int bestScore;
    
    public static int moveCount;
    
    public static int maxTile;
    
    public static String version = "1.0";
    
    @NonNull
    public static SparseArray<RgbColor> tileSpriteMap = new SparseArray<>();
    
    @NonNull
    public static SparseArray<RgbColor> tileSpriteCache = new SparseArray<>();
    
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static SparseArray<RgbColor> tileSprites = tileSpriteCache;
    
    @NonNull
    public static float[] tileVertices = new float[4];
    
    @NonNull
    public static float[] tileTextureCoords = new float[4];
    
    @SuppressWarnings("NullableProblems")
    public final void setTileSprites(@NonNull final SparseArray<RgbColor> n) {
        tileSprites = n;
    }
    
    /**
     * Stores the given theme as default; a missing name selects ORIGINAL and CUSTOM falls back
     * to the default theme.
     */
    @SuppressWarnings("SameParameterValue")
    public final void setTheme(@NonNull final ThemePalettes.GameTheme themeMod, @Nullable final String name) {
        defaultTheme = themeMod;
        // themeName is stored before valueOf runs. An unknown name throws IllegalArgumentException
        // after defaultTheme and themeName have already changed.
        currentTheme = (themeName = name) != null
                ? ThemePalettes.GameTheme.valueOf(name) : ThemePalettes.GameTheme.ORIGINAL;
        if (currentTheme == ThemePalettes.GameTheme.CUSTOM) {
            // If themeMod is itself CUSTOM, currentTheme stays CUSTOM.
            currentTheme = defaultTheme;
        }
    }
    
    /**
     * Caps at maxWidth, e.g. 1440 gives 1080.
     */
    public final float getLimitedWidth() {
        return Math.min(maxWidth, screenWidth);
    }
    
    public final float getScaledSize() {
        // Keeps the aspect ratio, e.g. 1440x2560 gives 1920. While screenWidth is 0 the result is
        // NaN.
        return screenHeight * (getLimitedWidth() / screenWidth);
    }
}
