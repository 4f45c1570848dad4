/*
 * Shows a dialog with positive and negative buttons whose texts and listener live only in instance
 * fields set by getInstance. onCreate closes any instance that receives saved state. onViewCreated
 * copies the texts into the layout and wires each button. A click calls the matching listener
 * method and then dismisses.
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
 * Dialog with a title, content text and positive and negative buttons. Both buttons notify the
 * listener and then dismiss the dialog. The listener can't be kept when the system makes the
 * dialog again, so a dialog made again closes.
 */
class AlertDialogTwoButtonFragment : DialogFragment() {

    companion object {

        /**
         * The callback is non-null here, unlike the one-button dialog, so every instance built
         * through this method has a listener.
         */
        fun getInstance(
            title: String, content: String, pText: String, nText: String,
            callback: OnAlertTwoButtonClickListener
        ): AlertDialogTwoButtonFragment {

            val obj = AlertDialogTwoButtonFragment()
            obj.titleData = title
            obj.contentData = content
            obj.pTextData = pText
            obj.nTextData = nText
            obj.clickListener = callback
            return obj
        }
    }

    /**
     * Only getInstance assigns these fields. An instance made any other way keeps them null, so
     * the let blocks below skip and the layout's own texts remain.
     */
    private var titleData: String? = null
    private var contentData: String? = null
    private var pTextData: String? = null
    private var nTextData: String? = null
    private var clickListener: OnAlertTwoButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null saved state dismisses the dialog, whether or not a listener happens to be
        // present. Example: a new instance restored from saved state has null fields and a null
        // listener, so it closes rather than showing empty texts.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_alert_dialog_two_button,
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

        pTextData?.let {
            requireView().findViewById<MaterialButton?>(R.id.btnPositive)?.text = it
        }
        nTextData?.let {
            requireView().findViewById<MaterialButton?>(R.id.btnNegative)?.text = it
        }


        // Example: a positive click calls onPositiveClick first and only then dismisses, so the
        // listener runs while the dialog is still attached.
        requireView().findViewById<MaterialButton?>(R.id.btnPositive)?.setOnClickListener {
            clickListener?.onPositiveClick()
            dismiss()
        }

        requireView().findViewById<MaterialButton?>(R.id.btnNegative)?.setOnClickListener {
            clickListener?.onNegativeClick()
            dismiss()
        }

    }

}
