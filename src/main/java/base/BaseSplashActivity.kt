package base

import ads.SplashAdLoader
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import onboarding.OnboardingBaseActivity

/**
 * The launcher: shows [createContentView], runs the splash ad, then opens onboarding on the first
 * run and the main screen on later runs. The launch intent's extras go on to the next screen.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    abstract fun createContentView(): View

    abstract fun isAdRequired(): Boolean

    abstract fun getMainActivityClass(): Class<*>

    abstract fun getOnboardingActivityClass(): Class<*>

    open fun shouldShowAppOpenForFirstSession(): Boolean = false

    abstract fun createSplashAdLoader(): SplashAdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        val firstRun = !OnboardingBaseActivity.isFinished(this)
        // The first session shows the ad only when required or when the remote flag allows it.
        val showAd = isAdRequired() || !firstRun || shouldShowAppOpenForFirstSession()
        // Posted, so the subclass finishes its own onCreate before the next screen starts.
        Handler(Looper.getMainLooper()).post {
            createSplashAdLoader().load(this, showAd) { openNext(firstRun) }
        }
    }

    private fun openNext(firstRun: Boolean) {
        if (isFinishing) return
        val target = if (firstRun) getOnboardingActivityClass() else getMainActivityClass()
        val next = Intent(this, target)
        intent.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
