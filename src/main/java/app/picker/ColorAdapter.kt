/*
 * Lists the colour strings from a string array resource as swatches and enlarges the selected one.
 * A tap records the row in selected, passes its colour string to colorNameCallback, and rebinds
 * every row. The chosen card is then drawn at the large size and the rest at the small size.
 */
package app.picker

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorItemBinding
import app.R

class ColorAdapter(private val context: Context, private val colorNameCallback: (String?) -> Unit) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    inner class ColorViewHolder(val binding: ColorItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            // color[position] is the same string bindItem passed as item. Color.parseColor throws
            // IllegalArgumentException for an entry it cannot parse.
            binding.imgColor.setBackgroundColor(Color.parseColor(color[position]))
            // Size is set on every bind, not only on selection, so a recycled view never keeps the
            // size it had for another row.
            binding.cardView.setLayoutParams(if (selected == position)
                FrameLayout.LayoutParams(large, large, Gravity.CENTER)
            else
                FrameLayout.LayoutParams(small, small, Gravity.CENTER))
            binding.imgColor.setOnClickListener { v -> onItemClick(this@ColorAdapter, position, item, v) }
        }

        private fun onItemClick(adapter: ColorAdapter, position: Int, item: String, v: View) {
            adapter.selected = position
            adapter.colorNameCallback(item)
            adapter.notifyDataSetChanged()
        }
    }

    var selected = 0
    val color by lazy {
        context.resources.getStringArray(R.array.photo_core_module_sticker_color)
    }
    /**
     * getDimension returns pixels as a Float, and toInt drops the fraction, so 99.75 becomes 99.
     * Both values are read once, at construction.
     */
    private val small = context.resources.getDimension(R.dimen.dp_36).toInt()
    private val large = context.resources.getDimension(R.dimen.dp_44).toInt()

    fun bindItem(holder: ColorViewHolder, position: Int) {
        val item = color[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ColorItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = color.size

}
