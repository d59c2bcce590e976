package lib.module.galberio.presentation

import android.os.Bundle
import d4.m_2
import galberio.R

abstract class GalbeRioPreviewToAdjustmentDirections {
    companion object {
        fun create(uri: String): m_2 {
            return GalbeRioActionPreviewToAdjustment(uri)
        }
    }

    /**
     * Only uri is in the constructor, so equality and copy ignore actionId.
     */
    data class GalbeRioActionPreviewToAdjustment(val uri: String) : m_2 {
        val actionId: Int = R.id.face_swap_action_preview_to_adjustment

        override fun a(): Int = actionId

        override fun b(): Bundle {
            val bundle = Bundle()
            bundle.putString("uri", this.uri)
            return bundle
        }
    }
}
