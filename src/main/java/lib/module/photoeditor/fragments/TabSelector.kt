/*
 * Rebuilds the filter list for a picked tab. It finds the category whose first element equals the
 * position and falls back to the first category. A new FilterAdapter over that category replaces
 * the one on listFiltersType, and then both adapters refresh.
 */
package lib.module.photoeditor.fragments

import lib.module.photocore.PhotoCoreHelper
import app.picker.FilterAdapter

internal class TabSelector(private val fragment: PhotoEditorFragment) : (Int, FilterAdapter) -> Unit {

    override fun invoke(position: Int, tabs: FilterAdapter) {
        val selectedList = PhotoCoreHelper.filterCategories()
            .find { it.first == position }
            ?: PhotoCoreHelper.filterCategories().first()
        fragment.filters = fragment.FilterAdapter(selectedList.second)
        fragment.binding?.listFiltersType?.adapter = fragment.filters
        tabs.notifyDataSetChanged()
        fragment.filters.notifyDataSetChanged()
    }
}
