/*
 * Starts fetching the mine map attachment once, when the view model is created, and publishes the
 * bytes in obsInputStream with postValue.
 */
package com.torrivo.ghsupervisor.common.map

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torrivo.ghsupervisor.features.base.BaseViewModel

class MapViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Stays empty until the repository callback fires; observers receive only the latest value.
     */
    val obsInputStream = MutableLiveData<ByteArray>()

    init {
        getAttachment()
    }

    private fun getAttachment(){
        repoConfig.getMineMapAttachment {
            obsInputStream.postValue(it)
        }
    }
}
