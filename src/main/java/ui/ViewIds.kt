package ui

import com.zalvono.enhancephotos.photostudio.R

/** The collage module's view ids. */
object ViewIds {
    @JvmField val fragment_container = R.id.fragment_container
}
