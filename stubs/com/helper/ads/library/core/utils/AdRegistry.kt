// Stand-in for the ads helper library's registry of ad format clients: one per placement key.
package com.helper.ads.library.core.utils

import ads.loader.AdItem

class AdRegistry private constructor() {
    private val items = HashMap<String, AdItem>()

    fun getAdItem(placement: String?): AdItem? = placement?.let { items.getOrPut(it) { AdItem(it) } }

    companion object {
        val instance = AdRegistry()
    }
}
