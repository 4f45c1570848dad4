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
 * Dialog with a title, content text and one neutral button. The texts and the listener are plain
 * fields set by getInstance.
 */
class AlertDialogOneButtonFragment : DialogFragment() {

    companion object {

        /**
         * callback may be null. The button then only dismisses the dialog.
         */
        fun getInstance(
            title: String, content: String, nText: String,
            callback: OnAlertOneButtonClickListener? = null
        ): AlertDialogOneButtonFragment {

            val obj = AlertDialogOneButtonFragment()
            obj.titleData = title
            obj.contentData = content
            obj.nTextData = nText
            obj.clickListener = callback
            return obj
        }
    }

    private var titleData: String? = null
    private var contentData: String? = null
    private var nTextData: String? = null
    private var clickListener: OnAlertOneButtonClickListener? = null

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

        // Each text is applied only when non-null. A null field keeps whatever text the layout
        // defines.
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


        // The listener is notified first, then the dialog is dismissed.
        requireView().findViewById<MaterialButton?>(R.id.btnNeutral)?.setOnClickListener {
            clickListener?.onNeutralClick()
            dismiss()
        }

    }

}
