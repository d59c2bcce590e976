/*
 * Holds three required string navigation arguments, stored under result_uri, original_uri and
 * result_file_path, and restores them from a Bundle through fromBundle. The keys are read in that
 * order, and the first one that is absent or null throws IllegalArgumentException, so a returned
 * object always has all three values non-null.
 */
package galnorio

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalnoRioResultDialogFragmentArgs(
    val resultUri: String,
    val originalUri: String,
    val resultFilePath: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalnoRioResultDialogFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(GalnoRioResultDialogFragmentArgs::class.java.classLoader)
            val __arg_resultUri: String
            if (bundle.containsKey("result_uri")) {
                __arg_resultUri = bundle.getString("result_uri") ?: throw IllegalArgumentException("Argument \"result_uri\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"result_uri\" is missing and does not have an android:defaultValue")
            }

            val __arg_originalUri: String
            if (bundle.containsKey("original_uri")) {
                __arg_originalUri = bundle.getString("original_uri") ?: throw IllegalArgumentException("Argument \"original_uri\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"original_uri\" is missing and does not have an android:defaultValue")
            }

            val __arg_resultFilePath: String
            if (bundle.containsKey("result_file_path")) {
                __arg_resultFilePath = bundle.getString("result_file_path") ?: throw IllegalArgumentException("Argument \"result_file_path\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"result_file_path\" is missing and does not have an android:defaultValue")
            }

            // Argument order must match the constructor: result URI, original URI, then file path.
            return GalnoRioResultDialogFragmentArgs(__arg_resultUri, __arg_originalUri, __arg_resultFilePath)
        }
    }
}
