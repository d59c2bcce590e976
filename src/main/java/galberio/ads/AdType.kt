package galberio.ads

/** The ad the face-swap Done button shows before the work starts. */
enum class AdType { INTERS, REWARDED }
