package onboarding

import ads.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import premium.PremiumHost
import utils.RemoteConfig

/**
 * Onboarding: a background layer, the pager of the slider's pages and a foreground layer. The
 * first time the last page is reached, the subclass gets [onFinishedLastPage] after
 * [LAST_PAGE_DELAY_MS]; [finishOnboarding] remembers that onboarding is done and opens
 * [getNavigationTargetActivity] (after the interstitial and, if remote config says so, the paywall).
 */
abstract class OnboardingBaseActivity : AppCompatActivity() {

    abstract fun createInterstitialAdConfig(): AdConfig

    /** A view to hold a native ad under the pages, or null for none. */
    abstract fun bindOnboardingAdView(): View?

    abstract fun createLayers()

    abstract fun setupViewPagerAndIndicator(): Slider

    abstract fun getNavigationTargetActivity(): Class<*>

    abstract fun onFinishedLastPage()

    abstract fun onSlideChanged(position: Int, isLastPage: Boolean, isOnboardingFinished: Boolean)

    open fun onSwipeOffsetChanged(position: Int, positionOffsetPixels: Float) {}

    private lateinit var layers: FrameLayout
    lateinit var viewPager: ViewPager2
    lateinit var pagerAdapter: PagerAdapter

    /** Set once the last page has been reached and its wait is over. */
    private var lastPageFinished = false
    private var lastPageReached = false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layers = FrameLayout(this)
        viewPager = ViewPager2(this)
        setContentView(layers)
        layers.addView(viewPager, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        createLayers()
        bindOnboardingAdView()
        pagerAdapter = PagerAdapter(setupViewPagerAndIndicator().pages)
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onSwipeOffsetChanged(position, positionOffsetPixels.toFloat())
                pagerAdapter.applyOffsets(position, positionOffset)
            }

            override fun onPageSelected(position: Int) = onPageShown(position)
        })
    }

    private fun onPageShown(position: Int) {
        val isLastPage = position == pagerAdapter.lastPosition()
        onSlideChanged(position, isLastPage, lastPageFinished)
        if (isLastPage && !lastPageReached) {
            lastPageReached = true
            handler.postDelayed({
                lastPageFinished = true
                onFinishedLastPage()
            }, LAST_PAGE_DELAY_MS)
        }
    }

    fun <T : ViewBinding> createBackground(factory: (LayoutInflater) -> T): T =
        factory(layoutInflater).also { layers.addView(it.root, 0, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }

    fun <T : ViewBinding> createForeground(factory: (LayoutInflater) -> T): T =
        factory(layoutInflater).also { layers.addView(it.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }

    /** Marks onboarding as done; with [showAd] the interstitial runs before the next screen. */
    fun finishOnboarding(showAd: Boolean) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(KEY_FINISHED, true).apply()
        val next = { openTarget() }
        if (showAd) createInterstitialAdConfig().show(this) { offerPremium(next) } else next()
    }

    /** After the interstitial the paywall comes first when remote config turns it on. */
    private fun offerPremium(next: () -> Unit) {
        val host = application as? PremiumHost
        if (host != null && RemoteConfig.getBoolean("subscribe_enable") &&
            RemoteConfig.getBoolean("show_paywall_after_tutor_inters")
        ) host.showPremium(this, next) else next()
    }

    private fun openTarget() {
        if (isFinishing) return
        val target = Intent(this, getNavigationTargetActivity())
        intent.extras?.let { target.putExtras(it) }
        startActivity(target)
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    class PagerAdapter(private val pages: List<Page<*>>) : RecyclerView.Adapter<PagerAdapter.Holder>() {
        private val shown = mutableMapOf<Int, ViewBinding>()

        class Holder(val root: View) : RecyclerView.ViewHolder(root)

        fun lastPosition() = pages.size - 1

        override fun getItemCount() = pages.size

        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(pages[viewType].layout, parent, false)
            view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            shown[position] = pages[position].bindView(holder.root)
        }

        /** The page at [position] is [offset] widths to the left; the next one follows it. */
        fun applyOffsets(position: Int, offset: Float) {
            shown[position]?.let { pages[position].applyOffset(it, offset) }
            shown[position + 1]?.let { pages[position + 1].applyOffset(it, offset - 1) }
        }
    }

    companion object {
        const val LAST_PAGE_DELAY_MS = 5000L
        private const val PREFS = "onboarding"
        private const val KEY_FINISHED = "finished"

        fun isFinished(context: Context): Boolean =
            context.getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_FINISHED, false)
    }
}
