package app.photocore

import lib.module.photocore.R

/** The photo-core lists' colours. */
object ColorResources {
    @JvmField val photo_core_module_new_design_purple = R.color.photo_core_module_new_design_purple
    @JvmField val photo_core_module_transparent = R.color.photo_core_module_transparent
    @JvmField val photo_core_module_white = R.color.photo_core_module_white
    @JvmField val photo_core_module_new_design_gray_text = R.color.photo_core_module_new_design_gray_text
}
