/*
 * Shows the sticker images from one asset folder and reports the one the user taps. The folder is
 * chosen once, when the adapter is built. Each bind decodes its file and highlights the cell whose
 * position equals selectedPosition.
 */
package app.picker

import app.R
import compat.ResourcesHelper.getColor
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorItemBinding

class StickerAssetAdapter(
    val context: Context,
    val categoryIndex: Int,
    private val onStickerClickCallback: ((Drawable) -> Unit)
) : RecyclerView.Adapter<StickerAssetAdapter.StickerViewHolder>() {
    var selectedPosition = 0
    val categories = arrayOf("emoji", "cat", "dog", "chicken", "texts", "tusk")
    /**
     * This list is read only once, at construction. A categoryIndex outside 0 to 5 throws here,
     * and getItemCount always returns this list's size.
     */
    private val stickerFiles = context.assets.list(categories[categoryIndex])

    override fun getItemCount(): Int = stickerFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(stickerFiles[position], position)
    }

    inner class StickerViewHolder(val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            // The asset is reopened and decoded on every bind. use closes the stream after
            // decoding, and sticker is null when the file cannot be decoded.
            val sticker = context.assets.open(categories[categoryIndex] + "/$item").use { Drawable.createFromStream(it, null) }
            binding.cardView.setBackgroundColor(
                getColor(context, 
                    if (selectedPosition == position) R.color.photo_core_module_colorAccent else R.color.photo_core_module_transparent
                )
            )


            binding.imgColor.setImageDrawable(sticker)
            binding.imgColor.setOnClickListener {
                // The selection is stored even when sticker is null, but the callback fires only
                // for a decoded Drawable.
                selectedPosition = position
                if (sticker != null) {
                    onStickerClickCallback.invoke(sticker)
                }

                // Rebinds every cell, so the old cell loses the accent colour and the new one
                // gains it.
                this@StickerAssetAdapter.notifyDataSetChanged()
            }
        }
    }
}
