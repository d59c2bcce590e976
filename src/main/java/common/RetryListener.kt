/*
 * A single-method callback for a retry action, implementable by a Kotlin lambda.
 */
package common

fun interface RetryListener {
    fun onRetry()
}
