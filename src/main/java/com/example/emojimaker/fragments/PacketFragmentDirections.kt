/*
 * Supplies one argument-free navigation request that leads from the packet screen to the
 * emoji-create screen.
 */
package com.example.emojimaker.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

abstract class PacketFragmentDirections {
    companion object {
        fun actionPacketFragmentToEmojiCreateFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_packetFragment_to_emojiCreateFragment)
    }
}
