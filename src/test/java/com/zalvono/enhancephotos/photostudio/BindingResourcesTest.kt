/*
 * Inflates two generated view bindings through an inflater themed with the app theme, and checks
 * that each binding attaches its root where it is asked to and exposes its views under the ids and
 * strings named in IdRes and StringRes.
 */
package com.zalvono.enhancephotos.photostudio

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding2.FragmentBgChangerNoInternetBinding
import app.databinding2.FragmentBgRemoverExitDialogBinding
import app.di.IdRes
import app.di.StringRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingResourcesTest {
    /**
     * Wrapping the application in the app theme lets theme attributes used by the layouts resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BgChangerApp)
    )

    @Test
    fun bindingsInflateTheirLayoutsAndFindViewsByPinnedIds() {
        val parent = RelativeLayout(inflater.context)
        // With attachToParent true, the root is added to parent, so its parent is that same
        // RelativeLayout instance.
        val noInternet = FragmentBgChangerNoInternetBinding.inflate(inflater, parent, true)
        assertSame(parent, noInternet.root.parent)

        // Inflated with no parent; the field ids and the button text must still match the pinned
        // IdRes and StringRes values.
        val exit = FragmentBgRemoverExitDialogBinding.inflate(inflater)
        assertEquals(IdRes.ad_layout, exit.adLayout.id)
        assertEquals(IdRes.btn_exit, exit.btnExit.id)
        assertEquals(inflater.context.getString(StringRes.tap_to_exit), exit.btnExit.text.toString())
    }
}
