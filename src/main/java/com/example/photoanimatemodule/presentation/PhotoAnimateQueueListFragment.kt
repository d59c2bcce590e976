/*
 * Lists the animation requests recorded on the device whose state matches one ResponseStatus, as
 * date and time lines with an optional path. The status comes from the "response_status" argument
 * and also selects the title. The store read runs in a coroutine tied to the view lifecycle. The
 * list and the empty-state text are only filled once that read returns, and only if the binding
 * still exists.
 */
package com.example.photoanimatemodule.presentation

import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.di.BindingFragment
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding
import kotlinx.coroutines.launch
import model.ResponseStatus
import repository.StatusRepository
import java.text.DateFormat
import java.util.Date

/** The requests in one status ("response_status", a ResponseStatus name), newest first, from the status store. */
class PhotoAnimateQueueListFragment :
    BindingFragment<PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding>(PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding::inflate) {

    override fun createBinding() = binding?.apply {
        // A missing argument falls back to COMPLETED. A string that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        val status = ResponseStatus.valueOf(args?.getString("response_status") ?: ResponseStatus.COMPLETED.name)
        txtTitle.setText(
            when (status) {
                ResponseStatus.COMPLETED -> R.string.photo_animate_module_completed
                ResponseStatus.IN_PROGRESS -> R.string.photo_animate_module_in_progress
                ResponseStatus.FAILED -> R.string.photo_animate_module_failed
                ResponseStatus.TIME_OUT -> R.string.photo_animate_module_time_out
            }
        )
        // Captured before launching, so the coroutine never calls requireContext after the
        // fragment detaches.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            // One timestamp for the whole filter, so each record is classified against the same
            // instant.
            val now = System.currentTimeMillis()
            // reversed flips the store's own order.
            val records = StatusRepository(context).getRequests().filter { ResponseStatus.of(it, now) == status }.reversed()
            val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            // The view may have been destroyed during the read, in which case nothing is updated.
            val b = binding ?: return@launch
            b.txtEmpty.visibility = if (records.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            // Each row is the formatted date, plus a second line with the path when one is set. A
            // record without a path gives a single-line row.
            b.listRequests.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
                records.map { format.format(Date(it.date)) + (it.path?.let { path -> "\n$path" } ?: "") })
        }
    }
}
