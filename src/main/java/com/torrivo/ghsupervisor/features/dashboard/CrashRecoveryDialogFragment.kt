/*
 * Shows a full-screen dialog that adds a stored crash message, read from default shared
 * preferences under the key THROWABLE, to its text. It also offers a logout button that dismisses
 * the dialog and then notifies a LogoutClickListener. That listener comes from getInstance or,
 * failing that, from the parent fragment or host context during onAttach.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.torrivo.ghsupervisor.R

class CrashRecoveryDialogFragment : DialogFragment() {
    /**
     * Set only by getInstance or by onAttach; if neither supplies one it stays null, and the
     * button then only dismisses.
     */
    private var mListener: LogoutClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A recreated dialog has no listener, so it falls back to a host that implements one.
        if (mListener == null) {
            mListener = (parentFragment as? LogoutClickListener) ?: (context as? LogoutClickListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_crash_recovery_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismiss runs before the callback, so the listener acts while the dialog is already
        // closing; the safe calls skip wiring if the layout lacks the button.
        requireView().findViewById<MaterialButton>(R.id.btnLogout)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                mListener?.onClick()
            }
        })
        // Nothing is appended when no message was stored; otherwise existing text X becomes X, two
        // line breaks, a space, then the stored text.
        val text = this.getThrowable()
        if (null != text) {
            requireView().findViewById<TextView>(R.id.tvMesasgae)?.append("\n\n $text")
        }
    }

    fun getThrowable(): String? {

        // Reads the preferences on every call; getString yields null when the key was never
        // written.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val text = preferences.getString("THROWABLE", null)

        return text

    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then; both directions are stretched
        // to fill the screen.
        if (dialog != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    }

    companion object {

        /**
         * The default lets callers pass no listener, leaving onAttach to look for one.
         */
        fun getInstance(listener: LogoutClickListener? = null): CrashRecoveryDialogFragment {
            val fragment = CrashRecoveryDialogFragment()
            fragment.mListener = listener
            return fragment
        }
    }
}
