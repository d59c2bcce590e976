/*
 * Shows the user's own image next to a list of face swap items and moves on to the loading screen
 * once an item is chosen and the ad step for the resolved ad type finishes. Tapping an item shows
 * its preview and reveals the Done buttons. The selection lives only in the adapter's current list
 * until proceed() copies it into the activity-scoped view model; navigateToLoading() then reads it
 * back from there. Every ad path ends in proceed(). The view model is initialized in onCreate only
 * when the host is GalbeRioOperationActivity.
 */
package lib.module.galberio.presentation

import adapters.FaceSwapAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.di.BindingFragment
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.AdsApplicationListener
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.FaceSwapHelper
import core.R as CoreR
import databinding.FaceSwapAdjustmentBinding
import galberio.R
import galberio.ads.AdType
import galberio.ads.AdTypeResolver
import galberio.ads.GalbeRioRewardedListener
import galberio.ads.RewardAdLoader
import galberio.ads.RewardedAccessChecker
import galberio.ads.RewardedAdLauncher
import galberio.ads.SubsDialogFragment
import galberio.ads.SubsListener
import galberio.ads.SubsStatus
import galberio.ads.SubsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.FaceSwapItem
import operation.FaceSwapAdjustmentFragmentArgs
import operation.FaceSwapAdjustmentViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ad.loader.RewardedAd
import utils.ActivityCheck
import utils.AdsChecker
import utils.hasNoAds
import utils.safeNavigateTo
import utils.spacingDecoration

class GalbeRioAdjustmentFragment : BindingFragment<FaceSwapAdjustmentBinding>(FaceSwapAdjustmentBinding::inflate) {
    private val subsViewModel by viewModels<SubsViewModel>()
    /**
     * Resolved once, on first use, and then reused by both onDoneClicked and the rewarded-ad
     * preload in onViewCreated.
     */
    private val adType by lazy { AdTypeResolver().resolveAdType() }
    /**
     * Scoped to the activity, so the item stored by selectItem is read back from the same instance
     * by navigateToLoading.
     */
    private val viewModel by activityViewModels<FaceSwapAdjustmentViewModel>()
    private val fragmentArgs by navArgs<FaceSwapAdjustmentFragmentArgs>()
    private val dp2 by lazy { resources.getDimension(CoreR.dimen.dp_2).toInt() }
    private val dp8 by lazy { resources.getDimension(CoreR.dimen.dp_8) }
    private val dp10 by lazy { resources.getDimension(CoreR.dimen.dp_10).toInt() }
    /**
     * Item click reveals the Done buttons hidden in createBinding and drops the card stroke that
     * marks the user's own image. It does nothing once the view binding is gone.
     */
    private val adapter = FaceSwapAdapter { item ->
        binding?.apply {
            btnDoneTop.visibility = View.VISIBLE
            btnDoneBottom.visibility = View.VISIBLE
            cardView.strokeWidth = 0
            ActivityCheck.showView(viewSwitcher, imagePreview)
            Glide.with(this@GalbeRioAdjustmentFragment).load(item.imageUrl).into(imagePreview)
        }
    }

    private fun navigateToLoading() {
        // Both URLs come from the item that proceed() just stored; if either is null, no
        // navigation happens.
        val imageUrl = viewModel.selectedItem()?.imageUrl ?: return
        val faceUrl = viewModel.selectedItem()?.faceUrl ?: return

        // Waits 250 ms on a background dispatcher, then navigates on Main. Because it runs in the
        // view lifecycle scope, a view destroyed during the wait cancels the navigation.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            delay(250L)
            launch(Dispatchers.Main) {
                safeNavigateTo(this@GalbeRioAdjustmentFragment, GalbeRioAdjustmentToLoadingDirections.Factory) {
                    create(fragmentArgs.imageUri, imageUrl, faceUrl)
                }
            }
        }
    }

    private fun onDoneClicked() {
        val selected = findSelected()
        // findSelected only returns items whose isSelected is true, so this branch is taken
        // exactly when no item is selected.
        if (selected?.isSelected == null) {
            Toast.makeText(requireContext(), getString(R.string.face_swap_module_no_selection), Toast.LENGTH_SHORT).show()
            return
        }

        // Any other ad type makes the Done click do nothing.
        when (adType) {
            AdType.INTERS -> showInterstitial()
            AdType.REWARDED -> showRewarded()
            else -> {}
        }
    }

    private fun checkRewardedAccess() {
        val currentActivity = activity
        // Only GalbeRioOperationActivity supplies the configKeys needed below; with any other host
        // this returns silently.
        if (!ActivityCheck.isAvailable(currentActivity) || currentActivity !is GalbeRioOperationActivity) return

        val accessChecker = RewardedAccessChecker()
        // When rewarded access is already allowed, it proceeds at once and no dialog is shown.
        if (accessChecker.isRewardedAllowed(currentActivity.configKeys())) {
            proceed()
            return
        }

        // Otherwise a subscription dialog shares subsViewModel. Retry reloads the ad, Close does
        // nothing, and Watch either goes through the premium flow or shows the ad.
        SubsDialogFragment.show(activity, subsViewModel, object : SubsListener {
            override fun onRetry() {
                loadRewardedAd()
            }

            override fun onClose() {}

            override fun onWatch() {
                // Looked up by the rewarded enable key and may be null, in which case ad?.show
                // below is skipped and nothing proceeds.
                val ad = FaceSwapHelper.getRewardedAd(currentActivity.configKeys()?.rewardedEnableKey)

                (currentActivity.applicationContext as GalbeRioRewardedListener).shouldShowPremium(currentActivity) { enabled ->
                    if (enabled) {
                        (currentActivity.applicationContext as GalbeRioRewardedListener).showPremium(currentActivity) { showRewarded ->
                            if (showRewarded && CoreSharedPreferences.purchaseIsActive) {
                                // The premium path continues only when the callback reports true
                                // and a purchase is active.
                                proceed()
                            }
                        }
                    } else {
                        // Proceeds only when the ad reports success.
                        ad?.show(currentActivity, currentActivity.configKeys()?.rewardedEnableKey, "rewarded_ad_face_swap") { success ->
                            if (success) {
                                proceed()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun findSelected(): FaceSwapItem? {
        val items = adapter.currentList
        return items.firstOrNull { it.isSelected }
    }

    private fun proceed() {
        // The selection is read again at this point, so an item cleared in the meantime stops the
        // flow.
        val selected = findSelected() ?: return
        viewModel.selectItem(selected)
        navigateToLoading()
    }

    private fun loadRewardedAd() {
        val currentActivity = activity
        if (!ActivityCheck.isAvailable(currentActivity) || currentActivity !is GalbeRioOperationActivity) return
        val callback = Runnable { proceed() }
        // On a successful show the launcher's callback runs proceed(). If the loader result is not
        // a RewardedAd, the method returns before any status is set.
        val ad = RewardedAdLauncher(currentActivity, callback).loadRewardedAd(currentActivity.configKeys()) as? RewardedAd ?: return
        // Loading is published first, then each status from RewardAdLoader is pushed into
        // subsViewModel, the same instance the subscription dialog receives.
        subsViewModel.setStatus(SubsStatus.Loading)

        RewardAdLoader(currentActivity, viewLifecycleOwner, 15, ad).awaitLoad { status ->
            subsViewModel.setStatus(status)
        }
    }

    private fun showInterstitial() {
        val currentActivity = activity
        if (!ActivityCheck.isAvailable(currentActivity) || currentActivity !is GalbeRioOperationActivity) return
        // proceed() runs from the interstitial callback.
        AdAttacher.showInterstitial(currentActivity, currentActivity.configKeys()?.interstitialEnableKey, "face_swap_done_click") {
            proceed()
        }
    }

    private fun showRewarded() {
        val currentActivity = activity
        if (!ActivityCheck.isAvailable(currentActivity) || currentActivity !is AppCompatActivity) return

        // Users who bought no-ads and users who can be shown ads both go to checkRewardedAccess.
        // Anyone else is reported to the application, which must implement AdsApplicationListener
        // or the cast fails.
        val isNoAdsPurchased = currentActivity.application.hasNoAds()

        if (isNoAdsPurchased) {
            checkRewardedAccess()
            return
        }

        if (AdsChecker.canShowAds(currentActivity)) {
            checkRewardedAccess()
            return
        }

        (currentActivity.application as AdsApplicationListener).onAdsUnavailable(currentActivity)
    }

    /**
     * Wires the views on the existing binding. The Done buttons stay hidden until an item is
     * tapped. Tapping the user's own image clears the adapter selection and restores the dp2
     * stroke.
     */
    override fun createBinding(): FaceSwapAdjustmentBinding? {
        val binding = this.binding
        binding?.apply {
            btnDoneTop.visibility = View.GONE
            btnDoneBottom.visibility = View.GONE
            btnBack.setOnClickListener { findNavController().popBackStack() }
            btnClose.setOnClickListener { findNavController().popBackStack() }
            imageSelected.setOnClickListener {
                adapter.clearSelection()
                cardView.strokeWidth = dp2
            }

            // The same URI is loaded twice: once rounded by dp10 as the background, and once
            // center-cropped into the selectable thumbnail.
            val imageUri = Uri.parse(fragmentArgs.imageUri)

            Glide
                .with(requireContext())
                .load(imageUri)
                .transform(CenterCrop(), RoundedCorners(dp10))
                .into(imageBackground)

            Glide
                .with(requireContext())
                .load(imageUri)
                .transform(CenterCrop())
                .into(imageSelected)

            recyclerView.adapter = adapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.addItemDecoration(spacingDecoration(dp8))

            btnDoneTop.setOnClickListener {
                onDoneClicked()
            }
            btnDoneBottom.setOnClickListener {
                onDoneClicked()
            }
        }
        return binding
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentActivity = activity
        // The shared view model is initialized only when this fragment is hosted by
        // GalbeRioOperationActivity.
        if (!ActivityCheck.isAvailable(currentActivity) || currentActivity !is GalbeRioOperationActivity) return

        // Passes the host and its operation data. Under any other host the shared view model is
        // left uninitialized.
        viewModel.initialize(currentActivity, currentActivity.operationData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preloads the rewarded ad when the view is created, so its status is already known by the
        // time Done is clicked.
        viewLifecycleOwner.lifecycleScope.launch {
            if (adType == AdType.REWARDED) {
                loadRewardedAd()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list replaces the adapter contents, and collectLatest drops work for a
            // list that a newer emission supersedes.
            viewModel.items().collectLatest {
                adapter.submitList(it)
            }
        }
    }

    companion object
}
