/*
 * Shows the splash screen: an app-title text drawn with a time-driven shader and, unless startMode
 * is 1, a noise-textured rectangle that also reads elapsedTime. k0 advances elapsedTime on every
 * update. Once more than 1.3 seconds have passed, it registers fadeModifier a single time and
 * forwards each later update to the superclass. R starts loading resources on the IO dispatcher
 * when startMode is nonzero. finished starts true unless startMode is 3, and S() sets it.
 */
package app.game.scene

import android.graphics.Color
import android.opengl.GLES20
import app.game.ScreenType
import app.game.ScreenConfig
import ads.GameResources
import app.shader.NoiseProgram
import app.shader.TextureCoordinatesShaderProgram as PlasmaShaderProgram
import com.fendanor.game2048.Game
import com.fendanor.game2048.R
import app.util.c_2
import androidx.lifecycle.lifecycleScope
import d8.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreen : Screen() {
    /**
     * Time spent on this screen, passed to the shaders as their time uniform.
     */
    var elapsedTime = 0f

    /**
     * Whether [fadeModifier] has already been registered.
     */
    var overlayAdded = false

    /**
     * Timer handler registered once the splash has been shown long enough.
     */
    val fadeModifier: p7.b_2 = p7.b_2(0.2f, true, SplashTimerCallback(this))
    var finished: Boolean = false
    override fun N() {
        l = true
        n = true
        t_3?.clear()
        gameFont128.k()
    }

    override fun R() {
        Game.getInstance().screenManager.currentScreenType = ScreenType.SPLASH

        // With startMode 0, no load starts here. Otherwise gameDataLoaded is set only after
        // initResources returns on the IO dispatcher.
        if (ScreenConfig.startMode.toInt() != 0) {
            Game.getInstance().lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    Game.getInstance().initResources()
                }
                Game.gameDataLoaded.set(true)
            }

        }
    }

    public override fun k0(secondsElapsed: Float) {
        // elapsedTime is added after this check, so the first call sees 0. At 60 updates per
        // second (about 0.0167 s each), super.k0 is first reached after roughly 79 calls.
        if (elapsedTime > 1.3f) {
            if (!overlayAdded) {
                if (t_3 == null) t_3 = n7.d_2(4)
                t_3.add(fadeModifier)
            }
            // Set on every call past the threshold, so the add above runs only once.
            overlayAdded = true
            super.k0(secondsElapsed)

        }
        elapsedTime += secondsElapsed
    }

    lateinit var gameFont128: m8.e_2

    init {
        val largePhone = ScreenConfig.scale > 1f
        val fontManager = Game.getInstance().engine.v
        val textureOptions: q8.f_2 = q8.f_2.h
        val assets = Game.getInstance().assets
        // Large phones get a 512 texture with a 1.4x font: 128 * 1.4 = 179.2 pt and a 7 * 1.4 =
        // 9.8 line width.
        val textureSize = if (largePhone) 512 else 256
        val pt = if (largePhone) 128f * 1.4f else 128f
        val lineWidth = if (largePhone) 7f * 1.4f else 7f
        this.gameFont128 = m8.b_2.b(
            fontManager,
            Game.getInstance().engine.u, textureSize, textureSize, textureOptions, assets, "font_menu.ttf", pt, true, 0,
            lineWidth, Color.WHITE
        )
        val title: String = Game.getInstance().getString(R.string.app_name)
        // The title's characters are passed in before the text object that draws them is created
        // below.
        this.gameFont128.j(*title.toCharArray())

        this.gameFont128.i()
        val tilesOffset =
            800f - ScreenConfig.gameHeight * 0.5f
        if (ScreenConfig.startMode.toInt() != 1) {
            f0(object : e_2(
                240f, tilesOffset, ScreenConfig.gameWidth, ScreenConfig.gameHeight,
                c_2.d(GameResources.noiseTexture), Game.getInstance().engine.t, NoiseProgram.getInstance()
            ) {
                override fun n0(pGLState: b9.d_2, pCamera: l7.a_2) {
                    super.n0(pGLState, pCamera)
                    pGLState.c()
                    // Written on every draw, so the noise shader animates with the current
                    // elapsedTime.
                    GLES20.glUniform1f(NoiseProgram.getInstance().timeLocation, elapsedTime)
                }
            })
        }
        // Only startMode 3 installs a listener; every other state marks the splash finished
        // immediately, as S() also does.
        if (ScreenConfig.startMode.toInt() == 3) {
            i0_2 = SplashScreenListener(this)
        } else {
            finished = true
        }
        val titleText: f8.a_2 = object : f8.a_2(
            240f,
            tilesOffset,
            this.gameFont128,
            title,
            f8.b_2(2),
            Game.getInstance().engine.t
        ) {
            override fun n0(pGLState: b9.d_2, pCamera: l7.a_2) {
                super.n0(pGLState, pCamera)
                GLES20.glUniform1f(PlasmaShaderProgram.getInstance().timeLocation, elapsedTime)
            }
        }
        // 0.71428573 is 1 / 1.4. It undoes the 1.4x font enlargement, so the title keeps its
        // on-screen size while using the larger glyphs.
        if (ScreenConfig.scale > 1f) titleText.E(0.71428573f)
        titleText.d0 = PlasmaShaderProgram.getInstance()
        // Standard alpha blending, so the shader's transparent pixels show what lies beneath.
        titleText.a0 = GLES20.GL_SRC_ALPHA
        titleText.b0 = GLES20.GL_ONE_MINUS_SRC_ALPHA
        f0(titleText)
    }

    public override fun S() {
        finished = true
    }
}
