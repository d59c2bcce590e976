/*
 * Switches the editor's option list between four overlay category lists according to the selected
 * tab index. Each branch builds an OptionAdapter over one FilterLists list bound to
 * overlayTexture, installs it on listOptions, and then passes the same list and view to the
 * fragment's applyOverlay.
 */
package lib.module.photoeditor.fragments

import app.picker.FilterAdapter
import photoeditor.ui.PhotoEditorBinding
import overlays.FilterLists

class CategoryAdapterSetter(
    private val binding: PhotoEditorBinding,
    private val fragment: PhotoEditorFragment,
) : (Int, FilterAdapter) -> Unit {
    override fun invoke(index: Int, tabs: FilterAdapter) {
        // fragment.apply makes applyOverlay resolve on the PhotoEditorFragment passed to the
        // constructor.
        fragment.apply {
            when (index) {
                1 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.colorCategories(),
                            binding.overlayTexture,
                        )
                    // FilterLists.colorCategories() is called a second time here rather than
                    // reused from the adapter.
                    applyOverlay(binding.overlayTexture, FilterLists.colorCategories())
                }

                2 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.textureCategories(),
                            binding.overlayTexture,
                        )
                    applyOverlay(binding.overlayTexture, FilterLists.textureCategories())
                }

                3 -> {
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.extraCategories(),
                            binding.overlayTexture,
                        )
                    applyOverlay(binding.overlayTexture, FilterLists.extraCategories())
                }

                else -> {
                    // Any index other than 1, 2 or 3, such as 0 or 7, lands here, so the basic
                    // categories are the default.
                    binding.listOptions.adapter =
                        OptionAdapter(
                            FilterLists.basicCategories(),
                            binding.overlayTexture,
                        )
                    applyOverlay(binding.overlayTexture, FilterLists.basicCategories())
                }
            }
        }
    }
}
