package lib.module.photocore

import decoration.GridDecoration
import utils.ActivityCheck

/**
 * Returns without touching the views unless a creation directory is set; with no creations the
 * empty text shows.
 */
fun updateCreationList(activity: MyCreationActivity) {
    if (activity.creationDirectory == null) return

    val nextView = if (activity.getCreations().size == 0) {
        activity.getViewBinding().txtEmpty
    } else {
        activity.getViewBinding().listCreation
    }

    ActivityCheck.showView(activity.getViewBinding().switcher, nextView)
    val adapter = CreationAdapter(activity.getCreations())

    activity.getViewBinding().listCreation.adapter = adapter
    // The dp_18 dimension is resolved to pixels for this density and truncated to an Int before
    // being passed to GridDecoration, added once however often the list reloads.
    val verticalSpacing = activity.resources.getDimension(R.dimen.dp_18).toInt()
    if (activity.getViewBinding().listCreation.itemDecorationCount == 0) activity.getViewBinding().listCreation.addItemDecoration(
        GridDecoration(2, verticalSpacing, false)
    )
}
