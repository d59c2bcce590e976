/*
 * Shows the given filter names as tabs. The selected tab is a purple card with white text; the
 * others are transparent with gray text. A tap updates selected, reports the position and this
 * adapter to onFilterNameClicked, then refreshes all tabs. The callback runs before the refresh,
 * so any change it makes to selected is what gets drawn.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FontTabItemBinding
import compat.ResourcesHelper.getColor
import app.R

class FilterAdapter(private val filters: Array<String>,
    private val onFilterNameClicked: (Int, FilterAdapter) -> Unit) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    var selected = 0

    inner class FilterViewHolder(val binding: FontTabItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            binding.txtFilterTab.text = item
            // Both colours are chosen on each bind, so a recycled tab never keeps the highlight of
            // an earlier position.
            val color = if (selected == position) {
                getColor(binding.root.context, R.color.photo_core_module_new_design_purple)
            } else {
                getColor(binding.root.context, R.color.photo_core_module_transparent)
            }
            val txtColor = if (selected == position) {
                getColor(binding.root.context, R.color.photo_core_module_white)
            } else {
                getColor(binding.root.context, R.color.photo_core_module_new_design_gray_text)
            }
            binding.txtFilterTab.setTextColor(txtColor)
            binding.cardView.setCardBackgroundColor(color)
            // position is captured when the row is bound. The full refresh after each tap rebinds
            // every row, which renews that captured value.
            binding.cardView.setOnClickListener { v -> onItemClick(this@FilterAdapter, position, v) }
        }

        private fun onItemClick(adapter: FilterAdapter, position: Int, v: View) {
            adapter.selected = position
            adapter.onFilterNameClicked(position, adapter)
            adapter.notifyDataSetChanged()
        }
    }

    fun bindItem(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FontTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = filters.size

}
