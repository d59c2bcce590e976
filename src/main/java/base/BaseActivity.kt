package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is the binding made by [inflate]; [binding] is set in onCreate.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB

    /** Applies the screen's theme overlays; runs before the content view is made. */
    open fun applyTheme() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        configureWindow()
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Window set-up that has to come before the content view (window flags and features). */
    protected open fun configureWindow() {}
}
