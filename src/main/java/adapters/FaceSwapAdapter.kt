/*
 * Shows the face-swap templates as square, centre-cropped Glide images; the selection lives in
 * each item's isSelected flag, set in place by a tap or cleared by clearSelection, which calls no
 * callback.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvono.enhancephotos.photostudio.R
import model.FaceSwapItem

/** The face-swap templates; a tap marks that one alone selected (framed) and reports it. */
class FaceSwapAdapter(private val onItemClick: (FaceSwapItem) -> Unit) :
    ListAdapter<FaceSwapItem, FaceSwapAdapter.Holder>(Diff) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The side is dp_10 times seven in pixels, e.g. 210 px when dp_10 is 30 px.
         */
        val size = parent.resources.getDimensionPixelSize(R.dimen.dp_10) * 7
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // Holders are recycled, so padding and background are set on every bind; a selected item's
        // padding lets the accent background show around the image as a frame.
        val pad = if (item.isSelected) holder.image.resources.getDimensionPixelSize(R.dimen.dp_2) * 2 else 0
        holder.image.setPadding(pad, pad, pad, pad)
        holder.image.setBackgroundResource(if (item.isSelected) R.color.face_swap_accent else 0)
        holder.image.isSelected = item.isSelected
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        holder.image.setOnClickListener {
            // Only the tapped object, compared by reference, stays selected; the flags change on
            // the listed objects themselves, so no diff sees it and the full rebind redraws every
            // frame.
            currentList.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
            onItemClick(item)
        }
    }

    fun clearSelection() {
        currentList.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    private object Diff : DiffUtil.ItemCallback<FaceSwapItem>() {
        override fun areItemsTheSame(oldItem: FaceSwapItem, newItem: FaceSwapItem) = oldItem.imageUrl == newItem.imageUrl
        override fun areContentsTheSame(oldItem: FaceSwapItem, newItem: FaceSwapItem) = oldItem == newItem
    }
}
