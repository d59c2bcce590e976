// Stand-in for the ads helper library's registry of ad format clients: every placement has one.
package com.helper.ads.library.core.utils

import ads.loader.AdItem

class AdRegistry {
    fun getAdItem(placement: String?): AdItem? = placement?.let { AdItem(it) }

    companion object {
        val instance = AdRegistry()
    }
}
