package sizes

/** The photo-core module's dimension resources. */
object Dimens {
    const val dp_18 = lib.module.photocore.R.dimen.dp_18
}
