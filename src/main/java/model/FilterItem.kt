package model

/** A colour filter: the red, green and blue scales applied after the [saturation] change. */
class FilterItem(val name: String, private val red: Float, private val green: Float, private val blue: Float, private val saturation: Float) {
    fun red() = red
    fun green() = green
    fun blue() = blue
    fun saturation() = saturation
}
