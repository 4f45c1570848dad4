/*
 * Shows a progress spinner with a message, whose text and colours are set through the setters
 * before showing and applied once, in init, when the view is inflated. Changing them after the
 * view exists does not update the screen. isVisibled is set true when the view is created and
 * false on dismiss, and RBAProgressBar uses it to decide whether showing or hiding is needed.
 */
package com.torrivo.ghsupervisor.common.progressbar

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.torrivo.ghsupervisor.R

class ProgressDialogFragment : DialogFragment() {

    var isVisibled = false
    private var mView: View? = null
    private var progressBackgroundColor: Int? = null
    private var progressBarColor: Int? = null
    /**
     * Default text, used unless setMessage is called before the view is created.
     */
    private var message: String = "Loading..."

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_dialog, container, false)
        init()
        return mView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isVisibled = false
    }

    private fun init(){
        isVisibled = true
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        mView?.findViewById<TextView>(R.id.tvMessage)?.text = message
        // A null colour leaves the layout's default background untouched.
        with(progressBackgroundColor) {
            if (this != null) {
                mView?.setBackgroundColor(this)
            }
        }
        with(progressBarColor) {
            if (this != null) {
                // MULTIPLY tints the spinner drawable with the colour, and the message text gets
                // the same colour.
                mView?.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateDrawable?.setColorFilter(this, PorterDuff.Mode.MULTIPLY)
                mView?.findViewById<TextView>(R.id.tvMessage)?.setTextColor(this)
            }
        }
    }

    fun showDialog(fragManager: FragmentManager, message: String = "Loading..."){
        // The message argument is passed to show as the fragment tag; the displayed text comes
        // from the message field set by setMessage.
        show(fragManager, message)
    }

    fun setMessage(msg: String){
        this.message = msg
    }

    fun setProgressColor(color: Int){
        progressBarColor = color
    }

    fun setProgressBackgroundColor(color: Int){
        progressBackgroundColor = color
    }

}
