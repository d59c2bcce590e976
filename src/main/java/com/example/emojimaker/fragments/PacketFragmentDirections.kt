package com.example.emojimaker.fragments

import navigation.ActionOnlyNavDirections
import navigation.NavigationDirections
import resources.R

abstract class PacketFragmentDirections {
    companion object {
        /**
         * No arguments are passed; only the action id is carried.
         */
        fun actionPacketFragmentToEmojiCreateFragment(): NavigationDirections =
                ActionOnlyNavDirections(R.id.action_packetFragment_to_emojiCreateFragment)
    }
}
