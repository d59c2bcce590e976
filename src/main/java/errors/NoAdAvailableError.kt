package errors

/** An ad request that the network could not fill. */
class NoAdAvailableError(adName: String, adUnitId: String) : AdError(adName, adUnitId, 204, "no ad available")
