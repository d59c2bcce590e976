package errors

/**
 * A failed ad request: which ad and ad unit, the network's error code and its message.
 */
class AdError(val adName: String, val adUnitId: String, val code: Int, val message: String?)
