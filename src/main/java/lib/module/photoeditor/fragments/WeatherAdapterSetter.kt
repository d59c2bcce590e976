/*
 * Switches the option list between four weather overlay lists according to the selected tab index:
 * 1 is rain, 2 is snow, 3 is sun, and any other value shows all. Each branch builds an
 * OptionAdapter over the chosen list bound to overlayWeather and installs it on listOptions. It
 * then gives the same list and view to the fragment's applyOverlay.
 */
package lib.module.photoeditor.fragments

import app.picker.FilterAdapter
import photoeditor.ui.PhotoEditorBinding
import overlays.FilterLists

class WeatherAdapterSetter(
    private val binding: PhotoEditorBinding,
    private val fragment: PhotoEditorFragment,
) : (Int, FilterAdapter) -> Unit {
    override fun invoke(index: Int, tabs: FilterAdapter) {
        // apply lets applyOverlay resolve on the fragment passed in.
        fragment.apply {
            when (index) {
                1 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.weatherRain(),
                            binding.overlayWeather,
                        )
                    // The list is fetched again here, and the same overlayWeather view is passed
                    // as to the adapter.
                    applyOverlay(binding.overlayWeather, FilterLists.weatherRain())
                }

                2 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.weatherSnow(),
                            binding.overlayWeather,
                        )
                    applyOverlay(binding.overlayWeather, FilterLists.weatherSnow())
                }

                3 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.weatherSun(),
                            binding.overlayWeather,
                        )
                    applyOverlay(binding.overlayWeather, FilterLists.weatherSun())
                }

                else -> {
                    // Indexes other than 1 to 3, for example 0, fall through to the full weather
                    // list.
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.weatherAll(),
                            binding.overlayWeather,
                        )
                    applyOverlay(binding.overlayWeather, FilterLists.weatherAll())
                }
            }
        }
    }
}
