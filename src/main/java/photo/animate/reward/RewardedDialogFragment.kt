/*
 * Shows a fully dimmed dialog that guides the user through a rewarded ad. show() puts the message
 * and the close-button visibility into the arguments. onViewCreated builds the ad from the
 * message, and when the result is a RewardedAd, bindRewardedAd observes its load status and
 * changes the text, image and button action for Loading, Ready, Failure or Timeout, and
 * OutOfService. The dialog closes itself and posts KEY_REQUEST_REWARDED_CLICKED_DISMISS or
 * KEY_REQUEST_REWARDED_CLICKED_WATCHED as a fragment result under
 * KEY_REQUEST_REWARDED_CLICK_STATE.
 */
package photo.animate.reward

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ad.loader.RewardedAd
import utils.ActivityCheck
import compat.ResourcesHelper
import extensions.runWithContext
import builder.RewardedAdBuilder
import databinding.RewardedBinding
import resources.R

class RewardedDialogFragment : DialogFragment() {

  private var binding: RewardedBinding? = null
  /**
   * Throws if read before onCreateView has set binding.
   */
  private val bind get() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RewardedBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onStart() {
    super.onStart()
    // Sizing is done in onStart, where the dialog's window exists; if the context is still
    // attached, the themed pop-up drawable below then becomes the window background.
    dialog?.window?.setLayout(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
    dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
    dialog?.window?.setDimAmount(1.0f)  // between 0.0f and 1.0f

    context?.let {
      val typedValue = TypedValue()
      it.theme.resolveAttribute(
        R.attr.photo_animate_module_rewarded_pop_up, typedValue, true
      )
      val background = ResourcesHelper.getDrawable(it, typedValue.resourceId)
      dialog?.window?.setBackgroundDrawable(background)
    }
  }

  /**
   * Set by show() in the arguments, so a fragment recreated from saved state keeps it.
   */
  private val message: String? get() = arguments?.getString("KEY_BUNDLE_MESSAGE")

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Until a status arrives, the dialog shows the loading text and the watch button does nothing.
    bind.descText.setText(R.string.photo_animate_module_loading_text)
    bind.rewardWatchBtn.setOnClickListener { /*noOp*/ }
    val activity = activity
    // With no usable activity no ad is built and the dialog keeps its loading state; the same
    // happens when build returns something other than a RewardedAd.
    if (ActivityCheck.isAvailable(activity) && activity is Activity) {
      val handle = RewardedAdBuilder(activity = activity) { }.build(message)
      (handle as? RewardedAd)?.let {
        bindRewardedAd(activity, it)
      }
    }

    // If the key is missing or holds null, getInt falls back to the button's current visibility.
    arguments?.let { bind.closeBtn.visibility = it.getInt("KEY_BUNDLE_CLOSE_VISIBILITY", bind.closeBtn.visibility) }
    bind.closeBtn.setOnClickListener {
      dismissWithResult("KEY_REQUEST_REWARDED_CLICKED_DISMISS")
    }
  }

  /**
   * Every exit goes through here, so listeners for KEY_REQUEST_REWARDED_CLICK_STATE receive
   * whichever result string the caller passes.
   */
  private fun dismissWithResult(resultState: String) {
    dismissAllowingStateLoss()
    setFragmentResult(
      "KEY_REQUEST_REWARDED_CLICK_STATE",
      bundleOf("KEY_REQUEST_REWARDED_CLICK_STATE" to resultState)
    )
  }

  /**
   * Also called from the retry button, so each retry starts a new RewardedStatusBinder on the same
   * ad, tied to the view lifecycle.
   */
  private fun bindRewardedAd(activity: Activity, ad: RewardedAd) {
    val typedValue = TypedValue()
    activity.theme.resolveAttribute(
      R.attr.photo_animate_module_rewarded_img, typedValue, true
    )
    val background = ResourcesHelper.getDrawable(activity, typedValue.resourceId)
    RewardedStatusBinder(activity, viewLifecycleOwner, rewardedStatusView = null, ad = ad)
      .observe { status ->
        val isLoading = status is LoadStatus.Loading
        // Only Loading shows the animation and the second text line and hides the button; every
        // other status shows the button.
        bind.watchLoadingLottieLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        bind.txtDesc.visibility = if (isLoading) View.VISIBLE else View.GONE
        bind.rewardWatchBtn.visibility = if (!isLoading) View.VISIBLE else View.GONE
        // Failure and Timeout share one retry screen: a toast, a retry label without an icon, the
        // failure image, and a button that binds the ad again.
        val isRetryAd = status == LoadStatus.Failure || status == LoadStatus.Timeout
        if (isRetryAd) {
          runWithContext {
            Toast.makeText(it, R.string.photo_animate_module_retry_desc, Toast.LENGTH_SHORT).show()
          }
          bind.rewardWatchBtn.setText(R.string.photo_animate_module_retry)
          // Clears the video icon that an earlier Ready status may have set.
          bind.rewardWatchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          bind.statusImage.setImageResource(R.drawable.photo_animate_img_fail)
          bind.descText.setText(R.string.photo_animate_module_retry_desc)
          bind.rewardWatchBtn.setOnClickListener {
            bindRewardedAd(activity, ad)
          }
          return@observe
        } else if (status == LoadStatus.Ready) {
          bind.descText.setText(R.string.photo_animate_module_please_watch)
          bind.statusImage.setImageDrawable(background)
          bind.rewardWatchBtn.setText(R.string.photo_animate_module_watch)
          bind.rewardWatchBtn
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
              R.drawable.photo_animate_ic_video, 0, 0, 0
            )
          bind.rewardWatchBtn.setOnClickListener {
            // The watched result is posted only when show invokes eventCallback, not on the click
            // itself.
            ad.show(
              activity = activity,
              placementKey = "photo_animate_rewarded",
              eventCallback = {
                dismissWithResult(resultState = "KEY_REQUEST_REWARDED_CLICKED_WATCHED")
              }
            )
          }
          return@observe
        } else if (status == LoadStatus.Loading) {
          bind.statusImage.setImageDrawable(background)
          bind.descText.setText(R.string.photo_animate_module_loading_text)
          bind.txtDesc.setText(R.string.photo_animate_module_please_watch)
          // Replaces any retry or watch action left over from an earlier status.
          bind.rewardWatchBtn.setOnClickListener { /*no-op*/ }
          return@observe
        } else if (status == LoadStatus.OutOfService) {
          bind.statusImage.setImageResource(R.drawable.photo_animate_img_fail)
          bind.rewardWatchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          bind.descText.setText(R.string.photo_animate_module_out_of_service)
          // With the ad out of service, the button acts like the close button.
          bind.rewardWatchBtn.setOnClickListener {
            dismissWithResult("KEY_REQUEST_REWARDED_CLICKED_DISMISS")
          }
          return@observe
        }
      }
  }

  companion object {

    /**
     * Both values go into arguments rather than fields, so a fragment recreated by the
     * FragmentManager can read them again.
     */
    fun show(
      fm: FragmentManager,
      message: String?,
      tag: String,
      closeVisibility: Int? = null
    ) {
      val fragment = RewardedDialogFragment()
      // A null closeVisibility leaves the close button as the layout has it.
      fragment.arguments = bundleOf(
        "KEY_BUNDLE_MESSAGE" to message,
        "KEY_BUNDLE_CLOSE_VISIBILITY" to closeVisibility,
      )
      fragment.show(fm, tag)
    }
  }

}
