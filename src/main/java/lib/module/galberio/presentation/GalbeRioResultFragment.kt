/*
 * Adds one ImageView per file to the result list when the binding is built, in path order, and
 * Glide loads each file into its view; adjustViewBounds keeps each image's aspect ratio.
 */
package lib.module.galberio.presentation

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.di.BindingFragment
import com.bumptech.glide.Glide
import galberio.R
import java.io.File

/** Shows the result files of the folder in "files_path". */
class GalbeRioResultFragment : BindingFragment<ViewBinding>({ inflater -> inflater.inflate(R.layout.face_swap_result, null).let { ViewBinding { it } } }) {

    override fun createBinding(): ViewBinding? {
        // Without the list view the binding comes back unchanged and no images are added.
        val list = binding?.root?.findViewById<LinearLayout>(R.id.face_swap_result_list) ?: return binding
        // A missing argument, or a path that cannot be listed, gives an empty array, so no image
        // views are added.
        val files = args?.getString("files_path")?.let { File(it).listFiles() }.orEmpty().sorted()
        for (file in files) {
            val image = ImageView(requireContext()).apply {
                adjustViewBounds = true
                contentDescription = file.name
            }
            list.addView(image)
            Glide.with(this).load(file).into(image)
        }
        return binding
    }
}
