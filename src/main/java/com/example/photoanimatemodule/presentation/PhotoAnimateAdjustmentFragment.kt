/*
 * Lets the user pick an animation for the photo passed in through the navigation arguments,
 * preview it, and confirm it before moving to the result screen. The activity-scoped view model
 * feeds the list adapter. Tapping an item plays its preview in a single ExoPlayer, and tapping the
 * original photo clears the selection. Confirming runs through a gate: an active purchase with the
 * remote subscribe flag skips ahead, otherwise the access check picks a premium screen, a rewarded
 * dialog whose outcome returns as a fragment result, or a dialog. Every successful path ends in
 * proceedWithSelection, which asks for notification permission on API 33 and later before
 * navigating.
 */
package com.example.photoanimatemodule.presentation

import access.FeatureAccessChecker
import access.FeatureAccessResult
import adjustment.AdjustmentViewModel
import adjustment.PhotoAnimateAdjustmentFragmentArgs
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.di.BindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding
import com.helper.ads.library.core.utils.AccessChecker
import com.helper.ads.library.core.utils.AdsApplicationListener
import com.helper.ads.library.core.utils.CoreSharedPreferences
import utils.RemoteConfig
import com.helper.ads.library.core.utils.createSettingsIntent
import com.helper.ads.library.core.utils.createSpacingDecoration
import utils.ActivityCheck
import com.helper.ads.library.core.utils.isAtLeastTiramisu
import utils.ActivityCheck.showView
import dialog.showAccessDialog
import dialogtype.AccessDialogType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.PhotoItem
import premium.PremiumHost
import recycler.PhotoAnimateAdapter
import photo.animate.reward.RewardedDialogFragment

class PhotoAnimateAdjustmentFragment :
    BindingFragment<PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding>(
        PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding::inflate
    ) {

    /**
     * Null until onViewCreated builds it, so every use goes through a safe call.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Scoped to the host activity rather than this fragment, so the item list and the stored
     * selection outlive this view and are shared with anything else using the same activity.
     */
    private val viewModel: AdjustmentViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private val navArgs: PhotoAnimateAdjustmentFragmentArgs by navArgs()

    /**
     * Lazy because resources can only be read once the fragment is attached to a context.
     */
    private val strokeWidthPx by lazy { resources.getDimension(R.dimen.dp_2).toInt() }
    private val spacingPx by lazy { resources.getDimension(R.dimen.dp_8) }
    private val cornerRadiusPx by lazy { resources.getDimension(R.dimen.dp_10).toInt() }

    /**
     * Registered at construction, because the Activity Result API rejects launchers registered
     * after the fragment has been created.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleNotificationPermissionResult(granted)
        }

    /**
     * Picking an animation reveals both Done buttons, drops the highlight stroke from the original
     * photo card, starts its preview and switches the view switcher to the player.
     */
    private val adapter = PhotoAnimateAdapter { item ->
        binding?.btnDoneTop?.visibility = View.VISIBLE
        binding?.btnDoneBottom?.visibility = View.VISIBLE
        binding?.cardOriginal?.strokeWidth = 0
        showPreview(item.previewUrl)
        binding?.viewSwitcher?.let { switcher ->
            showView(switcher, binding?.playerView)
        }
    }

    private val logTag = "PhotoAnimateAdjustmentF"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = activity
        // Initialization is skipped when the host is missing or unusable, so the view model is
        // only set up with a live activity.
        if (ActivityCheck.isAvailable(host) && host is Activity) {
            viewModel.initialize(host)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only stopped here, so the same player can be reused if the view comes back to the
        // foreground.
        exoPlayer?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer?.release()
    }

    /**
     * An item counts as selected only through its isSelected flag; null means nothing in the
     * current list is selected.
     */
    fun getSelectedItem(): PhotoItem? =
        adapter.currentList.firstOrNull { it.isSelected }

    /**
     * Returns null without wiring anything when no binding exists. Both Done buttons start hidden
     * and only appear once an animation is tapped.
     */
    override fun createBinding(
    ): PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding? =
        binding?.let { b ->
            b.btnDoneTop.visibility = View.GONE
            b.btnDoneBottom.visibility = View.GONE
            b.btnBack.setOnClickListener { onBackClicked(it) }
            b.btnClose.setOnClickListener { onCloseClicked(it) }
            b.imgOriginal.setOnClickListener { onApplyClicked(b, it) }
            // The same image is loaded twice: a rounded, cropped copy as the background and a
            // plain cropped copy in the original card.
            val imageUri = Uri.parse(navArgs.imageUri)
            Glide.with(requireContext())
                .load(imageUri)
                .transform(CenterCrop(), RoundedCorners(cornerRadiusPx))
                .into(b.imgBackground)
            Glide.with(requireContext())
                .load(imageUri)
                .transform(CenterCrop())
                .into(b.imgOriginal)
            b.rvAnimations.adapter = adapter
            (b.rvAnimations.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            b.rvAnimations.addItemDecoration(createSpacingDecoration(spacingPx))
            b.btnDoneTop.setOnClickListener { onDoneTopClicked(it) }
            b.btnDoneBottom.setOnClickListener { onDoneBottomClicked(it) }
            b
        }

    private fun proceedWithSelection() {
        val selected = getSelectedItem() ?: return
        // Stored in the view model before any permission prompt, because navigateToResult reads
        // viewModel.selectedItem after the prompt returns.
        viewModel.selectItem(selected)
        if (isAtLeastTiramisu()) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            navigateToResult()
        }
    }

    private fun openOperationActivity() {
        val operationActivity = activity
        // Access checks run only when the host is PhotoAnimateOperationActivity, since it supplies
        // remoteKeys and configKeys; otherwise nothing happens.
        if (ActivityCheck.isAvailable(operationActivity) && operationActivity is PhotoAnimateOperationActivity) {
            viewLifecycleOwner.lifecycleScope.launch {
                when (FeatureAccessChecker(operationActivity).check(operationActivity.remoteKeys)) {
                    FeatureAccessResult.PurchaseRequired -> {
                        val appCtx = operationActivity.applicationContext
                        // When the application can show the premium screen, a completed purchase
                        // calls onPurchaseVerified; otherwise a purchase-required dialog appears
                        // and its callback does nothing.
                        if (appCtx is PremiumHost) appCtx.showPremium(operationActivity) { onPurchaseVerified() }
                        else showAccessDialog(
                            operationActivity,
                            AccessDialogType.PurchaseRequired
                        ) { }
                    }

                    // The outcome of this dialog comes back through the fragment result listener
                    // set up in onResume.
                    FeatureAccessResult.RewardedAvailable -> RewardedDialogFragment
                        .show(
                            parentFragmentManager,
                            operationActivity.configKeys?.rewardedEnableKey,
                            "photo_animate_rewarded",
                        )

                    FeatureAccessResult.Unavailable -> showAccessDialog(
                        operationActivity,
                        AccessDialogType.Unavailable
                    ) { }
                }
            }
        }
    }

    private fun navigateToResult() {
        // Re-reads the adapter so the view model holds the latest choice; navigation stops
        // silently when no item is stored or it has no animateImage.
        getSelectedItem()?.let { viewModel.selectItem(it) }
        val resultItem = viewModel.selectedItem ?: return
        val animateUrl = resultItem.animateImage ?: return
        val animateImageNavDirection =
            PhotoAnimateActions.create(
                navArgs.imageUri,
                animateUrl,
            )
        findNavController().navigate(animateImageNavDirection)
    }

    private fun onPurchaseVerified() {
        // Proceeds only if the purchase flag is active once the premium flow reports back.
        if (CoreSharedPreferences.purchaseIsActive) proceedWithSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One player per view. It is stopped in onStop and released in onDestroyView.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        // Collection is tied to the view lifecycle, and collectLatest drops an older list still
        // being handled when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collectLatest { items -> adapter.submitList(items) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any leftover result is cleared before registering, so a result from an earlier rewarded
        // dialog is not delivered again the moment the listener is attached.
        parentFragmentManager.clearFragmentResult("KEY_REQUEST_REWARDED_CLICK_STATE")
        parentFragmentManager.setFragmentResultListener(
            "KEY_REQUEST_REWARDED_CLICK_STATE",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "KEY_REQUEST_REWARDED_CLICK_STATE" -> {
                    // Only the watched outcome moves on to proceedWithSelection; any other value
                    // or a missing string is ignored.
                    when (bundle.getString("KEY_REQUEST_REWARDED_CLICK_STATE")) {
                        "KEY_REQUEST_REWARDED_CLICKED_WATCHED" -> {
                            proceedWithSelection()
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
            // Cleared after handling so the same result cannot trigger a second navigation.
            parentFragmentManager.clearFragmentResult("KEY_REQUEST_REWARDED_CLICK_STATE")
        }
    }

    private fun showPreview(previewUrl: String?) {
        // The view is detached while the player is reset and reattached afterwards. With a null
        // URL the player stays stopped with no new media.
        binding?.playerView?.setPlayer(null)
        exoPlayer?.let { player ->
            player.stop()
            player.seekTo(0, player.duration)
            previewUrl?.let { url ->
                val mediaItem = MediaItem.fromUri(url)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.play()
            }
        }
        binding?.playerView?.setPlayer(exoPlayer)
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onCloseClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onApplyClicked(
        b: PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding,
        view: View
    ) {
        adapter.clearSelection()
        // Highlighting the original card together with clearing the adapter marks the original
        // photo as the current choice.
        b.cardOriginal.strokeWidth = strokeWidthPx
    }

    private fun onDoneTopClicked(view: View) {
        confirmSelection()
    }

    private fun onDoneBottomClicked(view: View) {
        confirmSelection()
    }

    private fun confirmSelection() {
        exoPlayer?.stop()
        // getSelectedItem only returns items whose isSelected is true, so this is null exactly
        // when no animation is selected.
        if (getSelectedItem()?.isSelected == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.photo_animate_module_no_selection),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Both the remote subscribe flag and an active purchase are needed to skip the access
        // check; if either is false, the gate below runs.
        if (RemoteConfig.getBoolean("subscribe_enable") && CoreSharedPreferences.purchaseIsActive) {
            proceedWithSelection()
        } else {
            val activity = activity
            if (ActivityCheck.isAvailable(activity) && activity is AppCompatActivity) {
                // When the checker refuses, the application is told of the denial instead of
                // opening the access flow.
                if (AccessChecker.canProceed(activity)) {
                    openOperationActivity()
                } else {
                    (activity.application as AdsApplicationListener).onAccessDenied(activity)
                }
            }
        }
    }

    private fun handleNotificationPermissionResult(granted: Boolean) {
        if (granted) {
            navigateToResult()
        } else {
            // With no rationale to show, the user is sent to the app settings screen to grant the
            // permission there; navigation only happens after a grant.
            val shouldShowRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            when {
                shouldShowRationale -> Toast.makeText(
                    requireContext(),
                    R.string.photo_animate_module_you_should_give_notification_permission,
                    Toast.LENGTH_SHORT
                ).show()

                else -> {
                    val intent = createSettingsIntent(requireContext())
                    startActivity(Intent(intent))
                }
            }
        }
    }

}
