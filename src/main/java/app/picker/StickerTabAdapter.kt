/*
 * Draws a fixed row of six category icons and tracks which one is selected. Each bind colours a
 * cell by comparing its position with selectedTab. A tap stores the position, passes it to
 * onTabSelectedCallback and rebinds every cell so the highlight moves.
 */
package app.picker

import app.R
import compat.ResourcesHelper.getColor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorItemBinding

class StickerTabAdapter(
    private val onTabSelectedCallback: ((Int) -> Unit)
) : RecyclerView.Adapter<StickerTabAdapter.TabViewHolder>() {
    var selectedTab = 0
    /**
     * The icons are in the same order as categories in StickerAssetAdapter, so a reported position
     * can be used as its categoryIndex; for example, 1 selects "cat".
     */
    private val tabIcons =
        arrayOf(
            R.drawable.photo_core_module_sticker_emoji,
            R.drawable.photo_core_module_sticker_cat,
            R.drawable.photo_core_module_sticker_dog,
            R.drawable.photo_core_module_sticker_chicken,
            R.drawable.photo_core_module_sticker_text,
            R.drawable.photo_core_module_sticker_tusk
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun getItemCount(): Int = tabIcons.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(tabIcons[position], position)
    }

    inner class TabViewHolder(val binding: ColorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(iconRes: Int, position: Int) {
            // The hint colour marks the selected tab and black marks the rest, so exactly one cell
            // is lit when selectedTab is 0 to 5.
            binding.cardView.setBackgroundColor(
                getColor(binding.root.context, 
                    if (selectedTab == position) R.color.photo_core_module_hint else R.color.photo_core_module_black
                )
            )

            binding.imgColor.setImageResource(iconRes)

            binding.imgColor.setOnClickListener {
                // selectedTab is set before the callback, so code running inside the callback
                // already sees the new tab.
                this@StickerTabAdapter.selectedTab = position
                onTabSelectedCallback.invoke(position)
                // Rebinding all six cells is what clears the previous highlight.
                this@StickerTabAdapter.notifyDataSetChanged()
            }
        }
    }
}
