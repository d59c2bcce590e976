/*
 * Builds the navigation action that carries an image uri and a destination url from the adjustment
 * screen to the loading screen. The factory wraps both strings in a NavDirections whose argument
 * bundle is rebuilt on each read. Equality and hashing use both strings, so two actions with the
 * same values compare and hash alike.
 */
package com.example.photoanimatemodule.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.photoanimatemodule.R

/**
 * The private constructor stops this class from being created, so it serves only as a namespace
 * for the nested action and its factory.
 */
abstract class PhotoAnimateActions private constructor() {
    class AdjustmentToLoadingAction(
        val uri: String,
        val destUrl: String
    ) : NavDirections {
        override val actionId = R.id.photo_animate_action_adjustment_to_loading

        /**
         * A new Bundle is built on every access, under the keys "uri" and "dest_url", so edits to
         * a returned bundle never reach the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri", this.uri)
                result.putString("dest_url", this.destUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdjustmentToLoadingAction) return false

            if (uri != other.uri) return false
            if (destUrl != other.destUrl) return false

            return true
        }

        /**
         * Combines the two hashes in the same order that equals compares them, so equal actions
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + destUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "PhotoAnimateActionAdjustmentToLoading(" +
                "uri=$uri, " +
                "destUrl=$destUrl)"
        }
    }

    companion object Factory {
        fun create(uri: String, destUrl: String): NavDirections {
            return AdjustmentToLoadingAction(uri, destUrl)
        }
    }
}
