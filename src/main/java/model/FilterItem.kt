package model

/**
 * A colour filter: the picture's saturation is set to [saturation], then each channel is scaled by
 * [red], [green] and [blue].
 */
class FilterItem(private val red: Float, private val green: Float, private val blue: Float, private val saturation: Float = 1f) {
    fun red() = red
    fun green() = green
    fun blue() = blue
    fun saturation() = saturation
}
