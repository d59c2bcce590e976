package remoteconfig

object RemoteConfigMaps {

    /** The defaults that [block] puts, each value keeping its own type. */
    fun defaultMap(block: MutableMap<String, Any>.() -> Unit): Map<String, Any> =
        LinkedHashMap<String, Any>().apply(block)
}
