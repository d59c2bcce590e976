/*
 * Lists PhotoItem tiles as TextViews built in code, labelled by id and coloured by isSelected; a
 * tap marks that item alone as selected, redraws the tiles that changed and then passes the item
 * on.
 */
package recycler

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.PhotoItem

/** The animations as tiles; a tap selects that one alone and hands it to [onItemClick]. */
class PhotoAnimateAdapter(private val onItemClick: (PhotoItem) -> Unit) :
    ListAdapter<PhotoItem, PhotoAnimateAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun clearSelection() = select(RecyclerView.NO_POSITION)

    /**
     * Edits the flags on the items held in currentList directly and notifies only the indices
     * whose flag flips; with NO_POSITION (-1) no index matches, so every flag is cleared.
     */
    private fun select(position: Int) {
        currentList.forEachIndexed { i, item ->
            if (item.isSelected != (i == position)) {
                item.isSelected = i == position
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 88 dp in pixels, used as the tile width; at density 2.0 that is 176 px, with a 16 px end
        // margin (176 / 11).
        val size = (parent.resources.displayMetrics.density * 88).toInt()
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT).apply { marginEnd = size / 11 }
            gravity = Gravity.CENTER
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.id
        holder.text.setTextColor(if (item.isSelected) Color.WHITE else Color.DKGRAY)
        holder.text.setBackgroundColor(if (item.isSelected) 0xFF6A3DE8.toInt() else 0xFFDDD6F8.toInt())
        holder.text.setOnClickListener {
            // Read at tap time because the bound position can be stale after list changes;
            // NO_POSITION means the holder is no longer in the list.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                select(at)
                onItemClick(getItem(at))
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<PhotoItem>() {
        override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem == newItem
    }
}
