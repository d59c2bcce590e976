/*
 * Binds each file to a row: Glide loads the image and the title shows the file name. The row and
 * its delete icon call back into MyCreationActivity, which must be the context of the item views.
 */
package lib.module.photocore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreationItemBinding
import com.bumptech.glide.Glide
import java.io.File
import utils.ImageSaver

/** The cells of My Creations: a tap opens the image in the preview, the bin deletes it. */
class CreationAdapter(private val items: List<File>) : RecyclerView.Adapter<CreationAdapter.Holder>() {

    class Holder(val binding: CreationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CreationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = items[position]
        val activity = holder.itemView.context as MyCreationActivity
        Glide.with(holder.binding.imgCreation).load(file).into(holder.binding.imgCreation)
        holder.binding.txtTitle.text = file.name
        holder.binding.root.setOnClickListener {
            // Opens the preview with the URI ImageSaver.shareUri gives for the file, plus the
            // activity's config keys and directory type.
            ShowImageActivity.start(activity, ImageSaver.shareUri(activity, file).toString(), activity.configKeys, activity.directoryType)
        }
        holder.binding.imgDlt.setOnClickListener {
            file.delete()
            // Rather than removing just this row, the adapter asks the activity to reload, which
            // relaunches loading of the whole file list.
            activity.reload()
        }
    }
}
