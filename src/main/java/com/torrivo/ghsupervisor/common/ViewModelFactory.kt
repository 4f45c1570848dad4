/*
 * Lets a ViewModelProvider build a BaseViewModel from the supplied lambda, returning creator's
 * result for any requested class, unchecked.
 */
package com.torrivo.ghsupervisor.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torrivo.ghsupervisor.features.base.BaseViewModel

class ViewModelFactory<VM : BaseViewModel>(val creator: () -> VM) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
