package com.example.emojimaker.data.objects

import java.io.Serializable

/**
 * An emoji the emoji maker's Directions pass on under "emoji" (put in the Bundle as Serializable).
 */
data class EmojiObject(val path: String) : Serializable
