package app.game.scene

import app.shader.ThemedTile

/**
 * Reapplies the number colour of every tile after ScreenConfig's text colours changed.
 */
object TileColorUpdater : s7.c_2 {
    override fun a(pEntity: Any?) {
        if (pEntity is ThemedTile) pEntity.mLabel.setNumber(pEntity.mLabel.number)
    }
}
