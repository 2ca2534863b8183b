/*
 * Game is the activity that starts and drives the engine-based 2048 game: it builds the camera,
 * loads shader programs, textures, fonts and sounds, creates the screens and restores the saved
 * board. onCreate stores the activity in the companion, and the other methods and singletons reach
 * it through getInstance. onCreateResources reads the start mode and either loads shader programs,
 * leaving data loading for later, or calls initResources at once (mode 0). onCreateScene then
 * picks the splash or game screen to match. State is shared through the GameResources,
 * ScreenConfig, AppInfo, UndoHistory and Globals singletons, which initResources fills before the
 * screens read them.
 */
package com.fendanor.game2048

import android.opengl.GLES20
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.PreferenceManager
import app.game.BannerActivity
import app.game.ScreenType as SceneType
import app.game.ScreenConfig
import app.game.ScreenMeasurer
import app.game.SettingsUtils
import app.game.UndoHistory
import settings.SettingsAction
import android.content.Context
import org.andengine.engine.options.EngineOptions
import app.shader.PatternProgram
import app.shader.GameState
import app.shader.GridCell
import app.shader.GridPosition
import app.shader.TexturedColorProgram as MainShaderProgram
import app.shader.NoiseProgram
import app.shader.TextureCoordinatesShaderProgram as PlasmaShaderProgram
import app.shader.TileGrid
import org.andengine.engine.camera.Camera
import org.andengine.entity.scene.Scene
import org.andengine.opengl.font.FontFactory
import org.andengine.opengl.texture.TextureOptions
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture
import utils.GLState
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback
import org.andengine.ui.IGameInterface.OnCreateSceneCallback
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback
import org.andengine.util.adt.color.Color
import org.andengine.util.debug.Debug
import ads.AppInfo
import ads.GameLogic
import ads.GameResources
import ads.GradientRoundRectDrawable
import ads.OutlineRoundRectDrawable
import ads.ReverseGradientRoundRectDrawable
import ads.ScaledSolidRoundRectDrawable
import ads.ScreenManager
import ads.RoundedFillDrawable
import ads.SolidRoundRectDrawable
import ads.ThemedShadowDrawable
import app.game.scene.GameOverScene
import app.game.scene.GameScreen
import app.game.scene.MainMenuScene
import app.game.scene.Screen
import app.game.scene.SplashScreen
import app.game.theme.ThemePalettes.GameTheme
import util.SerializerHelper
import java.io.IOException
import java.nio.IntBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

class Game : BannerActivity() {

    /**
     * Time in milliseconds of the last back press that was acted on; a press that is ignored
     * leaves it unchanged.
     */
    private var lastBackPressTime = 0L

    /**
     * Stops updates on the current scene and its children while paused. Any exception is
     * swallowed, including the one thrown if screenManager is not yet set.
     */
    override fun onPauseGame() {
        super.onPauseGame()
        try { screenManager.currentScreen().setIgnoreUpdate(true); screenManager.currentScreen().setChildrenIgnoreUpdate(true) } catch (ignored: Exception) {}
    }

    /**
     * Turns updates back on for the current scene and its children. On a GameScreen it also sets
     * needsCreate on the renderTexture, if there is one. As in onPauseGame, any exception is
     * swallowed.
     */
    override fun onResumeGame() {
        super.onResumeGame()
        try {
            val scene = screenManager.currentScreen()
            scene.setIgnoreUpdate(false)
            scene.setChildrenIgnoreUpdate(false)
            if (scene is GameScreen) scene.renderTexture?.needsCreate = true
        } catch (ignored: Exception) {}
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the AndroidX result API requires. The settings are read again whenever the settings
     * screen returns; the screens are rebuilt only for RESULT_OK with a true SettingsAction flag.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        SettingsUtils.loadSettings()
        SettingsUtils.updateSoundState()
        (screenManager.screens[SceneType.GAME] as GameScreen).applySwipeThreshold()
        // The rebuild needs RESULT_OK, a result intent, and at least one SettingsAction whose name
        // is a true boolean extra; several true flags still lead to a single updateScreens call.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null && SettingsAction.values().any { intent.getBooleanExtra(it.name, false) }) {
                updateScreens()
            }
        }
    }

    /**
     * Does nothing on the DEFAULT screen. Otherwise it plays the click sound and calls S on
     * Globals.currentScene. super.onBackPressed is never called, so the activity's default back
     * handling does not run here. Any exception, such as an unset screenManager, is logged.
     */
    override fun onBackPressed() {
        try {
            if (screenManager.currentScreenType == SceneType.DEFAULT) return
            // Debounce: a press at 1000 ms is accepted, one at 1300 ms is dropped (300 < 500), and
            // one at 1600 ms is accepted (600 ms after the last accepted press).
            if (System.currentTimeMillis() - lastBackPressTime < 500) return
            lastBackPressTime = System.currentTimeMillis()
            val clip = GameResources.clickSound
            // The click plays only when sound is on and the clip has been loaded.
            if (ScreenConfig.soundOn && GameResources.soundsLoaded && clip != null) {
                clip.play()
            }
            (Globals.currentScene as Screen).S()
        } catch (e: Exception) {
            Debug.e("AndEngine", "AndEngine", e)
        }
    }

    /**
     * A MENU key-down is handled like back, except on the DEFAULT screen. It is reported as
     * consumed on every screen, DEFAULT included. All other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, pEvent: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_MENU && pEvent.action == KeyEvent.ACTION_DOWN) {
            try {
                if (screenManager.currentScreenType != SceneType.DEFAULT) onBackPressed()
            } catch (e: Exception) { Debug.e("AndEngine", "AndEngine", e) }
            true
        } else super.onKeyDown(keyCode, pEvent)
    }

    /**
     * Set in onCreateEngineOptions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var camera: Camera
    /**
     * Set in onCreateResources; until then, use from the pause, resume, back or settings paths
     * throws, and those paths swallow or log the error.
     */
    lateinit var screenManager: ScreenManager

    /**
     * The camera spans the 480 wide virtual screen; ScreenMeasurer sets its height and bounds to
     * fit the view.
     */
    override fun onCreateEngineOptions(): EngineOptions {
        camera = Camera(0f, 0f, 480f, 800f)
        return EngineOptions(ScreenMeasurer(this), camera)
    }

    /**
     * Once highPrecision is true the query is skipped on later surface recreations, so the flag
     * never goes back to false here.
     */
    override fun onSurfaceCreated(glState: GLState) {
        super.onSurfaceCreated(glState)
        if (!ScreenConfig.highPrecision) {
            // Checks whether fragment shaders support high float precision
            try {
                val rangeBuffer = IntBuffer.allocate(2)
                val precisionBuffer = IntBuffer.allocate(1)
                GLES20.glGetShaderPrecisionFormat(GLES20.GL_FRAGMENT_SHADER, GLES20.GL_HIGH_FLOAT, rangeBuffer, precisionBuffer)
                // glGetShaderPrecisionFormat reports precision as log2 of the relative precision;
                // 23 bits equals the single-precision float mantissa. A driver without highp in
                // fragment shaders reports 0, so the flag stays false.
                ScreenConfig.highPrecision = precisionBuffer[0] >= 23
            } catch (ignored: Exception) {}
        }
    }

    /**
     * State is committed only after the game data has loaded and GameLogic.pendingFlag is set. Any
     * Throwable is swallowed so that super.onPause always runs.
     */
    override fun onPause() {
        try {
            if (isInitialized() && GameLogic.pendingFlag) AppInfo.commitState()
        } catch (ignored: Throwable) {}
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate replaces the stored instance, so getInstance returns the newest activity;
        // calling it before the first onCreate throws.
        instance = this
    }

    /**
     * The companion as Java code names it.
     */
    abstract class GameCompanion {
        /**
         * Implemented by the companion, which returns the activity stored in onCreate.
         */
        abstract fun getInstance(): Game

        /**
         * Returns the same activity, typed as a Context.
         */
        fun getContext(): Context = getInstance()
    }

    companion object : GameCompanion() {
        private lateinit var instance: Game

        /**
         * Set once the game data is loaded: on the mode 0 path of onCreateResources, or by the
         * splash screen after initResources returns.
         */
        val gameDataLoaded = AtomicBoolean(false)

        override fun getInstance(): Game = instance

        /**
         * True only after gameDataLoaded has been set; onPause checks it before committing state.
         */
        fun isInitialized(): Boolean = gameDataLoaded.get()
    }

    /**
     * The process exits with status 0 right after the superclass teardown, so everything held in
     * the companion and the singletons is dropped along with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitProcess(0)
    }

    /**
     * The noise texture loads first in every mode; an IOException is printed and loading goes on
     * without it.
     */
    override fun onCreateResources(pCallback: OnCreateResourcesCallback) {
        try {
            GameResources.noiseTexture = AssetBitmapTexture(Game.getInstance().getEngine().getTextureManager(),
                Game.getInstance().getAssets(), "gfx/noise.png", TextureOptions.g)
            GameResources.noiseTexture.load()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val sp = PreferenceManager.getDefaultSharedPreferences(Game.getInstance())
        // The mode preference defaults to "2", which falls into the else branch below; a stored
        // value that is not a number makes toByte throw.
        ScreenConfig.startMode = sp.getString(Game.getInstance().getString(R.string.pref_mode), "2")!!.toByte()
        screenManager = ScreenManager()
        // The main program loads in every mode, before any mode-specific one.
        Globals.shaderProgramManager.loadShaderProgram(MainShaderProgram.getInstance())
        when (ScreenConfig.startMode.toInt()) {
            1 -> Globals.shaderProgramManager.loadShaderProgram(PlasmaShaderProgram.getInstance())
            0 -> {
                initResources()
                gameDataLoaded.set(true)
            }
            else -> {
                val programs = arrayOf(NoiseProgram.getInstance(), PlasmaShaderProgram.getInstance())
                // Programs are loaded from the last one to the first one
                for (i in programs.indices.reversed()) {
                    // The loop runs from index 1 down to 0, so PlasmaShaderProgram loads before
                    // NoiseProgram.
                    Globals.shaderProgramManager.loadShaderProgram(programs[i])
                }
            }
        }

        // Reached on every path, including mode 0 after initResources and gameDataLoaded are done.
        pCallback.onCreateResourcesFinished()
    }

    override fun onCreateScene(cb: OnCreateSceneCallback) {
        // Mode 0 can open the game screen directly because initResources has already filled
        // screenManager.screens.
        val scene = if (ScreenConfig.startMode.toInt() != 0) SplashScreen() else screenManager.screens[SceneType.GAME] as Scene
        cb.onCreateSceneFinished(scene)
    }

    /**
     * R is called on Globals.currentScene, not on the pScene the engine passes in.
     */
    override fun onPopulateScene(pScene: Scene, cb: OnPopulateSceneCallback) {
        (Globals.currentScene as Screen).R()
        cb.onPopulateSceneFinished()
    }

    /**
     * Rebuilds the game, menu and game-over screens with one shared SerializerHelper; the game
     * screen updates its mode before rebuilding. The casts throw if initResources has not yet
     * filled screenManager.screens.
     */
    fun updateScreens() {
        val helper = SerializerHelper()
        val gameScreen = screenManager.screens[SceneType.GAME] as GameScreen
        gameScreen.updateMode()
        gameScreen.b0(helper)
        (screenManager.screens[SceneType.MENU] as Scene).b0(helper)
        (screenManager.screens[SceneType.GAMEEND] as Scene).b0(helper)
    }

    /**
     * Reads the launch counter, version and settings, builds the texture atlas and fonts, loads
     * optional sounds, shader programs and theme assets, creates the three screens, and then
     * restores the saved game into UndoHistory and GameLogic.
     */
    fun initResources() {
        val game = Game.getInstance()
        val sp = game.getSharedPreferences("mysettings", MODE_PRIVATE)
        // "starts" counts launches 1 → 2 → 3, then becomes 0 and stays 0 because 0 is never
        // written again. ScreenConfig.launchCount keeps the value read before the update.
        ScreenConfig.launchCount = sp.getInt("starts", 1)
        if (ScreenConfig.launchCount != 0) {
            val ed = sp.edit()
            when {
                ScreenConfig.launchCount > 2 -> ed.putInt("starts", 0)
                ScreenConfig.launchCount > 0 -> ed.putInt("starts", ScreenConfig.launchCount + 1)
            }
            ed.apply()
        }
        ScreenConfig.version = sp.getString("version", "1.0")!!
        // Only the stored value changes; ScreenConfig.version stays "1.0" for the rest of this
        // run.
        if (ScreenConfig.version == "1.0") {
            sp.edit().putString("version", "2.2.0").apply()
        }
        SettingsUtils.loadSettings()

        // The regions are defined only while the atlas is null, so later calls keep the existing
        // regions.
        if (GameResources.gameTextureAtlas == null) {
            GameResources.gameTextureAtlas = BuildableBitmapTextureAtlas(Game.getInstance().getEngine().getTextureManager(),
                1024, 1024, TextureOptions.f)

            val boardSize = EmptyBitmapTextureAtlasSource(450, 450)
            val boardDrawable = SolidRoundRectDrawable(boardSize)
            GameResources.boardRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, boardDrawable, false)

            // The cap keeps the larger regions inside the 1024×1024 atlas. At scale 3 the tile base
            // is 110 × 2.25 = 247 px and the score panel is 292×135.
            val regionScale = Math.min(2.25f, ScreenConfig.scale)
            val tileBaseSize = (110f * regionScale).toInt()
            val tileBaseTarget = EmptyBitmapTextureAtlasSource(tileBaseSize, tileBaseSize)
            val tileBaseDrawable = RoundedFillDrawable(regionScale, tileBaseTarget)
            GameResources.tileBaseRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, tileBaseDrawable, false)

            // The glow region is the same size as the tile base: 247×247 at the maximum
            // regionScale of 2.25.
            val glowSize = EmptyBitmapTextureAtlasSource((110f * regionScale).toInt(), (110f * regionScale).toInt())
            val glowDrawable = ThemedShadowDrawable(glowSize, regionScale)
            GameResources.glowRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, glowDrawable, false)

            val scorePanelSize = EmptyBitmapTextureAtlasSource((130f * regionScale).toInt(), (60f * regionScale).toInt())
            val scorePanelDrawable = ScaledSolidRoundRectDrawable(regionScale, scorePanelSize)
            GameResources.scorePanelRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, scorePanelDrawable, false)

            // The 2x icon assets are used from scale 2.0 upward; the same rule applies to the
            // share and undo icons.
            val menuAsset = if (ScreenConfig.scale >= 2.0f) "menu_2x.png" else "menu.png"
            GameResources.menuIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameResources.gameTextureAtlas, Game.getInstance(), menuAsset)

            val shareAsset = if (ScreenConfig.scale >= 2.0f) "share_2x.png" else "share.png"
            GameResources.shareIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameResources.gameTextureAtlas, Game.getInstance(), shareAsset)

            val undoAsset = if (ScreenConfig.scale >= 2.0f) "undo_2x.png" else "undo.png"
            GameResources.undoIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameResources.gameTextureAtlas, Game.getInstance(), undoAsset)

            // Above scale 1.5 the dialog buttons grow from 350×72 to 490×100 (72 × 1.4 = 100.8,
            // truncated to 100).
            val panelScale = if (ScreenConfig.scale > 1.5) 1.4f else 1.0f

            val dialogButtonSize = EmptyBitmapTextureAtlasSource((350 * panelScale).toInt(), (72 * panelScale).toInt())
            val dialogButtonDrawable = ReverseGradientRoundRectDrawable(panelScale, dialogButtonSize)
            GameResources.dialogButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, dialogButtonDrawable, false)

            val dialogButtonPressedSize = EmptyBitmapTextureAtlasSource((350 * panelScale).toInt(), (72 * panelScale).toInt())
            val dialogButtonPressedDrawable = GradientRoundRectDrawable(panelScale, dialogButtonPressedSize)
            GameResources.dialogButtonPressedRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, dialogButtonPressedDrawable, false)

            // The frame is 7 px larger than the board on each axis: 457×457.
            val frameSize = EmptyBitmapTextureAtlasSource(boardSize.textureWidth + 7, boardSize.textureHeight + 7)
            val frameDrawable = OutlineRoundRectDrawable(frameSize)
            GameResources.frameRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(GameResources.gameTextureAtlas, frameDrawable, false)
        }

        for (atlas in arrayOf(GameResources.gameTextureAtlas!!)) {
            try {
                // AndEngine's builder takes border spacing 2, spacing 1 between sources, and
                // padding 2 around each source. A failed build or load is logged and the method
                // continues.
                atlas.build(BlackPawnTextureAtlasBuilder(2, 1, 2))
                atlas.load()
            } catch (e: Exception) {
                Debug.e("AndEngine", "AndEngine", e)
            }
        }

        // The font atlas grows with scale; at scale 2.0 it is 256×512 and the glyphs are rendered
        // at 36 × 2 = 72.
        val fontTexWidth = if (ScreenConfig.scale > 2.5f) 512 else 256
        val fontTexHeight = if (ScreenConfig.scale > 1.7f) 512 else 256
        var fontSource = BitmapTextureAtlas(Game.getInstance().getEngine().getTextureManager(),
            fontTexWidth, fontTexHeight, TextureOptions.h)
        GameResources.fontMain = FontFactory.createFromAsset(Game.getInstance().getEngine().getFontManager(),
            fontSource, Game.getInstance().getAssets(), "font_main.ttf",
            36 * ScreenConfig.scale, true, Color.i)
            // Glyphs are pre-rendered for the digits, '+', and the localized "keep going" and "try
            // again" strings.
            GameResources.fontMain.prepareLetters(*GameResources.chars("0123456789+",
                Game.getInstance().getString(R.string.Keep_going), Game.getInstance().getString(R.string.Try_again)))
        GameResources.fontMain.load()

        // The score font is 16 × scale in size; its atlas is 128 wide and 128 or 256 tall,
        // depending on whether scale is above 2.4.
        val scoreTexSize = if (ScreenConfig.scale > 2.4f) 256 else 128
        fontSource = BitmapTextureAtlas(Game.getInstance().getEngine().getTextureManager(),
            128, scoreTexSize, TextureOptions.h)
        GameResources.fontScore = FontFactory.createFromAsset(Game.getInstance().getEngine().getFontManager(),
            fontSource, Game.getInstance().getAssets(), "font_main.ttf", 16 * ScreenConfig.scale, true, Color.i)
            GameResources.fontScore.prepareLetters(*GameResources.chars(Game.getInstance().getString(R.string.SCORE),
                Game.getInstance().getString(R.string.BEST)))
        GameResources.fontScore.load()

        // The menu font is 48 × scale; at scale 1.5 its atlas is 512×512 and the glyphs render at
        // 72.
        val menuTexWidth = if (ScreenConfig.scale > 1.3f) 512 else 256
        val menuTexHeight = if (ScreenConfig.scale > 2f) 1024 else if (ScreenConfig.scale > 1f) 512 else 256
        fontSource = BitmapTextureAtlas(Game.getInstance().getEngine().getTextureManager(),
            menuTexWidth, menuTexHeight, TextureOptions.h)
        GameResources.fontMenu = FontFactory.createFromAsset(Game.getInstance().getEngine().getFontManager(),
            fontSource, Game.getInstance().getAssets(), "font_menu.ttf", 48 * ScreenConfig.scale, true, Color.i)
            GameResources.fontMenu.prepareLetters(*GameResources.chars(Game.getInstance().getString(R.string.Game_over),
                Game.getInstance().getString(R.string.You_win), Game.getInstance().getString(R.string.RATE), Game.getInstance().getString(R.string.RESTART),
                Game.getInstance().getString(R.string.CONTINUE), Game.getInstance().getString(R.string.SETTINGS),
                Game.getInstance().getString(R.string.QUIT)))
        GameResources.fontMenu.load()

        // Sounds are initialized only when sound is on; onBackPressed checks
        // GameResources.soundsLoaded before playing the click.
        if (ScreenConfig.soundOn) GameResources.initSounds()
        // The pattern program loads only when the stroke switch is on and the theme has colour-blind mode.
        if (ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasColorBlindMode) Globals.shaderProgramManager.loadShaderProgram(PatternProgram.getInstance())
        // Glass assets load only for the GLASS theme.
        if (ScreenConfig.currentTheme == GameTheme.GLASS) GameResources.loadGlass()
        // The stroke font loads for the TEXTURAL theme, or when the stroke switch is on and the theme
        // has stroke mode.
        if ((ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode) || ScreenConfig.currentTheme == GameTheme.TEXTURAL) GameResources.loadStrokeFont()

        // Every call puts new instances of the three screens into the map, replacing any earlier
        // ones.
        screenManager.screens[SceneType.MENU] = MainMenuScene()
        screenManager.screens[SceneType.GAME] = GameScreen()
        screenManager.screens[SceneType.GAMEEND] = GameOverScene()

        val prefs = AppInfo.prefs
        // With no saved value, the best score starts at 0.
        AppInfo.bestScore = prefs.getInt("bestScore", 0)
        AppInfo.gridSize = ScreenConfig.gridSize

        val keepPlaying = prefs.getBoolean("keepPlaying", false)
        val over = prefs.getBoolean("over", false)
        val won = prefs.getBoolean("won", false)
        val score = prefs.getInt("score", 0)
        // The flags default to false and the score to 0, so a first launch begins with an empty,
        // unfinished game.
        UndoHistory.currentState = GameState(score, over, won, keepPlaying)

        val gridCells = Array<Array<GridCell?>>(AppInfo.gridSize) { arrayOfNulls(AppInfo.gridSize) }

        // Restore the saved tiles; a grid without any tile is not kept
        var isGridEmpty = true
        for (xi in 0 until AppInfo.gridSize) {
            for (yi in 0 until AppInfo.gridSize) {
                // Each cell is stored under a key built from its column and row, for example
                // "tilex2y3"; 0 means no tile.
                val value = AppInfo.prefs.getInt("tilex" + xi + "y" + yi, 0)
                if (value == 0) {
                    gridCells[xi][yi] = null
                    continue
                }
                isGridEmpty = false
                val position = GridPosition(xi, yi)
                val cell = GridCell(position, value)
                gridCells[xi][yi] = cell
            }
        }

        // A board with no tiles is stored as a null grid rather than a TileGrid of empty cells.
        UndoHistory.currentState.grid = if (isGridEmpty) null else TileGrid(AppInfo.gridSize, gridCells)

        // The restored state is saved into the undo history and committed before
        // GameLogic.restoreState runs.
        UndoHistory.save(UndoHistory.currentState)
        AppInfo.commit()
        GameLogic.restoreState()
    }

}
