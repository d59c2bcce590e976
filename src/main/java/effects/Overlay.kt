package effects

import androidx.annotation.DrawableRes

/** An image laid over the photo (a light leak, a texture, weather). */
class Overlay(val name: String, @DrawableRes val drawable: Int)
