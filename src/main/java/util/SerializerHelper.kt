package util

/**
 * Handed to a screen's b0: the engine visits every entity below it, and each entity's own b0
 * override reapplies its colours from ScreenConfig. Nothing else is done per entity.
 */
class SerializerHelper : s7.c_2 {
    override fun a(pEntity: Any?) {}
}
