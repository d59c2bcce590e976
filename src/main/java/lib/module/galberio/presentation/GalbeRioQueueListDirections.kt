package lib.module.galberio.presentation

import android.os.Bundle
import d4.m_2
import galberio.R

abstract class GalbeRioQueueListDirections {
    companion object {
        fun create(filesPath: String?): m_2 {
            return ActionGalbeRioQueueListFragmentToGalbeRioResultFragment(filesPath)
        }
    }

    data class ActionGalbeRioQueueListFragmentToGalbeRioResultFragment(val filesPath: String?) : m_2 {
        val actionId: Int = R.id.action_galbeRioQueueListFragment_to_galbeRioResultFragment

        override fun a(): Int = actionId

        override fun b(): Bundle {
            val bundle = Bundle()
            // This uses the same "files_path" key as the loading-to-result action, so both routes
            // pass the result screen one argument name.
            bundle.putString("files_path", this.filesPath)
            return bundle
        }
    }
}
