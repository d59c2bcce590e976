package model

/**
 * A colour filter: the picture's saturation is set to [saturation], then each channel is scaled by
 * [red], [green] and [blue].
 */
class FilterItem(val name: String, private val red: Float, private val green: Float, private val blue: Float, private val saturation: Float = 1f) {
    /** A filter known by its place in a list rather than by name. */
    constructor(red: Float, green: Float, blue: Float, saturation: Float = 1f) : this("", red, green, blue, saturation)

    fun red() = red
    fun green() = green
    fun blue() = blue
    fun saturation() = saturation
}
