package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Runs [block] with the fragment's context, or not at all when it is detached. */
fun Fragment.runWithContext(block: (Context) -> Unit) {
    context?.let(block)
}

/** Navigates with the action that [build] makes from [directions], only if the current screen has that action. */
fun <T> Fragment.safeNavigateTo(directions: T, build: T.() -> NavDirections) {
    val action = directions.build()
    val controller = findNavController()
    if (controller.currentDestination?.getAction(action.actionId) != null) controller.navigate(action)
}
