package resources

/** The photo-animate rewarded dialog's resources. */
object AttrRes {
    @JvmField val photo_animate_module_rewarded_pop_up = R.attr.photo_animate_module_rewarded_pop_up
    @JvmField val photo_animate_module_rewarded_img = R.attr.photo_animate_module_rewarded_img
}

object DrawableRes {
    @JvmField val photo_animate_img_fail = R.drawable.photo_animate_img_fail
    @JvmField val photo_animate_ic_video = R.drawable.photo_animate_ic_video
}

object StringRes {
    @JvmField val photo_animate_module_loading_text = R.string.photo_animate_module_loading_text
    @JvmField val photo_animate_module_please_watch = R.string.photo_animate_module_please_watch
    @JvmField val photo_animate_module_watch = R.string.photo_animate_module_watch
    @JvmField val photo_animate_module_retry = R.string.photo_animate_module_retry
    @JvmField val photo_animate_module_retry_desc = R.string.photo_animate_module_retry_desc
    @JvmField val photo_animate_module_out_of_service = R.string.photo_animate_module_out_of_service
}
