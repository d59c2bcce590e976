/*
 * Supplies an argument-free navigation action from the result screen back to the selection screen.
 * create returns a new ActionOnlyNavDirections on each call.
 */
package lib.module.objectremovermodule.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lib.module.objectremovermodule.R

abstract class GalnoRioResultDirections private constructor() {
  public companion object {
    public fun create(): NavDirections =
        ActionOnlyNavDirections(R.id.object_removerAction_object_removerobjectremoverresultfragment_to_object_remover_moduleobjectremovermoduleselectionfragment)
  }
}
