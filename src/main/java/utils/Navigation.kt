package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates by the directions [block] makes from [factory], only when the current destination has that action. */
fun <T> safeNavigateTo(fragment: Fragment, factory: T, block: T.() -> NavDirections) {
    if (!fragment.isAdded) return
    val controller = fragment.findNavController()
    val directions = factory.block()
    if (controller.currentDestination?.getAction(directions.actionId) != null) controller.navigate(directions)
}
