package lib.module.galberio.presentation

import android.os.Bundle
import d4.m_2
import galberio.R

abstract class GalbeRioQueueStatusDirections {
    companion object {
        fun create(responseStatus: String): m_2 {
            return ActionGalbeRioQueueStatusFragmentToGalbeRioQueueFragment(responseStatus)
        }
    }

    data class ActionGalbeRioQueueStatusFragmentToGalbeRioQueueFragment(val responseStatus: String) : m_2 {
        val actionId: Int = R.id.action_galbeRioQueueStatusFragment_to_galbeRioQueueFragment

        override fun a(): Int = actionId

        override fun b(): Bundle {
            val bundle = Bundle()
            // The receiving screen must read the status under this exact "response_status" key.
            bundle.putString("response_status", this.responseStatus)
            return bundle
        }
    }
}
