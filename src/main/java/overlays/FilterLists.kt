/*
 * Supplies the photo editor's overlay arrays per tab; every tab reuses the same nine Overlay
 * instances, three each of light, texture and weather.
 */
package overlays

import effects.Overlay
import lib.module.photoeditor.R

/** The editor's overlays by tab: light (six tabs), texture and weather (four tabs each). */
object FilterLists {
    private val light = arrayOf(
        Overlay("Glow", R.drawable.photo_editor_module_light_1),
        Overlay("Flare", R.drawable.photo_editor_module_light_2),
        Overlay("Haze", R.drawable.photo_editor_module_light_3),
    )
    private val textures = arrayOf(
        Overlay("Paper", R.drawable.photo_editor_module_texture_1),
        Overlay("Stone", R.drawable.photo_editor_module_texture_2),
        Overlay("Velvet", R.drawable.photo_editor_module_texture_3),
    )
    private val rain = Overlay("Rain", R.drawable.photo_editor_module_weather_rain)
    private val snow = Overlay("Snow", R.drawable.photo_editor_module_weather_snow)
    private val sun = Overlay("Sun", R.drawable.photo_editor_module_weather_sun)

    /**
     * Returns the shared light array itself, not a copy, so writing into it changes what later
     * calls and the other light tabs see.
     */
    fun firstOverlays() = light
    /**
     * Indexes 0, 1 and 2 are Glow, Flare and Haze; each tab function from here builds a fresh
     * array on every call.
     */
    fun secondOverlays() = arrayOf(light[0])
    fun thirdOverlays() = arrayOf(light[1])
    fun fourthOverlays() = arrayOf(light[2])
    fun fifthOverlays() = arrayOf(light[0], light[2])
    fun sixthOverlays() = arrayOf(light[1], light[2])

    /**
     * Like firstOverlays, hands out the shared textures array itself.
     */
    fun basicCategories() = textures
    fun colorCategories() = arrayOf(textures[2])
    fun textureCategories() = arrayOf(textures[0], textures[1])
    fun extraCategories() = arrayOf(textures[1], textures[2])

    /**
     * Builds a new three-element array on every call, unlike firstOverlays and basicCategories.
     */
    fun weatherAll() = arrayOf(rain, snow, sun)
    fun weatherRain() = arrayOf(rain)
    fun weatherSnow() = arrayOf(snow)
    fun weatherSun() = arrayOf(sun)
}
