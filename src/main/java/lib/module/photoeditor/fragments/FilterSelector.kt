/*
 * Handles a pick in the blend category picker. The position chooses one of six overlay arrays from
 * FilterLists. A new EffectAdapter over that array replaces the listBlend adapter, and the
 * fragment then applies the same array to overlayLight.
 */
package lib.module.photoeditor.fragments

import photoeditor.ui.PhotoEditorBinding
import effects.Overlay
import overlays.FilterLists
import app.picker.FilterAdapter

internal class FilterSelector(
    private val binding: PhotoEditorBinding,
    private val fragment: PhotoEditorFragment,
) : (Int, FilterAdapter) -> Unit {

    override fun invoke(position: Int, tabs: FilterAdapter) {
        // Positions 0 to 5 map to the six lists in order; any other value, for example 6 or -1,
        // falls back to the first list.
        val filterList: Array<Overlay> = when (position) {
            0 -> FilterLists.firstOverlays()
            1 -> FilterLists.secondOverlays()
            2 -> FilterLists.thirdOverlays()
            3 -> FilterLists.fourthOverlays()
            4 -> FilterLists.fifthOverlays()
            5 -> FilterLists.sixthOverlays()
            else -> FilterLists.firstOverlays()
        }
        val adapter = fragment.EffectAdapter(filterList, binding.overlayLight)
        binding.listBlend.adapter = adapter
        fragment.applyOverlay(
            binding.overlayLight,
            filterList,
        )
    }
}
