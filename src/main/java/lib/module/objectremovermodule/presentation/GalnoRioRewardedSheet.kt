/*
 * Shows a bottom sheet that loads a rewarded ad for a placement, animates a load percentage, and
 * reports the user's choice through a fragment result. A caller opens it with one of the companion
 * helpers. onViewCreated asks AdPresenter for the placement's ad and, when that is a RewardedAd,
 * hands it to showRewardedAd, which rewires the single button for each load state. The result is
 * published under request key KEY_REQUEST_REWARDED_CLICK_STATE: the WATCHED value comes from the
 * ad's show callback, and the DISMISS value comes from close taps. While loading, the bar climbs
 * until it passes 0.85 and pauses; once the ad is loaded it jumps to 100%.
 */
package lib.module.objectremovermodule.presentation

import ad.loader.RewardedAd
import ads.rewarded.AdLoadState
import ads.rewarded.AdPresenter
import ads.rewarded.RewardAdLoader
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lib.module.objectremovermodule.R
import lib.module.objectremovermodule.databinding.RewardedSheetBinding
import utils.ActivityCheck

@Suppress("PrivatePropertyName")
class GalnoRioRewardedSheet : BottomSheetDialogFragment() {

    private val logTag = "GalnoRioRewardedDi"

    /**
     * Set by the companion helpers before show and passed to AdPresenter.showAd in onViewCreated;
     * it may be null.
     */
    var placement: String? = null
    /**
     * Inflated on first access, which is in onCreateView; every later access reuses the same
     * views, so all listeners and loader callbacks act on that one layout.
     */
    private val binding: RewardedSheetBinding by lazy {
        RewardedSheetBinding.inflate(layoutInflater)
    }

    /**
     * Dismisses even after instance state has been saved, then publishes resultKey under one
     * string used as both the request key and the bundle key; a listener registered for that
     * request key reads it back.
     */
    private fun dismissWithResult(resultKey: String) {
        this.dismissAllowingStateLoss()
        setFragmentResult(
            "KEY_REQUEST_REWARDED_CLICK_STATE",
            bundleOf("KEY_REQUEST_REWARDED_CLICK_STATE" to resultKey)
        )
    }

    /**
     * Each load-state branch replaces the button's click listener, so only the action for the
     * latest state runs. Retry calls this again with the same ad, which resets the bar to 0 and
     * starts a new loader.
     */
    private fun showRewardedAd(activity: Activity, ad: RewardedAd) {
        binding.progress.setProgress(0f)

        RewardAdLoader(
            activity,
            viewLifecycleOwner,
            null,
            ad
        ).awaitLoad { value ->
            when (value) {
                // A failure keeps the title, hides the animation layout and turns the button into
                // a retry that re-enters this method.
                AdLoadState.AdFailedState -> {
                    binding.tvBtn.setText(R.string.object_remover_module_retry)
                    binding.layoutLottie.isVisible = false

                    Toast.makeText(
                        activity,
                        R.string.object_remover_module_ad_load_failed,
                        Toast.LENGTH_SHORT
                    ).show()

                    binding.btn.setOnClickListener {
                        showRewardedAd(activity, ad)
                    }
                }

                AdLoadState.AdLoadedState -> {
                    binding.tvBtn.setText(R.string.object_remover_module_watch_ads)
                    binding.progress.setProgress(1f)
                    binding.tvProgress.text = "100%"
                    // The bar is already at 1 and shows 100%; the animation layout stays on screen
                    // for half a second before it is hidden.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { binding.layoutLottie.isVisible = false },
                        500L
                    )

                    // The ad can only be watched from this state, and its show callback dismisses
                    // the sheet with the WATCHED result.
                    binding.btn.setOnClickListener {
                        ad.show(
                            activity,
                            "object_remover_rewarded"
                        ) {
                            dismissWithResult("KEY_REQUEST_REWARDED_CLICKED_WATCHED")
                        }
                    }
                }

                // While loading, the animation plays and a no-op listener replaces any earlier
                // one, so taps do nothing.
                AdLoadState.AdLoadingState -> {
                    binding.tvBtn.setText(R.string.object_remover_module_loading)
                    binding.layoutLottie.isVisible = true
                    binding.progress.playAnimation()
                    binding.btn.setOnClickListener {

                    }
                }

                // No ad can be provided, so the button closes the sheet and reports DISMISS
                // instead of retrying.
                AdLoadState.AdUnavailableState -> {
                    binding.layoutLottie.isVisible = false
                    binding.tvTitle.setText(R.string.object_remover_module_try_again_later)
                    binding.tvSubTitle.setText(R.string.object_remover_module_we_can_not_provide_any_ad_right_now)
                    binding.tvBtn.setText(R.string.object_remover_module_close)

                    Toast.makeText(
                        activity,
                        R.string.object_remover_module_ad_load_failed,
                        Toast.LENGTH_SHORT
                    ).show()

                    binding.btn.setOnClickListener {
                        dismissWithResult("KEY_REQUEST_REWARDED_CLICKED_DISMISS")
                    }
                }

                // A timeout differs from a failure only in the titles shown; the button still
                // retries with the same ad.
                AdLoadState.AdTimeoutState -> {
                    binding.tvTitle.setText(R.string.object_remover_module_try_again_later)
                    binding.tvSubTitle.setText(R.string.object_remover_module_ad_load_timeout)
                    binding.layoutLottie.isVisible = false
                    binding.tvBtn.setText(R.string.object_remover_module_retry)

                    Toast.makeText(
                        activity,
                        R.string.object_remover_module_ad_load_failed,
                        Toast.LENGTH_SHORT
                    ).show()

                    binding.btn.setOnClickListener {
                        showRewardedAd(activity, ad)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    /**
     * The style is set before super.onCreate so that it is already in place when the dialog is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(
            STYLE_NORMAL,
            R.style.GalnoRioModuleTheme_BottomSheetDialogStyle
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * The dialog window exists once super.onStart has run, so it is widened to full width here; a
     * null dialog or window skips this step.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt yields 0 for a missing key or a stored null id, so only a real resource id
        // replaces the subtitle.
        arguments?.getInt("KEY_BUNDLE_MESSAGE")?.let { id ->
            if (id != 0) binding.tvSubTitle.setText(id)
        }


        // Runs the progress animation at 0.2 speed so the percentage climbs slowly while the ad
        // loads.
        binding.progress.setSpeed(0.2F)

        // Each frame writes the animated fraction as a percentage: 0.42 becomes 42%, and a value
        // that is not a Float counts as 1 and shows 100%.
        binding.progress.addAnimatorUpdateListener { va ->
            val animatedValue = va.animatedValue as? Float ?: 1F
            binding.tvProgress.text = "${(animatedValue * 100).toInt()}%"
            // log message, built but not emitted
            "animated value = $animatedValue"
            // Once the value passes 0.85, for example 0.9, the bar is paused.
            if (animatedValue > 0.85F) {
                binding.progress.pauseAnimation()
            }
        }
        binding.tvBtn.setText(R.string.object_remover_module_loading)
        // Until the loader reports a state, the button does nothing.
        binding.btn.setOnClickListener {

        }

        val activity = activity
        // The ad is requested only while the host activity passes ActivityCheck, and only a
        // RewardedAd result goes on to showRewardedAd.
        if (ActivityCheck.isAvailable(activity) && activity is Activity) {
            AdPresenter(
                activity = activity,
                onComplete = {
                }
            ).showAd(placement).apply {
                if (this is RewardedAd) {
                    showRewardedAd(activity, this)
                }
            }

        }

        // The close icon reports DISMISS in every state, including while the ad is still loading.
        binding.ivClose.setOnClickListener {
            dismissWithResult("KEY_REQUEST_REWARDED_CLICKED_DISMISS")
        }
    }

    companion object {

        /**
         * Creates a new sheet with the placement and the optional subtitle id, then shows it on
         * the activity's support fragment manager under tag.
         */
        fun showFromActivity(
            activity: FragmentActivity,
            placement: String?,
            tag: String,
            @StringRes
            bundleMessage: Int? = null,
        ) {
            GalnoRioRewardedSheet().apply {
                this.placement = placement
                // The placement goes in a property, while the string resource id goes in arguments;
                // a null id is stored as null.
                arguments = bundleOf(
                    "KEY_BUNDLE_MESSAGE" to bundleMessage
                )
            }.show(
                activity.supportFragmentManager,
                tag
            )
        }

        /**
         * Same setup as showFromActivity, but for a caller that already holds a FragmentManager.
         */
        fun showFromManager(
            fragmentManager: FragmentManager,
            placement: String?,
            tag: String,
            @StringRes
            bundleMessage: Int? = null,
        ) {
            GalnoRioRewardedSheet().apply {
                this.placement = placement
                arguments = bundleOf(
                    "KEY_BUNDLE_MESSAGE" to bundleMessage
                )
            }.show(
                fragmentManager,
                tag
            )
        }
    }
}
