/*
 * Builds the navigation action that takes a processed image to the result screen. The companion's
 * create wraps three strings in a private data class and returns it only as NavDirections. Each
 * time its arguments getter is read, it packs those strings into a new Bundle under fixed keys.
 */
package lib.module.objectremovermodule.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import lib.module.objectremovermodule.R

/**
 * With a private constructor this class is never instantiated, so only the companion's create is
 * used.
 */
abstract class GalnoRioProcessDirections private constructor() {
  private data class ToGalnoRioResultAction(
    public val resultUri: String,
    public val originalUri: String,
    public val resultFilePath: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.object_removerAction_object_remover_moduleobjectremovermoduleprocessfragment_to_object_removerobjectremoverresultfragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("result_uri", this.resultUri)
        result.putString("original_uri", this.originalUri)
        result.putString("result_file_path", this.resultFilePath)
        return result
      }

    public override fun toString(): String =
        "GalnoRioActionGalnoRioModuleobjectremovermoduleprocessfragmentToObjectRemoverobjectremoverresultfragment(resultUri=" +
            resultUri + ", originalUri=" + originalUri + ", resultFilePath=" + resultFilePath + ")"
  }

  public companion object {
    public fun create(
      resultUri: String,
      originalUri: String,
      resultFilePath: String,
    ): NavDirections = ToGalnoRioResultAction(resultUri, originalUri, resultFilePath)
  }
}
