/*
 * Wraps one ProgressDialogFragment behind a chainable API: each setter returns this, so colours,
 * message and cancelability can be set before show. show and hide check the fragment's isVisibled
 * flag, so a repeated call does nothing. show casts the context to AppCompatActivity to reach its
 * supportFragmentManager, so any other context fails there.
 */
package com.torrivo.ghsupervisor.common.progressbar

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

class RBAProgressBar(private val context: Context) {

    companion object {
        private val TAG = RBAProgressBar::class.java.name
    }

    private val dialogFragment = ProgressDialogFragment()
    private var isCancellable: Boolean = true
    init {
        if(dialogFragment.isVisibled) dialogFragment.dismiss()
    }

    fun show() {
        if(dialogFragment != null && !dialogFragment.isVisibled){
            dialogFragment.showDialog((context as AppCompatActivity).supportFragmentManager)
            // Cancelability is applied on each show, so setCancellable after the dialog is already
            // up takes effect only on the next show.
            dialogFragment.isCancelable = isCancellable
        }
    }

    fun hide() {
        if(dialogFragment != null && dialogFragment.isVisibled){
            dialogFragment.dismiss()
        }
    }

    fun setMessage(msg:String) : RBAProgressBar {
        dialogFragment?.setMessage(msg)
        return this
    }

    fun setCancellable(isCancellable : Boolean): RBAProgressBar {
        this.isCancellable = isCancellable
        return this
    }

    fun setProgressColor(color: Int) : RBAProgressBar {
        dialogFragment?.setProgressColor(color)
        return this
    }

    fun setProgressBackgroundColor(color : Int) : RBAProgressBar {
        dialogFragment?.setProgressBackgroundColor(color)
        return this
    }

}
