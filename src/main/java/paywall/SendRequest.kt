package paywall

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Runs a callback request and returns what its callback receives. */
internal suspend fun <T> sendRequest(block: ((T) -> Unit) -> Unit): T =
    suspendCancellableCoroutine { cont -> block { if (cont.isActive) cont.resume(it) } }
