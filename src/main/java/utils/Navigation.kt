package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import extensions.safeNavigateTo as navigateIfPossible

/** Navigates by the directions [block] makes from [factory], only when the current destination has that action. */
fun <T> safeNavigateTo(fragment: Fragment, factory: T, block: T.() -> NavDirections) {
    if (fragment.isAdded) fragment.navigateIfPossible(factory, block)
}
