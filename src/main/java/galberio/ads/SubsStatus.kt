package galberio.ads

/** What the subscription dialog shows: loading the rewarded ad, watch it, retry, or no ad to be had. */
enum class SubsStatus { Loading, Watch, Retry, Failed, OutOfService }
