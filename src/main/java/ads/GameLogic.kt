package ads

import app.game.ScreenConfig
import app.game.ScreenType
import app.game.UndoHistory
import app.game.scene.GameEndListener
import app.game.scene.GameScreen
import app.shader.GameState
import app.shader.GridCell
import app.shader.GridPosition
import app.shader.ThemedTile
import app.shader.TileGrid
import com.fendanor.game2048.Game
import kotlin.random.Random

/**
 * The 2048 rules on a [TileGrid] whose cells are read as tiles[x][y], y = 0 being the top row.
 * Every tile of a move is handed to GameScreen.moveTile, which slides its sprite; the sprite of
 * a merged tile doubles its own value when its merge animation starts.
 */
object GameLogic {
    /** No move is left. */
    @JvmField
    var gameOver = false

    /** A tile reached 2048 in this game. */
    var gameWon = false

    /** The player plays on after the win. */
    var keepPlaying = false

    /** Swipes are taken only while the game screen is current. */
    var isActive = false

    /** The running game differs from the saved one. */
    var pendingFlag = false

    private var grid = TileGrid(4, null)

    private val screen get() = Game.getInstance().screenManager.screens[ScreenType.GAME] as GameScreen

    /** True while the sprites of the last move are still sliding or merging. */
    fun isMoving(): Boolean {
        val sprites = screen.tileSpriteManager!!.activeTiles
        for (i in 0 until sprites.size()) {
            if (sprites.valueAt(i).s?.isEmpty() == false) return true
        }
        return false
    }

    /** The running game as it is saved and undone. */
    fun currentState(): GameState =
        GameState(AppInfo.score, gameOver, gameWon, keepPlaying).also { it.grid = TileGrid(grid) }

    fun newGame() {
        grid = TileGrid(AppInfo.gridSize, null)
        AppInfo.score = 0
        gameOver = false
        gameWon = false
        keepPlaying = false
        UndoHistory.states.clear()
        clearSprites()
        addRandomTile()
        addRandomTile()
        showScores()
        pendingFlag = true
    }

    /**
     * Applies UndoHistory.currentState (leaving the history when it is its last state). A state
     * without tiles starts a new game.
     */
    fun restoreState() {
        val state = UndoHistory.currentState
        if (UndoHistory.states.lastOrNull() === state) UndoHistory.states.removeAt(UndoHistory.states.size - 1)
        val saved = state.grid ?: return newGame()
        grid = TileGrid(saved)
        AppInfo.score = state.score
        gameOver = state.over
        gameWon = state.won
        keepPlaying = state.keepPlaying
        clearSprites()
        for (x in 0 until grid.size) {
            for (y in 0 until grid.size) {
                val cell = grid.tiles[x][y] ?: continue
                placeSprite(x, y, cell.index)
            }
        }
        showScores()
        pendingFlag = true
    }

    /** [dir]: 0 up, 1 right, 2 down, 3 left. */
    fun move(dir: Int) {
        if (!isActive || gameOver || (gameWon && !keepPlaying) || isMoving()) return
        val dx = if (dir == 1) 1 else if (dir == 3) -1 else 0
        val dy = if (dir == 2) 1 else if (dir == 0) -1 else 0
        val size = grid.size
        val result = TileGrid(size, null)
        val merged = HashSet<GridCell>()
        val absorbed = ArrayList<GridCell>()
        var gained = 0
        var changed = false
        // Tiles nearest the wall they move to go first, so the others stop against them.
        for (i in 0 until size) {
            for (j in 0 until size) {
                val x = if (dx == 1) size - 1 - i else i
                val y = if (dy == 1) size - 1 - j else j
                val cell = grid.tiles[x][y] ?: continue
                var tx = x
                var ty = y
                while (inside(tx + dx, ty + dy) && result.tiles[tx + dx][ty + dy] == null) {
                    tx += dx
                    ty += dy
                }
                val next = if (inside(tx + dx, ty + dy)) result.tiles[tx + dx][ty + dy] else null
                // A tile merges once per move.
                if (next != null && next.index == cell.index && next !in merged) {
                    next.index *= 2
                    gained += next.index
                    merged.add(next)
                    absorbed.add(moved(cell, next.column, next.row))
                    changed = true
                } else {
                    result.tiles[tx][ty] = moved(cell, tx, ty)
                    if (tx != x || ty != y) changed = true
                }
            }
        }
        if (!changed) return

        UndoHistory.save(currentState())
        // The sprite that stays in a merged cell is handed over before the one that merges into it.
        for (x in 0 until size) {
            for (y in 0 until size) {
                val cell = result.tiles[x][y] ?: continue
                screen.moveTile(cell, cell in merged, false)
            }
        }
        for (cell in absorbed) screen.moveTile(cell, false, true)
        val pool = screen.tileSpriteManager!!
        synchronized(pool) {
            val previous = pool.activeTiles
            pool.activeTiles = pool.recycledTiles
            pool.recycledTiles = previous
            previous.clear()
        }
        grid = result
        AppInfo.score += gained
        if (gained > 0) showGain(gained)
        addRandomTile()
        showScores()
        pendingFlag = true

        var ended = false
        if (!gameWon && merged.any { it.index >= 2048 }) {
            gameWon = true
            ended = true
        }
        if (!canMove()) {
            gameOver = true
            ended = true
        }
        if (ended) {
            // The result dialog opens once the move's animations have ended.
            val gameScreen = screen
            if (gameScreen.t_3 == null) gameScreen.t_3 = n7.d_2(4)
            gameScreen.t_3.add(p7.b_2(ScreenConfig.moveDuration + 2 * ScreenConfig.mergeDuration, false, GameEndListener(gameScreen)))
        }
    }

    private fun inside(x: Int, y: Int) = x >= 0 && y >= 0 && x < grid.size && y < grid.size

    /** [cell] at its new cell, remembering where it came from. */
    private fun moved(cell: GridCell, x: Int, y: Int): GridCell {
        val tile = GridCell(GridPosition(x, y), cell.index)
        tile.anchor = cell.position
        return tile
    }

    private fun canMove(): Boolean {
        if (grid.emptyCells.isNotEmpty()) return true
        for (x in 0 until grid.size) {
            for (y in 0 until grid.size) {
                val value = grid.tiles[x][y]!!.index
                if (x + 1 < grid.size && grid.tiles[x + 1][y]!!.index == value) return true
                if (y + 1 < grid.size && grid.tiles[x][y + 1]!!.index == value) return true
            }
        }
        return false
    }

    /** A 2 (nine times in ten) or a 4 on a random empty cell. */
    private fun addRandomTile() {
        val empty = grid.emptyCells
        if (empty.isEmpty()) return
        val position = empty[Random.nextInt(empty.size)]
        val value = if (Random.nextFloat() < 0.9f) 2 else 4
        grid.tiles[position.column][position.row] = GridCell(position, value)
        placeSprite(position.column, position.row, value)
    }

    private fun clearSprites() {
        val pool = screen.tileSpriteManager!!
        synchronized(pool) {
            for (i in 0 until pool.activeTiles.size()) {
                val sprite = pool.activeTiles.valueAt(i)
                sprite.s?.clear()
                sprite.E(1f)
                pool.g(sprite)
            }
            pool.activeTiles.clear()
            pool.recycledTiles.clear()
        }
    }

    private fun placeSprite(x: Int, y: Int, value: Int) {
        val gameScreen = screen
        val pool = gameScreen.tileSpriteManager!!
        val sprite = pool.e() as ThemedTile
        if (sprite.parent == null) gameScreen.overlayLayer.f0(sprite)
        sprite.k = true
        sprite.l = false
        sprite.n = false
        sprite.E(1f)
        sprite.v = ScreenConfig.columnX[x]
        sprite.w = ScreenConfig.rowY[y]
        sprite.updateEffect()
        sprite.setTileIndex(value)
        synchronized(pool) { pool.activeTiles.put(x * 10 + y, sprite) }
    }

    private fun showScores() {
        if (AppInfo.score > AppInfo.bestScore) AppInfo.bestScore = AppInfo.score
        screen.scoreValueText.u0(AppInfo.score.toString())
        screen.bestValueText.u0(AppInfo.bestScore.toString())
    }

    /** "+N" rises from the score and fades. */
    private fun showGain(gained: Int) {
        val gameScreen = screen
        val text = gameScreen.floatingTextPool!!.e()
        if (text.parent == null) gameScreen.scoreBackground.f0(text)
        text.u0("+$gained")
        text.k = true
        text.l = false
        text.riseModifier.i()
        text.Q(text.riseModifier)
    }
}
