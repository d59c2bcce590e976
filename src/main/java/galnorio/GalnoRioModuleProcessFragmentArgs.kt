/*
 * Carries one required string navigation argument stored under the key img_uri_str, and rebuilds
 * it from a Bundle through fromBundle, which throws rather than returning a partial object.
 */
package galnorio

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalnoRioModuleProcessFragmentArgs(
    val imgUriStr: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalnoRioModuleProcessFragmentArgs {
            bundle.setClassLoader(GalnoRioModuleProcessFragmentArgs::class.java.classLoader)
            val __arg_imgUriStr: String
            if (bundle.containsKey("img_uri_str")) {
                // A present key holding null fails here, while an absent key fails in the else
                // branch; there is no default value.
                __arg_imgUriStr = bundle.getString("img_uri_str") ?: throw IllegalArgumentException("Argument \"img_uri_str\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"img_uri_str\" is missing and does not have an android:defaultValue")
            }

            return GalnoRioModuleProcessFragmentArgs(__arg_imgUriStr)
        }
    }
}
