/*
 * Lets the user pick up to MAX_PHOTOS images in the system photo picker and, if any were chosen,
 * hands their uri strings to the hosting CollageMainActivity to build a collage.
 */
package ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.di.BindingFragment
import databinding.CollageHomeBinding
import lib.module.collagemodule.CollageMainActivity

/** The collage module's first page: the photos picked here (up to four) go into a collage. */
class HomeFragment : BindingFragment<CollageHomeBinding>(CollageHomeBinding::inflate) {

    /**
     * Registered as a field so it exists before the fragment starts; an empty list means the
     * picker was cancelled.
     */
    private val pickPhotos = registerForActivityResult(PickMultipleVisualMedia(MAX_PHOTOS)) { uris ->
        if (uris.isNotEmpty()) (activity as? CollageMainActivity)?.showCollage(uris.map { it.toString() })
    }

    override fun createBinding() = binding?.apply {
        btnSelectPhotos.setOnClickListener { pickPhotos.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }
    }

    companion object {
        const val MAX_PHOTOS = 4
    }
}
