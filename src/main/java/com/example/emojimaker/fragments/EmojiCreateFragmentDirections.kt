/*
 * Builds the navigation request from the emoji-create screen to the emoji-assign screen, carrying
 * one optional EmojiObject under the key "emoji". The companion factory wraps the emoji in a data
 * class whose action id and argument Bundle are read by the navigation controller.
 */
package com.example.emojimaker.fragments

import android.os.Bundle
import android.os.Parcelable
import com.example.emojimaker.data.objects.EmojiObject
import androidx.navigation.NavDirections
import resources.R
import java.io.Serializable

abstract class EmojiCreateFragmentDirections {
    data class ActionEmojiCreateFragmentToEmojiAssignFragment(
        val emoji: EmojiObject?
    ) : NavDirections {
        override val actionId: Int = R.id.action_emojiCreateFragment_to_emojiAssignFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so later changes to the
                // emoji reference are not shared with earlier Bundles.
                val result = Bundle()
                // The branch depends on EmojiObject's class, not on the value, so a null emoji
                // still goes through the Parcelable or Serializable path and is stored as null.
                if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    result.putParcelable("emoji", this.emoji as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EmojiObject::class.java)) {
                    result.putSerializable("emoji", this.emoji)
                } else {
                    throw UnsupportedOperationException(EmojiObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToEmojiAssignFragment(emoji: EmojiObject?): NavDirections =
                ActionEmojiCreateFragmentToEmojiAssignFragment(emoji)
    }
}
