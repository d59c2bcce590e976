package results

import errors.AdError

/**
 * How an ad request ended: the loaded ad, or the error that stopped it.
 */
sealed class AdLoadResult {
    /** No request has ended yet. */
    object Loading : AdLoadResult()

    class Success(val ad: Any) : AdLoadResult()

    class Failure(val error: AdError) : AdLoadResult()
}
