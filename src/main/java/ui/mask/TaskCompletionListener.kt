/*
 * Bridges a Play services Task to a coroutine continuation, resuming it with the task's result on
 * success and with null on failure.
 */
package ui.mask

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskCompletionListener<T>(private val continuation: Continuation<T?>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (!task.isSuccessful) {
            continuation.resume(null)
            return
        }
        continuation.resume(task.result)
    }

}
