/*
 * Shows a full-screen dialog with a drawable background; tapping anywhere on it closes it and
 * calls a retry callback. show creates the fragment, stores the callback on it and then displays
 * it. The callback is kept only in an instance field, so when it is null a tap just dismisses the
 * dialog.
 */
package com.zalvono.enhancephotos.photostudio

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import common.RetryListener
import compat.ResourcesHelper
import app.databinding2.FragmentBgChangerNoInternetBinding

class NoWifiDialogFragment : DialogFragment() {
    private var _binding: FragmentBgChangerNoInternetBinding? = null
    /**
     * This is a non-null view of _binding. Reading it before onCreateView has inflated the layout
     * throws.
     */
    val binding: FragmentBgChangerNoInternetBinding
        get() = _binding!!
    private var onRetry: RetryListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBgChangerNoInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // MATCH_PARENT for both width and height. A dim of 1f darkens the window behind
        // completely.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setDimAmount(1f)
        val ctx = context
        // The background drawable needs a context, so it is set only while the fragment has one.
        if (ctx != null) {
            dialog?.window?.setBackgroundDrawable(
                ResourcesHelper.getDrawable(
                    ctx,
                    R.drawable.bg_changer_no_wifi_bg
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the screen closes it and retries.
        binding.root.setOnClickListener {
            // The dialog is dismissed first, so it is already closing when the retry callback
            // runs.
            dismiss()
            onRetry?.onRetry()
        }
    }

    companion object {
        fun show(activity: FragmentActivity, onRetry: RetryListener) {
            val dialog = NoWifiDialogFragment()
            setOnRetry(dialog, onRetry)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }

        private fun setOnRetry(dialog: NoWifiDialogFragment, onRetry: RetryListener) {
            dialog.onRetry = onRetry
        }
    }
}
