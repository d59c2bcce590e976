/*
 * Builds a MaskRepository around the API ApiModule.provider gives for a context.
 */
package injection

import android.content.Context
import data.MaskRepository
import di.ApiModule

object MaskRepositoryFactory {
    fun create(context: Context) = MaskRepository(ApiModule.provider.provideApi(context))
}
