/*
 * Loads mask results once the view is created and hands them to the subclass. A coroutine in the
 * view's lifecycle scope builds a MaskRemoteSource, loads from getSourcePath and getOptions, and
 * passes each emitted list to onItemsLoaded.
 */
package ui.mask

import app.di.BindingFragment
import common.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import model.MaskOptions
import data.MaskRemoteSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class ImageResultFragment(private val inflateFactory: (LayoutInflater) -> ViewBinding) : BindingFragment<ViewBinding>(inflateFactory) {

    abstract fun onItemsLoaded(items: List<*>)
    abstract fun getSourcePath(): String
    abstract fun getOptions(): MaskOptions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.whenContextReady(this) { context ->
            viewLifecycleOwner.lifecycleScope.launch {
                val maskRemoteSource = MaskRemoteSource(context)

                maskRemoteSource.load(getSourcePath(), getOptions())
                    .collectLatest { items ->
                        onItemsLoaded(items)
                    }
            }
        }
    }
}
