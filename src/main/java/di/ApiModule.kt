package di

import android.content.Context
import api.BackendApi
import resources.R

/** Provides the processing server's client; the server's base address is a setting kept on the device. */
object ApiModule {
    val provider = Provider()

    class Provider {
        fun provideApi(context: Context): BackendApi = BackendApi(context.applicationContext, baseUrl(context))

        /** The address set with [setBaseUrl], else the build's api_backend_base_url (null when neither is set). */
        fun baseUrl(context: Context): String? =
            prefs(context).getString(KEY_BASE_URL, null)
                ?: context.getString(R.string.api_backend_base_url).ifBlank { null }

        fun setBaseUrl(context: Context, url: String) {
            prefs(context).edit().putString(KEY_BASE_URL, url).apply()
        }

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    private const val PREFS = "api_backend"
    private const val KEY_BASE_URL = "base_url"
}
