/*
 * Previews each font in the FONT list by drawing the same sample text in it, and marks the
 * selected row with the accent colour. A tap stores the row in selected, passes the font resource
 * id to onFontClickedCallback, then refreshes every row. getDefaultFont returns the first entry of
 * FONT, which matches the starting selected value of 0.
 */
package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FontTabItemBinding
import compat.ResourcesHelper.getColor
import app.R

class FontAdapter(private val context: Context, private val onFontClickedCallback: (Int) -> Unit) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    inner class FontViewHolder(val binding: FontTabItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(font: Int, position: Int) {
            binding.txtFilterTab.text = "HelloWorld"
            val color = if (selected == position) R.color.photo_core_module_colorAccent else R.color.photo_core_module_transparent
            // ResourcesCompat.getFont throws Resources.NotFoundException if the id cannot be
            // resolved.
            binding.txtFilterTab.setTypeface(ResourcesCompat.getFont(context, font))
            binding.cardView.setBackgroundColor(getColor(context, color))
            binding.txtFilterTab.setOnClickListener { v -> onItemClick(this@FontAdapter, position, font, v) }
        }

        private fun onItemClick(adapter: FontAdapter, position: Int, font: Int, v: View) {
            adapter.selected = position
            adapter.onFontClickedCallback(font)
            adapter.notifyDataSetChanged()
        }
    }

    var selected = 0
    companion object {
        /**
         * Shared by all instances. Its size is the item count and its indices are the row
         * positions, so reordering it changes which font getDefaultFont returns.
         */
        val FONT = listOf(
            R.font.alegreya_sans,
            R.font.alex_brush,
            R.font.anton,
            R.font.dangrek,
            R.font.frijole,
            R.font.ko_ho,
            R.font.onest,
            R.font.oswald)
    }

    fun getDefaultFont() = FONT[0]

    fun bindItem(holder: FontViewHolder, position: Int) {
        holder.bind(FONT[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding = FontTabItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = FONT.size

}
