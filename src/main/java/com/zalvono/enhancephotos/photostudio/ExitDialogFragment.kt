/*
 * Shows an expanded bottom sheet that cannot be dragged, holding an underlined exit button and a
 * native ad container. Callers go through show, which stores the listener in a companion field
 * shared by every instance, so the most recently set listener receives the callbacks of whichever
 * sheet is open. Tapping exit resets ad tracking, clears the interstitial controller, dismisses
 * the sheet and then calls onExit. Cancelling the sheet calls onDismissed instead. Each resume
 * replays the button animation and requests the native ad again.
 */
package com.zalvono.enhancephotos.photostudio

import adunits.AdUnit
import ads.NativeAdOptions
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.NativeAdLayoutIds
import compat.ResourcesHelper
import utils.ActivityCheck
import core.InterstitialController
import app.databinding2.FragmentBgRemoverExitDialogBinding
import tracking.AdTracker
import com.google.android.material.R as MaterialR

class ExitDialogFragment : BottomSheetDialogFragment() {

    interface ExitListener {
        fun onExit()
        fun onDismissed()
    }

    companion object {
        /**
         * The default listener does nothing, so both callbacks can be called without a null check
         * until a real listener is set.
         */
        private var exitListener: ExitListener = object : ExitListener {
            override fun onExit() {}
            override fun onDismissed() {}
        }

        fun setExitListener(listener: ExitListener) {
            exitListener = listener
        }

        fun show(activity: FragmentActivity, listener: ExitListener) {
            setExitListener(listener)
            val dialog = ExitDialogFragment()
            dialog.show(activity.supportFragmentManager, "exitDialogFragment")
        }

        /**
         * Removes the default background of the Material sheet container so the transparent dialog
         * window shows through. If the container is not found, nothing changes.
         */
        private fun removeSheetBackground(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(MaterialR.id.design_bottom_sheet)
            bottomSheet?.background = null
        }

        /**
         * Ad state is reset and the sheet dismissed before onExit runs. dismiss() does not trigger
         * onCancel, so onDismissed is not called on this path.
         */
        private fun onExitClicked(fragment: ExitDialogFragment, view: View) {
            AdTracker.get().reset()
            InterstitialController.clear(null)
            fragment.dismiss()
            exitListener.onExit()
        }

        private fun configureNativeAd(fragment: ExitDialogFragment, builder: NativeAdOptions.Builder) {
            builder.setAdChoicesPlacement(0)
            val color = ResourcesHelper.getColor(fragment.requireActivity(), R.color.exit_native_color)
            builder.setBackgroundColor(color)
        }
    }

    /**
     * Inflated lazily on first use and kept for this fragment instance, so every later
     * onCreateView call returns the same root view.
     */
    private val binding by lazy { FragmentBgRemoverExitDialogBinding.inflate(layoutInflater) }

    /**
     * Runs when the sheet is cancelled, such as by a back press or a touch outside. It does not
     * run when the exit button calls dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        exitListener.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = getDialog()
        dialog?.setOnShowListener { dialogInterface ->
            removeSheetBackground(dialogInterface)
        }

        binding.btnExit.setOnClickListener { onExitClicked(this@ExitDialogFragment, it) }

        val spannable = SpannableString(getString(R.string.tap_to_exit))
        // The underline spans the whole string, from index 0 to its length.
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        binding.btnExit.text = spannable

        return binding.root
    }

    private fun clearAdBackground() {
        binding.adLayout.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onResume() {
        super.onResume()

        binding.btnExit.startAnimation(
            AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.bottom_slide_in
            )
        )

        val activity = getActivity()
        // The ad loads only when the activity passes the availability check and is an
        // AppCompatActivity. Otherwise the container stays empty.
        if (ActivityCheck.isAvailable(activity) && activity is AppCompatActivity) {
            // This runs on every resume, so coming back to the fragment requests the ad again. The
            // trailing lambda passes its options builder to configureNativeAd.
            AdUnit("applovin_exit_dialog_native_id").loadNative(
                activity,
                binding.adLayout,
                NativeAdLayoutIds(393),
                "applovin_exit_dialog_native_enabled"
            ) { configureNativeAd(this@ExitDialogFragment, this) }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val bottomSheet: View? = dialog?.findViewById(MaterialR.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Expanding the sheet and turning off dragging makes it open at full height with no
            // swipe-down gesture. If the container is missing, the default behavior stays.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = getDialog()
        // Makes the dialog window itself transparent, which goes together with the sheet
        // background cleared in the show listener.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Resets the ad container to a fully transparent color on each layout pass, replacing any
        // background set in the meantime. Added once for the view, not on every resume.
        val viewTreeObserver: ViewTreeObserver? = binding.adLayout.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener { clearAdBackground() }
    }
}
