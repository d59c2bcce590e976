/*
 * Offers a fixed list of crop ratio labels and reports the tapped row's index to
 * onResizeClickedCallback. The selected label is drawn in the accent colour and the others in
 * white. Each tap updates selected before calling back, then rebinds all rows. The receiver gets
 * only the index, which it maps against this order: 0 is Original and 1 is Free.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResizeItemBinding
import compat.ResourcesHelper.getColor
import app.R

class ResizeAdapter(private val onResizeClickedCallback: (Int) -> Unit) : RecyclerView.Adapter<ResizeAdapter.ResizeViewHolder>() {

    inner class ResizeViewHolder(val binding: ResizeItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            binding.itemResize.text = item
            val color = if (selected == position) R.color.photo_core_module_colorAccent else R.color.photo_core_module_white
            binding.itemResize.setTextColor(getColor(binding.root.context, color))
            binding.layout.setOnClickListener { v -> onItemClick(this@ResizeAdapter, position, v) }
        }

        private fun onItemClick(adapter: ResizeAdapter, position: Int, v: View) {
            adapter.selected = position
            adapter.onResizeClickedCallback(position)
            adapter.notifyDataSetChanged()
        }
    }

    var selected = 0
    /**
     * Labels take the form width:height, so 16:9 is sixteen units wide to nine high. Index 2 (1:1)
     * is the first fixed ratio.
     */
    var options = arrayOf(
        "Original",
        "Free",
        "1:1",
        "4:5",
        "2:3",
        "3:2",
        "3:4",
        "4:3",
        "1:2",
        "2:1",
        "9:16",
        "16:9"
    )

    fun bindItem(holder: ResizeViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResizeViewHolder {
        val binding = ResizeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResizeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = options.size

}
