/*
 * Displays template previews from the given list and passes the tapped TemplateItem to
 * onFrameClickedCallback. This adapter keeps no selected index. The tick follows each item's
 * isSelected flag, and a tap neither changes that flag nor refreshes the list. The tick therefore
 * moves only after the caller updates the items and notifies the adapter.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameItemBinding
import app.image.ImageLoader
import lib.module.photocore.model.TemplateItem

/**
 * The list is held by reference. getItemCount reads its current size, so items added or removed
 * elsewhere show up on the next notify.
 */
class FrameAdapter(private val mImages: ArrayList<TemplateItem>,
                   private val onFrameClickedCallback: (TemplateItem) -> Unit
) : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {

    inner class FrameViewHolder(val binding: FrameItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TemplateItem) {
            ImageLoader.load(
                binding.root.context,
                binding.imgFrame,
                item.preview
            )
            // Set on every bind, so a recycled view never keeps the tick from an earlier item.
            binding.imgTick.visibility = if(item.isSelected) View.VISIBLE else View.GONE
            binding.imgFrame.setOnClickListener { v -> onItemClick(this@FrameAdapter, item, v) }
        }

        private fun onItemClick(adapter: FrameAdapter, item: TemplateItem, v: View?) {
            adapter.onFrameClickedCallback(item)
        }
    }

    fun bindItem(holder: FrameViewHolder, position: Int) {
        holder.bind(mImages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val binding = FrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FrameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount() = mImages.size

}
