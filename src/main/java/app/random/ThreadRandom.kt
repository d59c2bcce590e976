/*
 * Adapts ThreadLocalRandom to kotlin.random.Random so each calling thread draws from its own
 * generator. The suppression lets the file extend AbstractPlatformRandom, which the standard
 * library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadRandom : AbstractPlatformRandom() {

    /**
     * A getter, not a stored field, so each inherited method fetches the calling thread's
     * generator at call time.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from >= until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

}
