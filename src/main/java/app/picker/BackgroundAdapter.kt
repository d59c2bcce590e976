/*
 * Shows every file in the background asset folder as a tappable thumbnail and tracks one selected
 * row. Each bind decodes the asset into a Drawable. A tap stores the row in selected, passes the
 * Drawable to clickCallback, then rebinds all rows so the tick moves.
 */
package app.picker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameItemBinding

class BackgroundAdapter(
    val context: Context,
    val clickCallback: (Drawable) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    var selected = 0
    /**
     * Listed once, on first use. getItemCount and bindItem both index into it, and !! turns a null
     * listing into an exception.
     */
    val data: Array<String> by lazy {
        context.assets.list("background")!!
    }

    inner class BackgroundViewHolder(val binding: FrameItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            // use closes the asset stream after decoding. createFromStream may return null, which
            // onItemClick checks before calling back.
            val img = context.assets.open("background/" + item).use { Drawable.createFromStream(it, null) }
            binding.imgFrame.setImageDrawable(img)
            binding.imgTick.visibility = if (selected == position) View.VISIBLE else View.GONE
            binding.imgFrame.setOnClickListener { v -> onItemClick(this@BackgroundAdapter, position, img, v) }
        }

        private fun onItemClick(adapter: BackgroundAdapter, position: Int, item: Drawable?, v: View) {
            adapter.selected = position
            if (item != null) {
                adapter.clickCallback(item)
            }
            // The full refresh moves the tick: going from row 0 to row 3, row 0 hides it and row 3
            // shows it. The refresh runs even when the callback was skipped.
            adapter.notifyDataSetChanged()
        }
    }

    fun bindItem(holder: BackgroundViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val binding = FrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = data.size

}
