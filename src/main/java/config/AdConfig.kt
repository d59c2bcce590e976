package config

/**
 * The ads configuration the loaders share.
 */
class AdConfig

object AdConfigHolder {
    private val config = AdConfig()

    fun instance(): AdConfig = config
}
