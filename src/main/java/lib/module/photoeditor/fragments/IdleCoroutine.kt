package lib.module.photoeditor.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that does nothing.
 */
internal class IdleCoroutine {

    /**
     * Keeps the same run(scope) shape as the other coroutine bodies.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun run(scope: CoroutineScope) {
        // intentionally no-op
    }
}
