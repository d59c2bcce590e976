package com.zalvono.enhancephotos.photostudio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): starts the manifest's launcher activity, or the activity named
 * by -Dstart.activity, lets the main looper run, follows each activity it starts and prints each
 * screen's activity and visible texts. Onboarding is paged through with its button, and the
 * paywall it then offers is closed with back.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun start() {
        val first = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        if (first != null) {
            walk(Intent().setClassName(RuntimeEnvironment.getApplication(), first))
            return
        }
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(listOf("SplashActivity", "OnboardingActivity", "MainActivity"), walk(launcher))
        println("-- second launch")
        assertEquals(listOf("SplashActivity", "MainActivity"), walk(launcher))
    }

    companion object {
        /** Starts [intent] and each activity that follows; returns the simple names in order. */
        fun walk(intent: Intent, limit: Int = 5): List<String> {
            val names = mutableListOf<String>()
            var next: Intent? = intent
            while (next != null && names.size < limit) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(cls, next).setup().get()
                ShadowLooper.idleMainLooper()
                names += cls.simpleName
                print(activity)
                if (activity is OnboardingActivity) pageThrough(activity)
                next = shadowOf(activity).nextStartedActivity
            }
            return names
        }

        private fun pageThrough(activity: OnboardingActivity) {
            repeat(3) {
                ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
                activity.foreground.btnContinue.performClick()
                ShadowLooper.idleMainLooper()
                if (!activity.isFinishing) print(activity)
            }
            // The paywall offered after onboarding's interstitial: back closes it.
            if (!activity.isFinishing) {
                activity.onBackPressedDispatcher.onBackPressed()
                ShadowLooper.idleMainLooper()
            }
        }

        fun print(activity: Activity) =
            println("== ${activity.javaClass.simpleName}: " + texts(activity.window.decorView).joinToString(" | "))

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** [view] and every view below it. */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The home screen, started and idle. */
        fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

        /** Taps home's settings button and returns the settings screen it shows. */
        fun openSettings(main: MainActivity): SettingsFragment {
            main.binding.btnSettings.performClick()
            ShadowLooper.idleMainLooper()
            return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as SettingsFragment
        }
    }
}
