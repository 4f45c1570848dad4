/*
 * Shows a dialog with one neutral button, keeping its three texts in the fragment arguments.
 * getInstance also records whether a callback was given. onCreate compares that record with the
 * current listener field. onViewCreated copies the texts into the layout and wires the button to
 * notify the listener, if any, and then close.
 */
package com.torrivo.ghsupervisor.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.torrivo.ghsupervisor.R

/**
 * Dialog with a title, content text and one neutral button. getInstance puts the texts in the
 * arguments, so they are there again when the system makes the dialog again; the listener is a
 * plain field, and a dialog made again without the listener it had closes.
 */
class AlertDialogOneButtonFragment : DialogFragment() {

    companion object {

        /**
         * The callback defaults to null, which stores hasListener as false, so a dialog built
         * without a callback is never closed by onCreate.
         */
        fun getInstance(
            title: String, content: String, nText: String,
            callback: OnAlertOneButtonClickListener? = null
        ): AlertDialogOneButtonFragment {

            val obj = AlertDialogOneButtonFragment()
            obj.arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("nText", nText)
                // This flag is what lets onCreate tell a dialog that lost its listener from one
                // that never had one.
                putBoolean("hasListener", callback != null)
            }
            obj.clickListener = callback
            return obj
        }
    }

    /**
     * These getters read the arguments on every access, so each returns null when no arguments
     * bundle is set, and the layout's own text then stays in place.
     */
    private val titleData get() = arguments?.getString("title")
    private val contentData get() = arguments?.getString("content")
    private val nTextData get() = arguments?.getString("nText")
    private var clickListener: OnAlertOneButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: built with a callback gives hasListener true; if a new instance is made with no
        // listener set, clickListener is null, so it dismisses. Built without a callback, the
        // check is false and the dialog stays.
        if (clickListener == null && arguments?.getBoolean("hasListener") == true) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_alert_dialog_one_button,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleData?.let {
            val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = it
        }

        contentData?.let {
            val tvTitle = requireView().findViewById<TextView>(R.id.tvContent)
            tvTitle.text = it
        }

        nTextData?.let {
            requireView().findViewById<MaterialButton?>(R.id.btnNeutral)?.text = it
        }


        // The safe-call skips wiring if the layout has no btnNeutral. With no listener, a click
        // only dismisses.
        requireView().findViewById<MaterialButton?>(R.id.btnNeutral)?.setOnClickListener {
            clickListener?.onNeutralClick()
            dismiss()
        }

    }

}
