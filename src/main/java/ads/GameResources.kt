package ads

import app.game.ScreenConfig
import app.game.SettingsUtils
import app.shader.TimedColorShaderProgram
import audio.SoundClip
import com.fendanor.game2048.Game
import org.andengine.audio.sound.SoundFactory
import org.andengine.opengl.font.Font
import org.andengine.opengl.texture.TextureOptions
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture

/**
 * The game's textures, fonts and sounds. Game.initResources builds the atlas regions and the
 * fonts; the theme loaders and the sounds load when they are needed.
 */
object GameResources {
    var gameTextureAtlas: BuildableBitmapTextureAtlas? = null

    /** The board, 450 square, in the field colour. */
    lateinit var boardRegion: z8.b_2
    /** The white tile base that each tile tints. */
    lateinit var tileBaseRegion: z8.b_2
    /** The glow over the tiles of the themes that have one. */
    lateinit var glowRegion: z8.b_2
    /** The score and best panels. */
    lateinit var scorePanelRegion: z8.b_2
    lateinit var menuIcon: z8.b_2
    lateinit var shareIcon: z8.b_2
    lateinit var undoIcon: z8.b_2
    /** The result dialog's buttons, normal and pressed. */
    lateinit var dialogButtonRegion: z8.b_2
    lateinit var dialogButtonPressedRegion: z8.b_2
    /** The result dialog's background. */
    lateinit var frameRegion: z8.b_2

    /** Sampled by the splash and dialog backgrounds. */
    lateinit var noiseTexture: AssetBitmapTexture

    /** Tile numbers, scores and the dialog buttons. */
    lateinit var fontMain: Font
    /** SCORE and BEST. */
    lateinit var fontScore: Font
    /** The menu items and the dialog title. */
    lateinit var fontMenu: Font

    /** Tile numbers with an outline, for the stroke switch and the TEXTURAL theme. */
    @JvmField
    var strokeFont: m8.e_2? = null

    /** The GLASS theme's texture. */
    @JvmField
    var glassTexture: q8.b_2? = null

    @JvmField
    var sounds: Array<SoundClip>? = null
    @JvmField
    var firstSound: SoundClip? = null
    @JvmField
    var secondSound: SoundClip? = null
    @JvmField
    var thirdSound: SoundClip? = null
    @JvmField
    var fourthSound: SoundClip? = null
    @JvmField
    var clickSound: i7.a_2? = null
    @JvmField
    var gameEndSound: i7.a_2? = null
    @JvmField
    @Volatile
    var soundsLoaded = false

    @JvmStatic
    @JvmName("getVertexBufferObjectManager")
    fun vertexBufferObjectManager() = Game.getInstance().engine.t

    /** The distinct characters of [strings]. */
    fun chars(vararg strings: String): CharArray = strings.joinToString("").toSet().toCharArray()

    /** Loads the click and game-end clips at the volume setting. */
    @JvmStatic
    fun initSounds() {
        val game = Game.getInstance()
        val click = SoundFactory.createSoundFromAsset(game.engine.soundManager, game, "sfx/click.wav")
        val end = SoundFactory.createSoundFromAsset(game.engine.soundManager, game, "sfx/end.wav")
        firstSound = click
        secondSound = end
        sounds = arrayOf(click, end)
        clickSound = click
        gameEndSound = end
        soundsLoaded = true
        SettingsUtils.applySoundVolume()
    }

    fun loadStrokeFont() {
        val game = Game.getInstance()
        val font = m8.b_2.b(game.engine.v, game.engine.u, 256, 256, q8.f_2.h, game.assets, "font_main.ttf",
            36 * ScreenConfig.scale, true, -0x1, 2 * ScreenConfig.scale, -0x1000000)
        font.j(*chars("0123456789"))
        font.i()
        strokeFont = font
    }

    fun loadGlass() {
        val game = Game.getInstance()
        val texture = AssetBitmapTexture(game.engine.textureManager, game.assets, "gfx/glass.png", TextureOptions.f)
        texture.load()
        glassTexture = texture
    }

    /** The raymarched background's program. */
    fun loadBackgroundResources() {
        Game.getInstance().j.w.d(TimedColorShaderProgram.getInstance())
    }
}
