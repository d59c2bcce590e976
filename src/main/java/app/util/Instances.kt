package app.util

import U9.a_2
import h9.f_2

/**
 * Ignores the receiver; the result comes from f_2.l() alone.
 */
fun a_2.getInstance2(): f_2 = f_2.l()
