/*
 * Provides a DialogFragment base whose view comes from a ViewBinding factory. onCreateView
 * inflates the binding, onViewCreated then calls the subclass's createBinding, and onDestroyView
 * clears it, so binding is non-null only while the view exists.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding>(
    private val inflateFactory: (LayoutInflater) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    open val binding: VB? get() = _binding

    var args: Bundle? = null

    /**
     * Pops only when a previous back stack entry exists, so the start destination is never popped
     * off.
     */
    fun navigateBackIfPossible() {
        if (NavHostFragment.findNavController(this).previousBackStackEntry != null) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_Theme_AppCompat_Light);
        args = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateFactory(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the old view hierarchy after
        // its view is destroyed.
        _binding = null
    }

    // Called in OnViewCreated
    abstract fun createBinding(): ViewBinding?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBinding()
    }
}
