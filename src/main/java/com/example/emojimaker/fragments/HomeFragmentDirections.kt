/*
 * Supplies the navigation requests that start from the home screen. One request leads to emoji
 * creation and has no arguments. The other leads to emoji assignment and carries an optional
 * EmojiObject under the key "emoji", packed when arguments is read.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.os.Parcelable
import com.example.emojimaker.data.objects.EmojiObject
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R
import java.io.Serializable

abstract class HomeFragmentDirections {
    data class ActionHomeFragmentToEmojiAssignFragment(
        val emoji: EmojiObject?
    ) : NavDirections {
        override val actionId: Int = R.id.action_HomeFragment_to_emojiAssignFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on EmojiObject's type, so every read of arguments for any emoji,
                // null included, takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    result.putParcelable("emoji", this.emoji as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    result.putSerializable("emoji", this.emoji)
                } else {
                    // This throws on each read of arguments when EmojiObject implements neither
                    // interface, so navigation with this request fails.
                    throw UnsupportedOperationException(EmojiObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * argument Bundle.
         */
        fun actionFirstFragmentToEmojiCreateFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_FirstFragment_to_emojiCreateFragment)

        fun actionHomeFragmentToEmojiAssignFragment(emoji: EmojiObject?): NavDirections =
                ActionHomeFragmentToEmojiAssignFragment(emoji)
    }
}
