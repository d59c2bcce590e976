package lib.module.photocore

import decoration.GridDecoration
import sizes.Dimens
import utils.switchTo

/**
 * Returns without touching the views unless a creation directory is set and at least one creation
 * is loaded.
 */
fun updateCreationList(activity: MyCreationActivity) {
    if (activity.creationDirectory == null) return

    if (activity.getCreations().isEmpty()) return

    val nextView = if (activity.getCreations().size == 0) {
        activity.getViewBinding().txtEmpty
    } else {
        activity.getViewBinding().listCreation
    }

    activity.getViewBinding().switcher.switchTo(nextView)
    val adapter = lib.module.photocore.CreationAdapter(activity.getCreations())

    activity.getViewBinding().listCreation.adapter = adapter
    // The dp_18 dimension is resolved to pixels for this density and truncated to an Int before
    // being passed to GridDecoration.
    val verticalSpacing = activity.resources.getDimension(Dimens.dp_18).toInt()
    activity.getViewBinding().listCreation.addItemDecoration(
        GridDecoration(2, verticalSpacing, false)
    )
}
