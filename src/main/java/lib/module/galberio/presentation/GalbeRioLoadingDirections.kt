package lib.module.galberio.presentation

import android.os.Bundle
import d4.m_2
import galberio.R

abstract class GalbeRioLoadingDirections {
    companion object {
        fun create(filesPath: String?): m_2 {
            return GalbeRioActionLoadingToResult(filesPath)
        }
    }

    data class GalbeRioActionLoadingToResult(val filesPath: String?) : m_2 {
        val actionId: Int = R.id.face_swap_action_loading_to_result

        override fun a(): Int = actionId

        override fun b(): Bundle {
            val bundle = Bundle()
            // filesPath may be null; putString still stores the key "files_path" with a null value
            // rather than leaving it out.
            bundle.putString("files_path", this.filesPath)
            return bundle
        }
    }
}
