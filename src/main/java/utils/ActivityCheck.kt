package utils

import android.app.Activity
import android.view.View
import android.widget.ViewAnimator

/** Checks before touching an activity, and switching the child a ViewAnimator shows. */
object ActivityCheck {

    /** True for an activity that is neither finishing nor destroyed. */
    fun isAvailable(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    fun showView(switcher: ViewAnimator, child: View?) {
        val index = switcher.indexOfChild(child)
        if (index >= 0 && switcher.displayedChild != index) switcher.displayedChild = index
    }
}
