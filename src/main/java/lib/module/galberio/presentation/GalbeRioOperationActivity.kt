package lib.module.galberio.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.helper.ads.library.core.utils.ConfigKeys
import galberio.R
import model.FaceSwapItem

/**
 * The face-swap (clothes changer) module: hosts its nav graph, which picks a photo first, then
 * offers the templates, uploads both and shows the result.
 */
class GalbeRioOperationActivity : AppCompatActivity() {

    fun configKeys(): ConfigKeys? = IntentCompat.getParcelableExtra(intent, ConfigKeys.intentKey(), ConfigKeys::class.java)

    /** The templates offered: each image with its face, from the module's resources. */
    fun operationData(): List<FaceSwapItem> =
        resources.getStringArray(R.array.face_swap_templates)
            .zip(resources.getStringArray(R.array.face_swap_template_faces)) { image, face -> FaceSwapItem(image, face) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.face_swap_activity)
    }

    companion object {
        fun launch(context: Context, configKeys: ConfigKeys?) {
            context.startActivity(Intent(context, GalbeRioOperationActivity::class.java).putExtra(ConfigKeys.intentKey(), configKeys))
        }
    }
}
