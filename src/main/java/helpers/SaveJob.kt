package helpers

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job

/** Starts [job] with the fragment's context; nothing when the fragment is not attached. */
fun Fragment.launchSaveJob(job: (Context) -> Job): Job? = context?.let(job)
