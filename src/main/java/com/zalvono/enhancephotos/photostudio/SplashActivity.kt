/*
 * Supplies BaseSplashActivity with a splash screen: its layout, the next activity classes, a
 * remote-config flag and an ad loader built on the interstitial unit. onCreate starts three things
 * together: a MotionLayout that keeps alternating between two states, a Lottie animation whose
 * start and end hooks adjust that transition, and a 5-second counter running from 0 to 98. If the
 * ad load returns an AppOpenAd, it is shown, and its callback stops the counter and sets it to
 * 100. If the root view is not yet attached, the MotionLayout setup waits for attachment.
 */
package com.zalvono.enhancephotos.photostudio

import ads.AppOpenAd
import ads.SplashAdLoader
import adunits.AdUnit
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import base.BaseSplashActivity
import utils.RemoteConfig
import app.databinding2.ActivitySplashMotionBinding

class SplashActivity : BaseSplashActivity() {

    /**
     * One AdUnit serves both the splash ad loader and the direct load in onCreate.
     */
    private val interstitialAd = AdUnit("applovin_interstitial_id")
    lateinit var binding: ActivitySplashMotionBinding

    override fun createContentView(): View {
        binding = ActivitySplashMotionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAdRequired(): Boolean = false

    override fun getMainActivityClass(): Class<*> = MainActivity::class.java

    override fun getOnboardingActivityClass(): Class<*> = OnboardingActivity::class.java

    override fun shouldShowAppOpenForFirstSession(): Boolean {
        // remote config'te flag aktifse true döner
        return RemoteConfig
            .getBoolean("aykonu_show_app_open_for_first_session_enabled")
    }

    override fun createSplashAdLoader(): SplashAdLoader {
        return SplashAdLoader(interstitialAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val motionLayout = binding.root

        // When the root is not yet attached, SplashAttachListener runs the same three steps as
        // setupMotionLayout on the first attach.
        if (motionLayout.isAttachedToWindow) {
            setupMotionLayout(motionLayout)
        } else {
            motionLayout.addOnAttachStateChangeListener(SplashAttachListener(motionLayout, motionLayout, this))
        }

        binding.lottieBottom.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Posted so that the transition change runs on a later main-thread pass instead of
                // inside the Lottie callback.
                binding.root.post { startAnimationTransition(this@SplashActivity) }
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.root.post { finishAnimationTransition(this@SplashActivity) }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The counter text runs from 0 to 98 over 5000 ms. With the accelerate-decelerate curve,
        // the midpoint (2500 ms) gives fraction 0.5, which shows "% 49". It stops at 98 unless
        // completeProgress runs.
        val animator = ValueAnimator.ofInt(0, 98).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 5000
            addUpdateListener { updateProgress(this@SplashActivity, it) }
        }
        animator.start()

        // onAdUnavailable does nothing, so a failed load leaves the counter running on to 98. Only
        // a result that is an AppOpenAd is shown; any other result type is ignored here.
        val adResult = interstitialAd.load(
            this,
            "app_open_enabled",
            null,
            { onAdUnavailable() }
        )

        (adResult as? AppOpenAd)?.show { completeProgress(animator, this@SplashActivity) }
    }

    /**
     * Starts the first forward pass and installs the listener that keeps the layout moving back
     * and forth.
     */
    private fun setupMotionLayout(layout: MotionLayout) {
        layout.setTransition(R.id.transition_start_to_end)
        layout.transitionToEnd()
        layout.setTransitionListener(SplashTransitionListener(this@SplashActivity, layout))
    }

    private fun startAnimationTransition(activity: SplashActivity) {
        activity.binding.root.setTransition(R.id.transition_start, R.id.transition_end)
    }

    private fun finishAnimationTransition(activity: SplashActivity) {
        activity.binding.root.transitionToState(R.id.transition_end_to_start)
        // Restarting Lottie here fires onAnimationStart again, so the start and end hooks repeat
        // for as long as it keeps replaying.
        activity.binding.lottieBottom.playAnimation()
    }

    private fun onAdUnavailable() {}

    companion object {
        private fun updateProgress(activity: SplashActivity, animator: ValueAnimator) {
            activity.binding.txtPercent.text = "% ${animator.animatedValue as Int}"
        }

        private fun completeProgress(animator: ValueAnimator, activity: SplashActivity) {
            // Cancelling stops further update callbacks, so no later animator value overwrites the
            // 100 written next.
            animator.cancel()
            activity.binding.txtPercent.text = "% 100"
        }
    }

    private class SplashTransitionListener(
        private val activity: SplashActivity,
        private val layout: MotionLayout
    ) : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            // Lottie starts only on the transition_start to transition_end pass, and only if it is
            // not already playing, so repeated loops do not restart it partway through.
            if (startId == R.id.transition_start && endId == R.id.transition_end) {
                val lottie = activity.binding.lottieBottom
                if (!lottie.isAnimating) {
                    lottie.playAnimation()
                }
            }
        }

        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

        /**
         * The layout holds at transition_end for 1500 ms before running back, and at
         * transition_start for 200 ms before going forward again. Any other id schedules nothing,
         * which ends the loop.
         */
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            val handler = Handler(Looper.getMainLooper())
            when (currentId) {
                R.id.transition_end -> handler.postDelayed(TransitionEndRunnable(layout), 1500)
                R.id.transition_start -> handler.postDelayed(TransitionStartRunnable(layout), 200)
            }
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
    }

    private class TransitionEndRunnable(private val layout: MotionLayout) : Runnable {
        override fun run() {
            layout.setTransition(R.id.transition_end_to_start)
            layout.transitionToEnd()
        }
    }

    private class TransitionStartRunnable(private val layout: MotionLayout) : Runnable {
        override fun run() {
            layout.setTransition(R.id.transition_start_to_end)
            layout.transitionToEnd()
        }
    }

    private class SplashAttachListener(
        private val view: View,
        private val layout: MotionLayout,
        private val activity: SplashActivity
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(attachedView: View) {
            // The listener removes itself first, so the setup runs only on the first attach.
            view.removeOnAttachStateChangeListener(this)
            layout.setTransition(R.id.transition_start_to_end)
            layout.transitionToEnd()
            layout.setTransitionListener(SplashTransitionListener(activity, layout))
        }

        override fun onViewDetachedFromWindow(detachedView: View) {}
    }
}
