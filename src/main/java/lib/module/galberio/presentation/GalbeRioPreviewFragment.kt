/*
 * Its only view is a blank View. The work happens in the picker's result callback, which passes
 * the URI on as a string through the navigation directions.
 */
package lib.module.galberio.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import utils.safeNavigateTo

/** The graph's start: picks a photo and opens the adjustment screen with it; no photo closes the module. */
class GalbeRioPreviewFragment : Fragment() {
    /**
     * Registered while the fragment is constructed, which the activity result API requires before
     * the fragment is created.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            activity?.finish()
        } else {
            safeNavigateTo(this, GalbeRioPreviewToAdjustmentDirections) { create(uri.toString()) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only on first creation, so a recreated fragment does not open the picker a second
        // time.
        if (savedInstanceState == null) pickPhoto.launch("image/*")
    }
}
