package lib.module.galberio.presentation

import android.os.Bundle
import d4.m_2
import galberio.R

abstract class GalbeRioAdjustmentToLoadingDirections {
    companion object {
        fun create(uri: String, destUrl: String, destType: String): m_2 {
            return GalbeRioActionAdjustmentToLoading(uri, destUrl, destType)
        }
    }

    data class GalbeRioActionAdjustmentToLoading(
        val uri: String,
        val destUrl: String,
        val destType: String
    ) : m_2 {
        val actionId: Int = R.id.face_swap_action_adjustment_to_loading

        override fun a(): Int = actionId

        /**
         * The bundle keys are snake_case while the properties are camelCase, so the receiving
         * screen must read "uri", "dest_url" and "dest_type" exactly.
         */
        override fun b(): Bundle {
            val result = Bundle()
            result.putString("uri", this.uri)
            result.putString("dest_url", this.destUrl)
            result.putString("dest_type", this.destType)
            return result
        }
    }
}
