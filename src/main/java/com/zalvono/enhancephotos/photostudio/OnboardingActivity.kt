/*
 * Sets up a three-page onboarding slider on top of OnboardingBaseActivity and drives the
 * foreground's continue button as pages change. createLayers inflates the background and
 * foreground layers and keeps the foreground binding. The callbacks then use that binding to swap
 * between the continue button and a loading view and to relabel the button. The companion builds
 * the slider pages, each with its own animation, title and parallax image, and turns button clicks
 * into either a page advance or finishOnboarding(true). MainActivity is reported as the navigation
 * target.
 */
package com.zalvono.enhancephotos.photostudio

import ads.AdConfig
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.RawRes
import app.di.StringRes
import databinding.BackgroundBinding
import databinding.ForegroundBinding
import databinding.PageBinding
import onboarding.OnboardingBaseActivity
import onboarding.Page
import onboarding.Slider
import utils.ActivityCheck

class OnboardingActivity : OnboardingBaseActivity() {

    /**
     * Assigned only in createLayers; onFinishedLastPage and onSlideChanged read it, so they must
     * not run before createLayers has.
     */
    lateinit var foreground: ForegroundBinding

    // region Abstract Implementations
    override fun createInterstitialAdConfig(): AdConfig = AdConfig("applovin_interstitial_id")


    /**
     * The Nothing? return type means this override can only ever supply null, so no onboarding ad
     * view is bound.
     */
    override fun bindOnboardingAdView(): Nothing? = null

    override fun createLayers() {
        // The background binding is not stored, because nothing here touches the background after
        // it is inflated.
        createBackground(BackgroundBinding::inflate)
        foreground = createForeground(ForegroundBinding::inflate)
    }

    override fun setupViewPagerAndIndicator(): Slider =
        Slider.create(configureSlider)


    override fun getNavigationTargetActivity(): Class<*> = MainActivity::class.java

    // endregion

    // region Lifecycle / UI Callbacks
    override fun onFinishedLastPage() {
        foreground.apply {
            // Acts only when the pager is still sitting on the adapter's last position.
            if (viewPager.currentItem == pagerAdapter.lastPosition()) {
                ActivityCheck.showView(switcherNextButton, btnContinue)
                btnContinue.setText(StringRes.onboarding_start)
            }
        }
    }

    override fun onSwipeOffsetChanged(position: Int, positionOffsetPixels: Float) {
        super.onSwipeOffsetChanged(position, positionOffsetPixels)
    }

    override fun onSlideChanged(position: Int, isLastPage: Boolean, isOnboardingFinished: Boolean) {
        val context = this
        foreground.apply {
            // The listener is replaced on every slide change so that the captured isLastPage
            // always matches the page now showing.
            btnContinue.setOnClickListener { onNextClicked(isLastPage, context, it) }
            if (!isLastPage) {
                ActivityCheck.showView(switcherNextButton, btnContinue)
                btnContinue.setText(StringRes.onboarding_next)
                return
            }
            // Onboarding is already finished, so only the label changes and the switcher keeps
            // whichever child it last showed.
            if (isOnboardingFinished) {
                btnContinue.setText(StringRes.onboarding_start)
                return
            }
            // First arrival on the last page: the value counts from 0 to 100 over 5000 ms. With
            // the accelerate-decelerate curve, at 2500 ms the fraction is 0.5, so the text reads
            // "% 50".
            ValueAnimator.ofInt(0, 100)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animator ->
                        txtPercent.text = "% " + (animator.animatedValue as Int)
                    }
                    duration = 5000
                }
                .start()
            ActivityCheck.showView(switcherNextButton, loadingOnboardingView)
        }
    }
    // endregion

    // region Companion Helpers
    companion object {

        /**
         * Both views move against the swipe offset, and the title moves 1.25 times faster than the
         * foreground. For example, a width of 1080 px and an offset of 0.5 give the title -675 px
         * and the foreground -540 px.
         */
        private fun applyParallaxOffset(page: PageBinding, offset: Float) {
            val title = page.imgTitle
            title.translationX = page.root.width * -offset * 1.25f
            val parallaxFg = page.imgParallaxForeground

            parallaxFg.translationX = -offset * page.root.width

            println("float$offset")
        }

        /**
         * The three setup functions differ only in the bind function they call, and they all
         * attach the same offset handler.
         */
        private fun setupFirstPage(getParallaxOffset: (PageBinding, Float) -> Unit, page: Page.Builder<PageBinding>) {
            page.bindView { bindFirstPage(this) }
            page.applyOffset(getParallaxOffset)
        }

        private fun bindFirstPage(page: PageBinding) {
            page.imgPrincipal.setAnimation(RawRes.onboarding_page_1)
            page.imgTitle.setText(StringRes.onboarding_page_1_title)
            page.imgParallaxForeground.setImageResource((DrawableRes.onboarding_step_1))
        }

        private fun setupSecondPage(getParallaxOffset: (PageBinding, Float) -> Unit, page: Page.Builder<PageBinding>) {
            page.bindView { bindSecondPage(this) }
            page.applyOffset(getParallaxOffset)
        }

        private fun bindSecondPage(page: PageBinding) {
            page.imgPrincipal.setAnimation(RawRes.onboarding_page_2)
            page.imgTitle.setText(StringRes.onboarding_page_2_title)
            page.imgParallaxForeground.setImageResource((DrawableRes.onboarding_step_2))
        }

        private fun setupThirdPage(getParallaxOffset: (PageBinding, Float) -> Unit, page: Page.Builder<PageBinding>) {
            page.bindView { bindThirdPage(this) }
            page.applyOffset(getParallaxOffset)
        }

        private fun bindThirdPage(page: PageBinding) {
            page.imgPrincipal.setAnimation(RawRes.onboarding_page_3)
            page.imgTitle.setText(StringRes.onboarding_page_3_title)
            page.imgParallaxForeground.setImageResource((DrawableRes.onboarding_step_3))
        }

        /**
         * Pages appear in the order of these page calls. All three share one layout and one bind
         * function and differ only in the resources set by their bind functions.
         */
        val configureSlider: Slider.Builder.() -> Unit = {
            val getParallaxOffset: (PageBinding, Float) -> Unit = { page, offset -> applyParallaxOffset(page, offset) }
            page(LayoutRes.layout_onboarding_page, PageBinding::bind) { setupFirstPage(getParallaxOffset, this) }
            page(LayoutRes.layout_onboarding_page, PageBinding::bind) { setupSecondPage(getParallaxOffset, this) }
            page(LayoutRes.layout_onboarding_page, PageBinding::bind) { setupThirdPage(getParallaxOffset, this) }
        }

        fun onNextClicked(
            isLastPage: Boolean,
            context: OnboardingActivity,
            view: View
        ) {
            // Not the last page, so the pager scrolls smoothly to the next item; on the last page
            // the click finishes onboarding instead.
            if (!isLastPage) {
                context.viewPager.setCurrentItem(
                    context.viewPager.currentItem + 1,
                    true
                )
            } else {
                context.finishOnboarding(true)
            }
        }


    }
    // endregion
}
