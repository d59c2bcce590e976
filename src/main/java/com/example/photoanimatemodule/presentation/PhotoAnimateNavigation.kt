package com.example.photoanimatemodule.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.example.photoanimatemodule.R

private data class PhotoAnimateDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/** Preview -> adjustment, with the photo's URI. */
object PreviewNavigation {
    fun create(uri: String): NavDirections =
        PhotoAnimateDirections(R.id.photo_animate_action_preview_to_adjustment, bundleOf("uri" to uri))
}

/** Queue group -> the list of requests in one status (a model.ResponseStatus name). */
object StatusNavigation {
    fun fromStatus(status: String): NavDirections =
        PhotoAnimateDirections(R.id.photo_animate_action_queue_group_to_queue_list, bundleOf("response_status" to status))

    /** A notification's status (ApiBackendDeeplinkData.status) is a ResponseStatus name too. */
    fun fromDeeplink(status: String): NavDirections = fromStatus(status)
}
