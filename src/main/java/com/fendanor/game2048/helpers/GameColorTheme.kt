package com.fendanor.game2048.helpers

import kotlinx.serialization.Serializable

/**
 * A colour theme as exported and imported (JSON). The colour tables map each tile value to its
 * colour; themeMod is the GameTheme the palette runs on.
 */
@Serializable
data class GameColorTheme(
    val version: String,
    val themeName: String,
    val colorBackgroundInt: Int,
    val colorFont: Int,
    val colorFontTitle: Int,
    val colorFontScore: Int,
    val colorFontAdding: Int,
    val colorField: Int,
    val colorEmptyTile: Int,
    val tileColorsInt: Map<Int, Int>,
    val textColorsInt: Map<Int, Int>,
    val themeMod: String,
)
