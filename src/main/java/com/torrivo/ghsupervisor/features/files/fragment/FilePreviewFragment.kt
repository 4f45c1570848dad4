/*
 * Shows one stored file full-screen, as a zoomable image or as a PDF depending on the MIME type of
 * the blob the view model delivers. The view model is built lazily with its own factory and handed
 * to the base class through setViewModel. setupViews and setupObservers do not act directly; each
 * returns a lambda that runs with the binding or the view model as its receiver.
 */
package com.torrivo.ghsupervisor.features.files.fragment

import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.PinchZoomImageView
import com.torrivo.ghsupervisor.common.setBitmap
import com.torrivo.ghsupervisor.databinding.FragmentFilePreviewBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayInputStream

class FilePreviewFragment : BaseAbstractFragment<FilePreviewViewModel, FragmentFilePreviewBinding>(
  R.layout.fragment_file_preview) {
  
  /**
   * Being lazy, requireActivity is only called on first access, once the fragment is attached; the
   * provider is keyed to this fragment.
   */
  private val viewModel by lazy {
    val factory = FilePreviewViewModel.Factory(requireActivity().application)
    ViewModelProvider(this, factory).get(FilePreviewViewModel::class.java)
  }
  
  
  override fun setViewModel(): FilePreviewViewModel {
    return viewModel
  }
  
  override fun setupViews(): FragmentFilePreviewBinding.() -> Unit {
    return {
      ivBack.setOnClickListener {
        requireActivity().onBackPressed()
      }
    }
  }
  
  override fun setupObservers(): FilePreviewViewModel.() -> Unit {
    return {
      // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; a null blob
      // changes neither view.
      this@FilePreviewFragment.viewModel.obsBlob.observe(viewLifecycleOwner, {
        if(it != null){
          // Only the exact string "application/pdf" takes the PDF path; every other type, even a
          // non-image one, goes to the image view.
          if(it.mimeType != "application/pdf") {
            view!!.findViewById<PinchZoomImageView>(R.id.ivZoomImage).visibility = View.VISIBLE
            view!!.findViewById<PinchZoomImageView>(R.id.ivZoomImage).setBitmap(it.data)
          } else {
            view!!.findViewById<PDFView>(R.id.pdfView).visibility = View.VISIBLE
            // The byte array is wrapped in an in-memory stream, and load() starts rendering from
            // it.
            view!!.findViewById<PDFView>(R.id.pdfView).fromStream(ByteArrayInputStream(it.data)).load()
          }
        }
      })
    }
  }
}
