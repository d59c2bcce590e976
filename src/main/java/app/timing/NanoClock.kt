@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timing

import kotlin.time.TimeMark
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

/**
 * Java cannot name the stdlib's ValueTimeMark box and constructor (their JVM names carry a hyphen):
 * MonotonicTimeSource reaches them here.
 */
object NanoClock {
    object Reading {
        @JvmStatic
        fun wrap(reading: Long): TimeMark = ValueTimeMark(reading)

        @JvmStatic
        fun of(reading: Long): Long = ValueTimeMark(reading).reading
    }
}
