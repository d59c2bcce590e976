/*
 * Shows a dialog that follows a SubsViewModel's status and lets the user watch a rewarded ad,
 * retry, or leave. SubsDialogFragment.show attaches the view model and listener before display.
 * onViewCreated then observes the status and flips the switcher between a loading view and the
 * action button, changing the button's text and icon and the description with each status. A click
 * reads the current status to choose between watching, retrying and finishing the host activity.
 */
package galberio.ads

import databinding.SubsDialogBinding
import common.ViewUtils
import utils.ActivityCheck
import compat.ResourcesHelper
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import galberio.ads.SubsStatus.Failed
import galberio.ads.SubsStatus.Loading
import galberio.ads.SubsStatus.OutOfService
import galberio.ads.SubsStatus.Retry
import galberio.ads.SubsStatus.Watch
import faceswapmodule.R

class SubsDialogFragment : DialogFragment() {

    private var binding: SubsDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns the binding.
     */
    private val requireBinding get() = binding!!

    /**
     * Assigned only in show(); a dialog re-created by the system comes back without it and closes.
     */
    private lateinit var subsviewmodel: SubsViewModel
    /**
     * Stays null on a dialog the system re-creates, so the calls made through it do nothing.
     */
    private var listener: SubsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubsDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen and is truncated to whole pixels; for example, 1080 px gives
        // 864 px. Height wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
        dialog?.window?.setDimAmount(1f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips both the observer and the click listeners, so a closed dialog binds
        // nothing.
        if (!::subsviewmodel.isInitialized) return dismiss()
        val c = context
        if (c != null) {
            // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
            subsviewmodel.getStatusLiveData().observe(viewLifecycleOwner) {
                // Retry and Failed share one look: a toast, a retry label with no icon, and the
                // retry description.
                if (it == Retry || it == Failed) {
                    ViewUtils.whenContextReady(this) {
                        Toast.makeText(it, R.string.face_swap_module_retry_desc, Toast.LENGTH_SHORT).show()
                    }
                    ActivityCheck.showView(requireBinding.switcher, requireBinding.actionButton)
                    requireBinding.actionButton.setText(R.string.face_swap_module_retry)
                    requireBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    requireBinding.descriptionText.setText(R.string.face_swap_module_retry_desc)
                } else if (it == Watch) {
                    ActivityCheck.showView(requireBinding.switcher, requireBinding.actionButton)
                    requireBinding.actionButton.setText(R.string.face_swap_module_watch)
                    val out = TypedValue()
                    // The watch icon comes from a theme attribute, so each theme can supply its
                    // own drawable.
                    c.theme.resolveAttribute(R.attr.face_swap_dialog_watch_rewarded_btn_watch_ads_drawable, out, true)
                    val drawable = ResourcesHelper.getDrawable(c, out.resourceId)
                    requireBinding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                } else if (it == Loading) {
                    ActivityCheck.showView(requireBinding.switcher, requireBinding.loadingView)
                } else if (it == OutOfService) {
                    ActivityCheck.showView(requireBinding.switcher, requireBinding.actionButton)
                    // Clears any watch icon set earlier. The OK label that follows leads
                    // onPrimaryClick to finish the host activity.
                    requireBinding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    requireBinding.descriptionText.setText(R.string.face_swap_module_out_of_service)
                    requireBinding.actionButton.setText(R.string.face_swap_module_ok)
                }
            }
        }
        requireBinding.actionButton.setOnClickListener { onPrimaryClick(it) }
        requireBinding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Acts on the status at the moment of the click. Watch dismisses and hands off to the
     * listener, and OutOfService finishes the host activity. Any other value, including Loading or
     * no value yet, asks the listener to retry.
     */
    private fun onPrimaryClick(view: View) {
        val status = subsviewmodel.getStatusLiveData().value
        if (status == Watch) {
            dismiss()
            listener?.onWatch()
        } else {
            if (status == OutOfService) {
                // Finish the host activity
                val activity = activity
                // Finishes only when the host passes the availability check; the dialog is not
                // dismissed here.
                if (ActivityCheck.isAvailable(activity) && activity is Activity) {
                    activity.finish()
                }
            } else {
                listener?.onRetry()
            }
        }
    }

    private fun onCloseClick(view: View) {
        listener?.onClose()
        dismiss()
    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            subsViewModel: SubsViewModel,
            listener: SubsListener
        ) {
            // A null activity shows nothing, and the listener is never called.
            if (activity == null) return
            val fragment = SubsDialogFragment()
            // The view model and listener live only on this instance and are not put in arguments,
            // so onViewCreated finds them only on this first creation.
            fragment.subsviewmodel = subsViewModel
            fragment.listener = listener
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }
    }
}
