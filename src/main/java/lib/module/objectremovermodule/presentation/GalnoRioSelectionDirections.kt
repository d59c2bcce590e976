/*
 * Builds the navigation action from the selection screen to the processing screen. create wraps
 * the chosen image's URI string in a private data class and exposes it only as NavDirections. The
 * class writes that string into a new Bundle whenever its arguments are read.
 */
package lib.module.objectremovermodule.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import lib.module.objectremovermodule.R

abstract class GalnoRioSelectionDirections private constructor() {
  private data class ToGalnoRioProcessAction(
    public val imgUriStr: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.object_remover_moduleAction_object_remover_moduleobjectremovermoduleselectionfragment_to_object_remover_moduleobjectremovermoduleprocessfragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "img_uri_str" key is the only argument this action carries.
        result.putString("img_uri_str", this.imgUriStr)
        return result
      }

    public override fun toString(): String =
        "GalnoRioModuleActionGalnoRioModuleobjectremovermoduleselectionfragmentToGalnoRioModuleobjectremovermoduleprocessfragment(imgUriStr=" +
            imgUriStr + ")"
  }

  public companion object {
    public fun create(imgUriStr: String): NavDirections = ToGalnoRioProcessAction(imgUriStr)
  }
}
