/*
 * Runs the gameplay screen of a sliding-tile board. The constructor lays out the board cells, a
 * tile layer and two score panels, then calls updateMode so the selected theme's shaders, effect
 * sprites, stroke font and tile text colors are set up. Touches go from s into the touch detector,
 * which calls t with the swipe distances; t turns them into a direction code for GameLogic.move,
 * and moveTile animates tile sprites kept in the shared TilePool. Theme effects draw into one
 * off-screen RenderTexture through FramebufferSprite and appear through a RenderedSprite held in
 * menuSprite or textureSprite, which stopEffects and the release helpers clear. Sprite-creating
 * steps launched in coroutines check their condition again inside the block passed to Game's o, so
 * quick repeated theme changes do not attach duplicates.
 */
package app.game.scene

import android.graphics.Color
import android.opengl.GLES20
import android.util.SparseArray
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import ads.AdViewDestroyRunnable
import ads.GameLogic
import ads.GameResources
import ads.showBanner
import app.core.TransitionTracker
import app.shader.ColorTextureShaderProgram
import app.effect.ShaderMesh
import app.game.ScreenConfig
import app.game.ScreenType
import app.game.theme.ThemePalettes
import graphics.RgbColor
import app.shader.BlockShaderProgram
import app.shader.PatternProgram
import app.shader.PatternShaderProgram
import app.shader.TimedColorShaderProgram as RaymarchShaderProgram
import app.shader.TextureEffectShaderProgram
import app.shader.ScalingButton
import app.shader.ThemedTile
import app.shader.GridCell as Tile
import app.shader.TilePool
import com.fendanor.game2048.Game
import com.fendanor.game2048.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Main gameplay screen. Builds the board and the score panel, forwards swipes
 * to the game logic and switches the effect sprites of the selected theme.
 */
class GameScreen : Screen(), k8.b_2.a_2, w7.c_2, d8.a_2.a_3 {

    // ----------- HUD ---------------
    /** Doubles the value of a tile when its merge scale-up finishes. */
    private val tileMergeListener = object : t7.f_2.a_2 {
        // Multiplies the stored index by two, so a tile at 4 shows 8; moveTile attaches this
        // listener to the 1 to 1.3 scale step of a merge.
        override fun h(pModifier: u9.e_2<s7.b_2>, pItem: s7.b_2) {
            val tile = pItem as ThemedTile
            tile.setTileIndex(tile.mTileIndex * 2)
        }

        // Does nothing; only h changes the tile.
        override fun e(pModifier: u9.e_2<s7.b_2>, pItem: s7.b_2) {
        }
    }

    /**
     * Moves a tile to its new cell and, if asked, hands it back to the tile
     * pool when the move is done.
     */
    class TileMoveModifier(
        private val recycle: Boolean,
        private val screen: GameScreen,
        private val tile: ThemedTile,
        pDuration: Float,
        pFromX: Float,
        pFromY: Float,
        pToX: Float,
        pToY: Float,
        pEaseFunction: m4.w40
    ) : t7.g_2(pDuration, pFromX, pFromY, pToX, pToY, pEaseFunction) {

        /**
         * The superclass finishes the move first; the sprite goes back to the pool through g only
         * when recycle is set, a flag moveTile passes on unchanged from its caller.
         */
        override fun k(pItem: s7.b_2) {
            super.k(pItem)
            if (recycle) {
                screen.tileSpriteManager!!.g(tile)
            }
        }
    }

    /** Scales a merged tile back down and resets its z-index afterwards. */
    class TileBounceModifier(pDuration: Float, pEaseFunction: i4.c_2) : t7.j_2(pDuration, 1.3f, 1f, null, pEaseFunction) {
        /**
         * Runs after the 1.3 to 1 scale ends, the last step of the merge sequence built in
         * moveTile, and passes 0 to M on the sprite.
         */
        override fun k(pItem: s7.b_2) {
            super.k(pItem)
            pItem.M(0)
        }
    }

    /**
     * Background cell of the board. The cell color is applied again whenever
     * the children are refreshed.
     */
    inner class BoardCell internal constructor(pX: Float, pY: Float, pRegion: z8.b_2, pVertexBufferObjectManager: m4.j2_2) : d8.c_2(pX, pY, 110f, 110f, pRegion, pVertexBufferObjectManager) {
        /**
         * Z is called after the superclass b0, so the value ScreenConfig holds at refresh time is
         * the one applied last.
         */
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.emptyTileColor)
        }
    }


    /**
     * Text element that shows the current score. The text color is refreshed
     * whenever the children are refreshed.
     */
    inner class ScoreValueText internal constructor(
        pX: Float,
        pY: Float,
        pFont: m8.a_2,
        pTextOptions: f8.b_2,
        pVertexBufferObjectManager: m4.j2_2,
    ) : f8.a_2(pX, pY, pFont, "", 10, pTextOptions, pVertexBufferObjectManager) {
        /**
         * Same pattern as BoardCell: after the superclass refresh, scoreFontColor from
         * ScreenConfig is passed to Z.
         */
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.scoreFontColor)
        }
    }

    /**
     * Label for the score display allowing us to update colors upon theme
     * changes.
     */
    inner class ScoreLabel internal constructor() : f8.a_2(65f, 44f, GameResources.fontScore, Game.getInstance().getString(R.string.SCORE), f8.b_2(2), GameResources.vertexBufferObjectManager(), 1) {
        /**
         * Uses titleFontColor, the same color the constructor sets when the label is created.
         */
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.titleFontColor)
        }
    }

    /**
     * Text used to show the best score. Its color follows the current theme.
     */
    inner class BestValueText internal constructor() : f8.a_2(65f, 20f, GameResources.fontMain, "", 10, f8.b_2(2), GameResources.vertexBufferObjectManager()) {
        /**
         * Uses scoreFontColor, like ScoreValueText.
         */
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.scoreFontColor)
        }
    }

    /**
     * Label that shows "BEST" inside the score panel. The text color is
     * refreshed whenever the children are refreshed.
     */
    inner class BestLabel internal constructor() : f8.a_2(65f, 44f, GameResources.fontScore, Game.getInstance().getString(R.string.BEST), f8.b_2(2), GameResources.vertexBufferObjectManager(), 1) {
        /**
         * Uses titleFontColor, like ScoreLabel.
         */
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.titleFontColor)
        }
    }

    /**
     * Pool of floating text labels so they are not allocated again for every
     * use.
     */
    inner class FloatingTextPool internal constructor() : l9.a_2<FloatingText>() {
        /**
         * Creates a fresh FloatingText; each one builds its own rise sequence in its init block.
         */
        override fun c(): FloatingText {
            return FloatingText()
        }

        /**
         * Sets k to false and l to true on the label passed in.
         */
        override fun f(pItem: FloatingText) {
            pItem.k = false
            pItem.l = true
        }
    }

    /**
     * Individual floating text entity reused by the pool. It rises and fades
     * out using a [FloatingTextSequence].
     */
    inner class FloatingText internal constructor() : f8.a_2(65f, 20f, GameResources.fontMain, "", 8, f8.b_2(2), GameResources.vertexBufferObjectManager()) {
        /**
         * Built once per label in init rather than on each use.
         */
        val riseModifier: t7.i_2
        override fun b0(pEntityParameterCallable: s7.c_2) {
            super.b0(pEntityParameterCallable)
            Z(ScreenConfig.addingFontColor)
        }

        init {
            // Scale and color are set at creation; the b0 override applies addingFontColor again
            // on refresh.
            E(ScreenConfig.scaleLarge)
            Z(ScreenConfig.addingFontColor)
            // a0 and b0 receive the usual GLES alpha-blend factor pair, source alpha and one minus
            // source alpha.
            a0 = GLES20.GL_SRC_ALPHA
            b0 = GLES20.GL_ONE_MINUS_SRC_ALPHA
            // startY is read from w once, at construction, so the second step always runs from
            // that value to that value plus 60; with w at 20 it goes from 20 to 80.
            val startY = w
            // Both steps last 1 second: t7.a_2 goes from 0.9 to 0 with i4.c_2.d easing, and t7.h_2
            // runs from startY to startY + 60 with m4.w40.b easing.
            riseModifier = FloatingTextSequence(t7.a_2(1f, 0.9f, 0f, i4.c_2.d()), t7.h_2(1f, startY, 60f + startY, m4.w40.b()))
            riseModifier.c = false
        }
    }

    /**
     * Modifier used by [FloatingText]. When it finishes the text is returned
     * to the [FloatingTextPool].
     */
    inner class FloatingTextSequence internal constructor(vararg pModifiers: t7.f_2) : t7.i_2(*pModifiers) {
        override fun k(pItem: s7.b_2) {
            super.k(pItem)
            // The cast holds only while this sequence is attached to a FloatingText, which is how
            // the label's init uses it.
            floatingTextPool!!.g(pItem as FloatingText)
        }

    }

    // --------------- Rendering Helpers ----------------

    /**
     * Lightweight wrapper around a framebuffer texture. Used when rendering to
     * off-screen buffers for the shader based themes.
     */
    class RenderTexture(pTextureManager: q8.e_2, pWidth: Int, pHeight: Int, pPixelFormat: Int, pTextureOptions: q8.f_2) : a9.a_2(pTextureManager, pWidth, pHeight, pPixelFormat, pTextureOptions) {
        /**
         * Starts true so the first FramebufferSprite draw generates and attaches the framebuffer;
         * it turns false only after that step completes without an exception.
         */
        @JvmField
        var needsCreate = true
    }

    /**
     * Hook that lets an effect draw and update together with the sprite that
     * shows it.
     */
    interface FrameRenderer {
        /**
         * RenderedSprite.k0 calls this before its own update.
         */
        fun onUpdate(pSecondsElapsed: Float)
        /**
         * RenderedSprite.j0 calls this before drawing itself.
         */
        fun g(pGLState: b9.d_2, pCamera: l7.a_2)
    }

    /**
     * Mesh that draws itself into a [RenderTexture]. The framebuffer is
     * created on the first draw; the viewport and framebuffer binding are
     * restored afterwards.
     */
    open class FramebufferSprite(
            val renderTexture: RenderTexture,
            pBufferData: FloatArray,
            pShaderProgram: o8.g_2
    ) : ShaderMesh(0f, 0f, pBufferData, 24, 7, Game.getInstance().j.t, pShaderProgram), FrameRenderer {
        /**
         * Seconds added up since the sprite was made; both onUpdate and k0 add to it.
         */
        open var elapsedTime = 0f

        /**
         * The first call records the current framebuffer binding, calls m on the texture,
         * generates a framebuffer and attaches texture d as color attachment 0. Every call then
         * saves the viewport, switches to the texture's h by i size, binds that framebuffer, draws
         * through the superclass and restores the earlier binding and viewport in reverse order.
         */
        override fun j0(pGLState: b9.d_2, pCamera: l7.a_2) {
            if (renderTexture.needsCreate) {
                // The binding in force before creation is kept in k so the finally block can bind
                // it again whether the check below passes or throws.
                renderTexture.k = pGLState.d(GLES20.GL_FRAMEBUFFER_BINDING)
                try {
                    renderTexture.m(pGLState)
                } catch (ignored: IOException) {
                }
                pGLState.a(0)
                // glGenFramebuffers writes the new id into pGLState.a at index 0, which is why
                // that slot is read right after.
                GLES20.glGenFramebuffers(1, pGLState.a, 0)
                renderTexture.j = pGLState.a[0]
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTexture.j)
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, renderTexture.d, 0)
                try {
                    pGLState.b()
                } catch (pGLFrameBufferException: l8.a_2) {
                    renderTexture.b(pGLState)
                    val framebufferId = renderTexture.j
                    if (pGLState.e == framebufferId) {
                        pGLState.e = -1
                    }
                    pGLState.a[0] = framebufferId
                    GLES20.glDeleteFramebuffers(1, pGLState.a, 0)
                    throw l8.c_2(pGLFrameBufferException)
                } finally {
                    // Runs on both paths, so the earlier framebuffer is bound again before the
                    // exception leaves or before the per-draw setup starts.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTexture.k)
                }
                renderTexture.needsCreate = false
            }
            // The current viewport is stored in the texture's l, m, n and o for the restore at the
            // end; a9.a_2.p is read through the class rather than this texture and is overwritten
            // on every draw.
            val viewport = a9.a_2.p
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0)
            renderTexture.l = viewport[0]
            renderTexture.m = viewport[1]
            renderTexture.n = viewport[2]
            renderTexture.o = viewport[3]
            // The viewport takes the texture's h by i size; the same sizes go to g two steps
            // later.
            GLES20.glViewport(0, 0, renderTexture.h, renderTexture.i)
            pGLState.n.b()
            pGLState.g(0f, renderTexture.h.toFloat(), 0f, renderTexture.i.toFloat(), -1f, 1f)
            // The binding is read again here because the one recorded during creation may no
            // longer be current.
            renderTexture.k = pGLState.d(GLES20.GL_FRAMEBUFFER_BINDING)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTexture.j)
            pGLState.m.b()
            pGLState.m.a()
            super.j0(pGLState, pCamera)

            pGLState.h()
            // The earlier framebuffer is bound again and the saved viewport is restored last, so
            // later drawing uses the original target and size.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTexture.k)
            pGLState.i()

            GLES20.glViewport(renderTexture.l, renderTexture.m, renderTexture.n, renderTexture.o)

        }

        /**
         * Same work as k0: runs the superclass update and adds the frame's seconds to elapsedTime;
         * RenderedSprite calls this one.
         */
        override fun onUpdate(pSecondsElapsed: Float) {
            super.k0(pSecondsElapsed)
            elapsedTime = elapsedTime + pSecondsElapsed
        }

        override fun k0(pSecondsElapsed: Float) {
            super.k0(pSecondsElapsed)
            elapsedTime = elapsedTime + pSecondsElapsed
        }

        init {
            // c0 is cleared for every FramebufferSprite when it is built.
            c0 = false
        }
    }

    /**
     * Sprite that lets its [FrameRenderer] draw and update right before
     * itself.
     */
    inner class RenderedSprite(
        pTextureRegion: z8.d_2,
        val frameRenderer: FrameRenderer,
        pY: Float,
        pWidth: Float,
        pHeight: Float,
        pVertexBufferObjectManager: m4.j2_2
    ) : d8.e_2(240f, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager) {

        /**
         * The renderer draws first, so when the region comes from that renderer's texture, as in
         * addEffectSprite's callers, this frame's output is already in it when the sprite draws.
         */
        override fun j0(pGLState: b9.d_2, pCamera: l7.a_2) {
            frameRenderer.g(pGLState, pCamera)
            super.j0(pGLState, pCamera)
        }

        /**
         * The renderer is updated before the sprite itself, matching the draw order above.
         */
        override fun k0(pSecondsElapsed: Float) {
            frameRenderer.onUpdate(pSecondsElapsed)
            super.k0(pSecondsElapsed)
        }
    }


    // ---------------- Visual state ----------------
    @JvmField
    var smokyBackground: d8.e_2? = null
    /**
     * Effect sprite of the theme with ordinal 10; while it is non-null, updateMode does not build
     * it again.
     */
    private var menuSprite: d8.e_2? = null
    /**
     * Filled by createBlockTextSprite; the theme 11 branch checks whether its renderer is a
     * BorderShape before rebuilding.
     */
    var textureSprite: d8.e_2? = null
    /**
     * Set by createRenderTexture and unloaded through l in stopEffects; the sprite builders read
     * it with !! right after creating it.
     */
    var renderTexture: RenderTexture? = null
    var sceneState = 0

    // ---------------- Pools ----------------
    var tileSpriteManager: TilePool? = null
    /**
     * Set in init and never reset here; FloatingTextSequence reads it with !!.
     */
    var floatingTextPool: FloatingTextPool? = null

    // ---------------- Layers and HUD ----------------
    private val touchDetector: k8.c_2
    /**
     * Child of boardLayer with p 2; refreshScore and updateTileColors pass their callables to its
     * b0.
     */
    val overlayLayer: s7.a_2
    private val boardLayer: s7.a_2
    val scoreBackground: d8.c_2
    val scoreValueText: f8.a_2
    private val scoreLabel: f8.a_2
    val bestValueText: f8.a_2
    /**
     * Its k is cleared by returnToMenu while transitions are active and set back by r0.
     */
    @JvmField
    val menuButton: d8.c_2

    init {
        // Cells are 110 units apart and row 0 gets the largest y: with gridSize 4, columnX is 60,
        // 170, 280, 390 and rowY is 390, 280, 170, 60. These arrays must be filled before the
        // BoardCells below read them.
        for (i in 0 until ScreenConfig.gridSize) {
            ScreenConfig.columnX[i] = i * 110f + 60f
            ScreenConfig.rowY[i] = (ScreenConfig.gridSize - 1 - i) * 110f + 60f
        }
        tileSpriteManager = TilePool()
        floatingTextPool = FloatingTextPool()
        touchDetector = k8.c_2(this)
        // Has to follow the detector's creation, because it writes to touchDetector.
        applySwipeThreshold()
        i0_2 = this
        y0(true)
        // The same backgroundRgb call runs again in this screen's b0.
        k0.j.c(ScreenConfig.backgroundRgb)

        // Centers the board vertically on 660; with a board region 450 high, boardY is 435.
        val boardY = 660f - GameResources.boardRegion.height * 0.5f
        boardLayer = s7.a_2(240f, boardY, 0f, 0f)
        boardLayer.p = 1

        // Board background with one cell per grid position
        val boardRegion = GameResources.boardRegion
        // Holds gridSize by gridSize BoardCells, each 110 by 110, the same as the spacing in
        // columnX and rowY.
        val boardBackground = d8.c_2(0f, 0f, boardRegion.width, boardRegion.height, boardRegion, GameResources.vertexBufferObjectManager(), 1)
        boardBackground.p = 0
        boardLayer.f0(boardBackground)

        for (x in 0 until ScreenConfig.gridSize) {
            for (y in 0 until ScreenConfig.gridSize) {
                val cell = BoardCell(
                        ScreenConfig.columnX[x],
                        ScreenConfig.rowY[y],
                        GameResources.tileBaseRegion,
                        GameResources.vertexBufferObjectManager()
                )

                // Also passed at creation, since the BoardCell override applies it only on
                // refresh.
                cell.Z(ScreenConfig.emptyTileColor)
                boardBackground.f0(cell)
            }
        }

        // Layer for the tiles
        overlayLayer = s7.a_2(0f, 0f, GameResources.boardRegion.width, GameResources.boardRegion.height)
        overlayLayer.p = 2
        val menuLayer = s7.a_2(0f, 730f, 0f, 0f)
        menuLayer.p = 1

        // Score panel
        scoreBackground = d8.c_2(85f, 0f, 130f, 60f, GameResources.scorePanelRegion, GameResources.vertexBufferObjectManager())
        scoreValueText = ScoreValueText(65f, 20f, GameResources.fontMain, f8.b_2(2), GameResources.vertexBufferObjectManager())
        scoreValueText.E(ScreenConfig.scaleLarge)
        scoreValueText.Z(ScreenConfig.scoreFontColor)
        scoreLabel = ScoreLabel()
        scoreLabel.E(ScreenConfig.invScale)
        scoreLabel.Z(ScreenConfig.titleFontColor)

        val bestScoreBackground = d8.c_2(245f, 0f, 130f, 60f, GameResources.scorePanelRegion, GameResources.vertexBufferObjectManager())
        val bestLabel = BestLabel()
        bestLabel.E(ScreenConfig.invScale)
        bestLabel.Z(ScreenConfig.titleFontColor)
        bestValueText = BestValueText()
        bestValueText.E(ScreenConfig.scaleLarge)
        bestValueText.Z(ScreenConfig.scoreFontColor)

        // Menu button
        menuButton = ScalingButton(415f, 0f, GameResources.menuIcon, GameResources.vertexBufferObjectManager(), this)
        menuButton.t0(90f, 60f)
        // The button is added to g0 as well as to menuLayer.
        g0.add(menuButton)
        bestScoreBackground.f0(bestLabel)

        bestScoreBackground.f0(bestValueText)

        scoreBackground.f0(scoreValueText)
        scoreBackground.f0(scoreLabel)

        menuLayer.f0(scoreBackground)
        menuLayer.f0(bestScoreBackground)
        menuLayer.f0(menuButton)

        // boardLayer is added before menuLayer, and overlayLayer goes into boardLayer after
        // boardBackground.
        f0(boardLayer)
        boardLayer.f0(overlayLayer)
        f0(menuLayer)
        // Runs last, because the theme setup reaches boardLayer, overlayLayer and the score texts,
        // which must all exist by then.
        updateMode()
    }


    /**
     * Builds the triangles that cover the render texture around the 450 unit
     * wide board area, scaled from camera units to render texture pixels.
     */
    fun buildBorderVertices(): FloatArray {
        val camera = Game.getInstance().camera
        // Converts camera units to render texture pixels; with camera.width 480 and limitedWidth
        // 1080, scale is 2.25, left is (15 + 5) × 2.25 = 45 and right is (465 − 5) × 2.25 = 1035.
        val scale = ScreenConfig.instance.limitedWidth / camera.width
        val left = ((camera.width - 450f) / 2f + 5f) * scale
        val right = ((camera.width + 450f) / 2f - 5f) * scale
        val width = ScreenConfig.instance.limitedWidth
        // The board square is 450 units tall below boardTop; each edge of the hole sits 5 units
        // inside the square, so the bands leave a 440 by 440 opening.
        val boardTop = camera.m - camera.l - 140f
        val bottom = (boardTop - 450f + 5f) * scale
        val top = (boardTop - 5f) * scale
        val height = ScreenConfig.instance.scaledSize

        // 48 floats: eight triangles of three x,y points, two triangles per band.
        return floatArrayOf(
            // Band below the board
            0f, 0f, width, 0f, width, bottom,
            0f, bottom, width, bottom, 0f, 0f,
            // Band above the board
            0f, top, width, top, width, height,
            0f, height, width, height, 0f, top,
            // Left of the board
            0f, bottom, left, bottom, left, top,
            0f, top, left, top, 0f, bottom,
            // Right of the board
            right, bottom, width, bottom, width, top,
            right, top, width, top, right, bottom
        )
    }

    /**
     * Creates the off-screen texture used by the effect sprites and returns a
     * region covering it.
     */
    fun createRenderTexture(): z8.d_2 {
        val textureManager = Game.getInstance().j.u
        val width = ScreenConfig.instance.limitedWidth.toInt()
        val height = ScreenConfig.instance.scaledSize.toInt()
        // The texture is limitedWidth by scaledSize, both cut to Int; the pixel format is passed
        // as 4.
        val texture = RenderTexture(textureManager, width, height, 4, q8.f_2.f)
        // Stored before returning so callers can pass renderTexture!! right after this call.
        renderTexture = texture
        return d.c_2.d(texture)
    }

    /**
     * Loads the pattern shader program if colour-blind mode is on and the active
     * theme supports it.
     */
    private fun loadPatternProgram() {
        // Only loads; with either condition false nothing is changed here.
        if (ScreenConfig.colorBlindEnabled && ScreenConfig.currentTheme.hasColorBlindMode) {
            Game.getInstance().j.w.d(PatternProgram.getInstance())
        }
    }

    /**
     * Applies the settings for the currently selected theme. The work is spread
     * across the various helper methods so each themed variant can be set up in
     * isolation.
     */
    fun updateMode() {
        if (ScreenConfig.currentTheme == ThemePalettes.GameTheme.SMOKY) {
            if (smokyBackground == null) {
                // The block given to o checks smokyBackground again, so a second SMOKY selection
                // made before the first block runs does not add another background.
                Game.getInstance().lifecycleScope.launch(Dispatchers.Default) {
                    Game.getInstance().o {
                        if (smokyBackground == null) {
                            createSquaresBackground()
                        }
                    }
                }
            }
        } else {
            // Leaving the smoky theme detaches the background through boardLayer.a0 and clears the
            // field, so the next SMOKY selection builds a fresh one.
            val background = smokyBackground
            if (background != null) {
                boardLayer.a0(background)
                smokyBackground = null
            }
        }

        // Branches on the theme's ordinal; only ordinals 7, 8, 10 and 11 get special effect
        // handling.
        when (ScreenConfig.currentTheme.ordinal) {
            7, 8 -> {
                Game.getInstance().j.w.d(RaymarchShaderProgram.getInstance())
                // Existing effect sprites and the render texture are cleared before
                // BackgroundInitJob is launched.
                stopEffects()
                // The raymarched background is built again in the freed render texture.
                Game.getInstance().lifecycleScope.launch(Dispatchers.IO) { BackgroundInitJob(this@GameScreen)() }
            }

            // Skipped while menuSprite exists, so selecting this theme again keeps the current
            // sprite.
            10 -> if (menuSprite == null) {
                val shaderProgramManager = Game.getInstance().j.w
                val programs = arrayOf<o8.g_2>(ColorTextureShaderProgram.getInstance(), PatternShaderProgram.getInstance())
                // Counts down, so PatternShaderProgram is loaded before ColorTextureShaderProgram.
                for (i in 1 downTo 0) {
                    shaderProgramManager.d(programs[i])
                }
                ScreenConfig.maxWidth = 1080f
                // textureSprite is released before createRenderTexture replaces the only
                // renderTexture field.
                releaseTextureSprite()
                val region = createRenderTexture()
                val vertices = buildBorderVertices()
                menuSprite = addEffectSprite(region, BorderShape(vertices, renderTexture!!, ColorTextureShaderProgram.getInstance()))
            }

            // textureSprite may hold the raymarched background of themes 7 and 8 instead.
            11 -> if ((textureSprite as? RenderedSprite)?.frameRenderer !is BorderShape) {
                Game.getInstance().j.w.d(BlockShaderProgram.getInstance())
                Game.getInstance().lifecycleScope.launch(Dispatchers.IO) {
                    Game.getInstance().o {
                        if ((textureSprite as? RenderedSprite)?.frameRenderer !is BorderShape) {
                            createBlockTextSprite()
                        }
                    }
                }
            }

            else -> {
                // Every other theme drops the effect sprites.
                stopEffects()
            }
        }

        // These three steps run for every theme, after the effect setup.
        loadPatternProgram()
        updateTileColors()
        updateStrokeMode()
    }

    /**
     * Removes the shader based effect sprites and unloads their render
     * texture.
     */
    private fun stopEffects() {
        // With no effect sprite present, l0 is left alone and renderTexture is kept. Otherwise
        // both sprites are released before l is called on the texture.
        if (menuSprite != null || textureSprite != null) {
            l0 = true
            releaseMenuSprite()
            releaseTextureSprite()
            renderTexture?.l()
            renderTexture = null
        }
    }

    /**
     * Loads or unloads the stroke font according to the current settings and
     * theme, then refreshes the texts on the tile layer.
     */
    fun updateStrokeMode() {
        // The stroke font is needed when stroke mode is on and the theme supports it, or always
        // for TEXTURAL.
        if (ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode ||
            ScreenConfig.currentTheme == ThemePalettes.GameTheme.TEXTURAL
        ) {
            if (GameResources.strokeFont == null) {
                // refreshScore runs through o after the font is loaded, and the early return keeps
                // it from also running now with no font.
                Game.getInstance().lifecycleScope.launch(Dispatchers.IO) {
                    GameResources.loadStrokeFont()
                    Game.getInstance().o { refreshScore() }
                }
                return
            }
        } else {
            val strokeFont = GameResources.strokeFont
            if (strokeFont != null) {
                // Exceptions from k are ignored, and the finally block clears the field so the
                // next need loads the font again.
                try {
                    strokeFont.k()
                } catch (ignored: Exception) {
                } finally {
                    GameResources.strokeFont = null
                }
            }
        }
        refreshScore()
    }

    /**
     * Picks the tile text colors for the current shading and stroke settings.
     * With shading, text that lacks contrast on its shaded tile is darkened.
     */
    private fun updateTileColors() {
        val textural = ThemePalettes.GameTheme.TEXTURAL
        // The contrast pass runs only when color-blind mode applies and stroke mode does not;
        // otherwise the stroke and default rules below decide.
        if (ScreenConfig.colorBlindEnabled && ScreenConfig.currentTheme.hasColorBlindMode) {
            if (!(ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode || ScreenConfig.currentTheme == textural)) {
                ScreenConfig.textColors = SparseArray()
                val tileColors = ScreenConfig.tileColors
                var adjusted = false
                for (i in 0 until tileColors.size()) {
                    val key = tileColors.keyAt(i)
                    val tileColor = tileColors.valueAt(i)
                    var textColor = ScreenConfig.defaultTextColors.get(key)
                    var textArgb = textColor.a()
                    // Each tile color is blended toward black by the theme's shadeAmount, and text
                    // is judged against that shaded color.
                    val shadedTile = ColorUtils.blendARGB(tileColor.a(), Color.BLACK, ScreenConfig.currentTheme.shadeAmount)

                    // Only text darker than its shaded tile is adjusted; lighter text keeps its
                    // default color.
                    if (ColorUtils.calculateLuminance(textArgb) < ColorUtils.calculateLuminance(shadedTile)) {
                        var isDarkened = false
                        var attempts = 0
                        // Up to three passes: each one checks for a contrast of at least 3.0 and
                        // otherwise blends the text 10% toward black. The third blend is not
                        // checked again.
                        while (attempts < 3) {
                            attempts++
                            if (ColorUtils.calculateContrast(textArgb, shadedTile) >= 3.0) {
                                break
                            }

                            textArgb = ColorUtils.blendARGB(textArgb, Color.BLACK, 0.1f)

                            adjusted = true
                            isDarkened = true
                        }

                        if (isDarkened) {
                            // Channels are unpacked to the 0..1 range and alpha is dropped; for
                            // example, 0xFF336699 gives 0.2, 0.4 and 0.6.
                            textColor = RgbColor((textArgb shr 16 and 0xFF) / 255f, (textArgb shr 8 and 0xFF) / 255f, (textArgb and 0xFF) / 255f)
                        }
                    }

                    ScreenConfig.textColors.put(key, textColor)
                }

                // The tile layer is refreshed only when at least one color changed.
                if (adjusted) {
                    overlayLayer.b0(TileColorUpdater)
                }
                return
            }
        }

        val strokeMode = ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode || ScreenConfig.currentTheme == textural
        if (strokeMode) {
            val ordinal = ScreenConfig.currentTheme.ordinal
            // Themes with ordinal 5, 6 or 11 skip this and fall through to the default colors even
            // in stroke mode.
            if (ordinal != 5 && ordinal != 6 && ordinal != 11) {
                // Stroke mode: every tile text gets the same fixed color
                ScreenConfig.textColors = SparseArray()
                val defaultTextColors = ScreenConfig.defaultTextColors
                for (i in 0 until defaultTextColors.size()) {
                    ScreenConfig.textColors.put(defaultTextColors.keyAt(i), RgbColor(1f, 1f, 1f))
                }
                return
            }
        }
        // Assigns the same SparseArray instance, not a copy, so textColors and defaultTextColors
        // are then one object.
        ScreenConfig.textColors = ScreenConfig.defaultTextColors
    }

    /**
     * Moves the sprite of [tile] from its previous cell to its current one.
     * With [merge] the sprite scales up and down after the move; otherwise
     * it is returned to the pool after the move if [recycle] is set.
     */
    fun moveTile(tile: Tile, merge: Boolean, recycle: Boolean) {
        val pool = tileSpriteManager!!
        val sprite: ThemedTile = synchronized(pool) {
            // Cells are keyed as column × 10 + row, so column 2, row 3 gives 23; keys stay unique
            // only while row is below 10.
            val fromKey = tile.anchor!!.column * 10 + tile.anchor!!.row
            val toKey = tile.column * 10 + tile.row
            val movingSprite = pool.activeTiles.get(fromKey)
            // The first sprite to reach a target key keeps that entry; later sprites moving to the
            // same cell do not replace it.
            if (pool.recycledTiles.get(toKey) == null) {
                pool.recycledTiles.put(toKey, movingSprite)
            }
            movingSprite
        }
        if (merge) {
            // A merging sprite gets p 1 during its sequence.
            sprite.p = 1
            // Move, then scale from 1 to 1.3 with tileMergeListener, then TileBounceModifier
            // scales back to 1; merging sprites are never recycled here.
            sprite.Q(
                t7.k_2(
                    t7.g_2(
                        ScreenConfig.moveDuration,
                        ScreenConfig.columnX[tile.anchor!!.column],
                        ScreenConfig.rowY[tile.anchor!!.row],
                        ScreenConfig.columnX[tile.column],
                        ScreenConfig.rowY[tile.row],
                        m4.w40.b()
                    ),
                    t7.j_2(ScreenConfig.mergeDuration, 1f, 1.3f, tileMergeListener, i4.c_2.d()),
                    TileBounceModifier(ScreenConfig.mergeDuration, i4.c_2.d())
                )
            )
        } else {
            // Plain move; whether the sprite returns to the pool depends on recycle.
            sprite.Q(
                TileMoveModifier(
                    recycle,
                    this,
                    sprite,
                    ScreenConfig.moveDuration,
                    ScreenConfig.columnX[tile.anchor!!.column],
                    ScreenConfig.rowY[tile.anchor!!.row],
                    ScreenConfig.columnX[tile.column],
                    ScreenConfig.rowY[tile.row],
                    m4.w40.b()
                )
            )
        }
    }

    /**
     * Attaches a sprite that shows the given render texture region and lets
     * [renderer] draw into it.
     */
    fun addEffectSprite(region: z8.d_2, renderer: FrameRenderer): RenderedSprite {
        // stopEffects sets l0 back to true.
        l0 = false
        // Centers the sprite vertically on 800; with gameHeight 800 it sits at y 400.
        val y = 800f - ScreenConfig.gameHeight * 0.5f
        val effectSprite = RenderedSprite(
            region,
            renderer,
            y,
            ScreenConfig.gameWidth,
            ScreenConfig.gameHeight,
            Game.getInstance().j.t
        )

        // The effect sprite takes p 0 and is attached directly to the screen with f0.
        effectSprite.p = 0
        // The g0 flag makes the f0.P call happen at most once per sprite.
        if (!effectSprite.g0) {
            effectSprite.g0 = true
            effectSprite.f0.P(effectSprite)
        }

        effectSprite.c0 = false
        f0(effectSprite)
        p0(false)
        return effectSprite

    }

    /** Creates the background sprite of the smoky theme on the board layer. */
    private fun createSquaresBackground() {
        // The smoke effect uses the board region's size and is added to boardLayer, so it leaves
        // together with the board when detached.
        val background = SmokeEffect(GameResources.boardRegion, TextureEffectShaderProgram.getInstance(), Game.getInstance().j.t)
        boardLayer.f0(background)
        smokyBackground = background
    }

    /** Creates the effect sprite used by theme 11. */
    private fun createBlockTextSprite() {
        ScreenConfig.maxWidth = 1080f
        // Unlike the ordinal 10 branch, both effect sprites are released before the new texture is
        // made.
        releaseMenuSprite()
        releaseTextureSprite()
        val region = createRenderTexture()
        val vertices = buildBorderVertices()

        textureSprite = addEffectSprite(
            region,
            BorderShape(vertices, renderTexture!!, BlockShaderProgram.getInstance())
        )

    }

    fun applySwipeThreshold() {
        // The detector takes the threshold as a Float; init calls this once, right after the
        // detector exists.
        touchDetector.j = ScreenConfig.swipeThreshold.toFloat()
    }

    override fun N() {
        // Sets l and n, marks the game inactive, then destroys the ad view on the activity's UI
        // thread.
        l = true
        n = true
        GameLogic.isActive = false

        val adManager = Game.getInstance().advertisementManager
        adManager.activity.runOnUiThread(AdViewDestroyRunnable(adManager))
    }

    override fun R() {
        // Clears the camera's n and the manager's previous, pending, overlay and popup screens,
        // and marks the game active before the banner is requested on a Default coroutine.
        Game.getInstance().screenManager.currentScreenType = ScreenType.GAME
        val screenManager = Game.getInstance().screenManager
        Game.getInstance().camera.n = null
        screenManager.previousScreen = null
        screenManager.pendingScreen = null
        screenManager.overlayScreen = null
        screenManager.popupScreen = null
        GameLogic.isActive = true
        val adManager = Game.getInstance().advertisementManager
        adManager.activity.lifecycleScope.launch(Dispatchers.Default) {
            adManager.showBanner()
        }
    }

    override fun S() {
        // Ignored while the game is inactive.
        if (!GameLogic.isActive) return
        val childScene = c0
        if (childScene != null) {
            val screenManager = Game.getInstance().screenManager
            // With a child scene other than the GAMEEND screen, N is called on the current
            // screen's s0; with no child scene, the screen returns to the menu only when no move
            // is running.
            if (childScene !== screenManager.screens[ScreenType.GAMEEND]) {
                Game.getInstance().screenManager.currentScreen().s0().N()
            }
        } else if (!GameLogic.isMoving()) {
            returnToMenu()
        }
    }

    override fun b0(pEntityParameterCallable: s7.c_2) {
        super.b0(pEntityParameterCallable)
        // Applies backgroundRgb again on every refresh, so a theme change reaches the screen
        // background.
        k0.j.c(ScreenConfig.backgroundRgb)
    }


    override fun j(pButtonSprite: d8.a_2, pTouchAreaLocalX: Float, pTouchAreaLocalY: Float) {
        val clickSound = GameResources.clickSound
        // Sound plays only when sound is on, sounds are loaded and clickSound exists; each channel
        // volume is multiplied by clickSound.a.b.
        if (ScreenConfig.soundOn && GameResources.soundsLoaded && clickSound != null) {
            clickSound.b()
            clickSound.b()
            val masterVolume = clickSound.a.b
            val leftVolume = clickSound.b * masterVolume
            val rightVolume = clickSound.c * masterVolume
            clickSound.f = clickSound.c().play(clickSound.e, leftVolume, rightVolume, 1, 0, 1f)
        }
        // The menu button is ignored while tiles are still moving.
        if (pButtonSprite === menuButton && !GameLogic.isMoving()) {
            returnToMenu()
        }

    }

    override fun r0() {
        // Clears c0 and turns menuButton.k back on if returnToMenu turned it off.
        c0 = null
        if (!menuButton.k) {
            menuButton.k = true
        }
    }

    override fun t(detector: k8.b_2, pointerId: Int, distanceX: Float, distanceY: Float) {
        // Swipes are dropped until a GAME screen is registered.
        if (Game.getInstance().screenManager.screens[ScreenType.GAME] == null) {
            return
        }
        // The larger axis wins and ties go to the vertical branch: distanceX −50 and distanceY 20
        // give 3, and distanceY −30 with distanceX 10 gives 0.
        val dir: Int = if (Math.abs(distanceX) > Math.abs(distanceY)) {
            if (distanceX > 0) 1 else 3
        } else {
            if (distanceY < 0) 0 else 2
        }
        GameLogic.move(dir)

    }

    override fun c0(detector: k8.b_2, pointerId: Int, distanceX: Float, distanceY: Float) {

    }

    override fun u(detector: k8.b_2, pointerId: Int, distanceX: Float, distanceY: Float) {


    }



    private fun returnToMenu() {
        // While a transition is active, menuButton.k is turned off; r0 turns it on again.
        if (TransitionTracker.activeCount() > 0) {
            menuButton.k = false
        }
        val screenManager = Game.getInstance().screenManager
        val menuScene = Game.getInstance().screenManager.screens[ScreenType.MENU]!!
        // Switches to the MENU screen, which must be registered, since it is read with !!.
        screenManager.setScene(menuScene, false, true, true)
    }

    fun releaseMenuSprite() {
        val sprite = menuSprite
        if (sprite != null) {
            // Detaching is handed to Game's o, while the field is cleared at once so updateMode
            // sees no sprite straight away.
            Game.getInstance().o(DetachSpriteTask(sprite))
            menuSprite = null
        }
    }

    private fun releaseTextureSprite() {
        val sprite = textureSprite
        if (sprite != null) {
            // Same as releaseMenuSprite, but the task passed to o is DetachAndReleaseTask.
            Game.getInstance().o(DetachAndReleaseTask(sprite))
            textureSprite = null
        }
    }

    private fun refreshScore() {
        // Passes TextUtils2.INSTANCE to the tile layer's b0.
        overlayLayer.b0(TextUtils2.INSTANCE)
    }

    override fun s(pScene: w7.e_2, pSceneTouchEvent: i8.a_2): Boolean {
        // Every touch goes to the swipe detector, and true is always returned.
        touchDetector.a(pSceneTouchEvent)
        return true
    }

}
