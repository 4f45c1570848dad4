/*
 * Drives a collapsible images section with a header toggle, an add button and a horizontal strip
 * of thumbnails. User actions go out through the DataRequestCallback as SaaAddImage or
 * SaaShowImage. bind stores the SafProdImages, sets it on the data binding and reruns loadUI,
 * which attaches the listeners again and submits the thumbnails to the adapter.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.images

import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.ghsupervisor.databinding.UtiProdImagesBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaaAddImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaaShowImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavProductionImages(
    val item: UtiProdImagesBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback
) : BaseActualItem(item) {

    /**
     * This stays null until bind receives a SafProdImages, so earlier loadUI calls pass null to
     * submitList, which clears the list.
     */
    private var mData: SafProdImages? = null


    private val mImagesCallback: ImagesAdapter.ImagesCallback by lazy {
        object : ImagesAdapter.ImagesCallback {
            override fun openImage(thumbData: SafProdImages.Companion.ThumbDisplayData) {
                callback.onAction(SaaShowImage(thumbData))
            }
        }
    }

    private val mImagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(mImagesCallback)
    }

    // Runs after the lazy delegates above are set up, since loadUI uses the adapter
    init {
        loadUI()
        // At this point loadUI has only attached listeners and submitted an empty list. The layout
        // manager is set afterwards, before any thumbnails arrive.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        item.rvImages.layoutManager = LinearLayoutManager(item.root.context, LinearLayoutManager.HORIZONTAL, false)
        item.rvImages.adapter = mImagesAdapter
    }

    override fun bind(data: Any) {
        // Data of any other type is ignored, so the previous contents stay on screen.
        if (data is SafProdImages) {
            mData = data
            item.data = data
            loadUI()
        }
    }

    override fun loadUI() {
        // Every loadUI call sets the listeners again, and each new one replaces the previous one
        // instead of stacking.
        item.plHeader.clHeader.setOnClickListener {
            toggleVisibility(item.clBody, item.plHeader.ivChevron, item.clRoot)
        }

        item.ivAddImage.setOnClickListener {
            callback.onAction(
                SaaAddImage
            )
        }

        mImagesAdapter.submitList(mData?.thumbnails)
    }
}
