/*
 * Reads the file id and name stored by FileListViewModel.saveFileDetails, publishes the name, and
 * fetches that file's blob into obsBlob for the preview fragment to show.
 */
package com.torrivo.ghsupervisor.features.files.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class FilePreviewViewModel(app: Application) : BaseViewModel(app) {
  
  val obsBlob = MutableLiveData<CbBlob>()
  val obsFileName = MutableLiveData<String>()
  
  init {
    repoSharedPreferences.getFileName()?.let { obsFileName.postValue(it) }
    getAttachment()
  }
  
  private fun getAttachment() {
    // With no saved id nothing is fetched, and obsBlob never gets a value.
    repoSharedPreferences.getFileId()?.let { repoConfig.getFile(it) { blob ->
      obsBlob.postValue(blob)
    } }
  }
  
  class Factory(private val mContext: Application) : ViewModelProvider.AndroidViewModelFactory(mContext) {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return FilePreviewViewModel(mContext) as T
    }
  }
}
