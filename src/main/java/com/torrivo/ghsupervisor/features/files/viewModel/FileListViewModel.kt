/*
 * Fetches every file from the config repository at creation, then publishes the list and its
 * distinct tags. obsTags starts as an empty list, so observers have a value before the fetch
 * returns. saveFileDetails stores the chosen file's id and name, which FilePreviewViewModel reads
 * when it is created.
 */
package com.torrivo.ghsupervisor.features.files.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrivo.data.models.CbFile
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import java.util.Locale

class FileListViewModel(app: Application) : BaseViewModel(app) {
  
  val obsList = MutableLiveData<List<CbFile>>()
  val obsTags = MutableLiveData<List<String>>()
  
  
  init {
    obsTags.postValue(listOf())
    getFiles()
  }
  
  private fun getFiles() {
    repoConfig.getFiles {
      obsList.postValue(it)
    
      // The set removes duplicates. For example, tags ["b","A"] and ["a"] sort by lowercase to
      // ["A","a","b"]. A null list or null tags add nothing.
      val hashTags = mutableSetOf<String>()
      it?.forEach { cc ->
        cc.tags?.forEach { tag ->
          hashTags.add(tag)
        }
      }
      obsTags.postValue(arrayListOf<String>().apply {
        addAll(hashTags.sortedBy { it.lowercase(Locale.getDefault()) })
      })
    }
  }
  
  fun saveFileDetails(file: CbFile){
    // Throws if _id is null; when name is null, any earlier saved name is kept.
    repoSharedPreferences.saveFileId(file._id!!)
    file.name?.let { repoSharedPreferences.saveFileName(it) }
  }

  
  /**
   * modelClass is ignored, so this always builds a FileListViewModel.
   */
  class Factory(private val mContext: Application) : ViewModelProvider.AndroidViewModelFactory(mContext) {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return FileListViewModel(mContext) as T
    }
  }
}
