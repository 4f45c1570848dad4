package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveListener
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.getShiftStartAndEndTime
import com.torrivo.ghsupervisor.databinding.FragmentUpdateTaskV2Binding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaAction
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaaAddImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaaShowImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateAndTime
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsImageDeleted
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTaskProgressDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualSubField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers.DataPickerHelper
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Updates the progress of the task whose id TaskDetailsFragment saved in shared preferences: one
 * row per field (actual start, production, consumables, images, actual end). Save writes the
 * update and, where the company config asks for it, a split task for the work left over.
 */
class UpdateTaskV2Fragment :
    BaseAbstractFragment<UpdateTaskV2ViewModel, FragmentUpdateTaskV2Binding>(R.layout.fragment_update_task_v2),
    UpdateTaskAdapter.DataRequestCallback {

    private val mAdapter by lazy { UpdateTaskAdapter(this, viewLifecycleOwner) }

    override fun setViewModel(): UpdateTaskV2ViewModel =
        ViewModelProvider(this, ViewModelFactory {
            UpdateTaskV2ViewModel(repoSharedPreferences.getSelectedTaskId()!!, requireActivity().application)
        }).get(UpdateTaskV2ViewModel::class.java)

    override fun setupObservers(): UpdateTaskV2ViewModel.() -> Unit = {
        obsTitle.startObserving { mBinding.tvHeaderLabel.text = it }
        // Every edit of the task rebuilds the fields, which also rechecks whether Save is allowed.
        obsTask.startObserving { bakeData(it) }
        obsFields.startObserving { mAdapter.submitList(it) }
        obsIsDataFilled.startObserving { mBinding.btnSave.isEnabled = it }
    }

    override fun setupViews(): FragmentUpdateTaskV2Binding.() -> Unit = {
        rvUpdateTask.layoutManager = LinearLayoutManager(requireContext())
        rvUpdateTask.adapter = mAdapter
        ivBack.setOnClickListener { popCurrentFragment() }
        btnSave.isEnabled = false
        btnSave.setOnClickListener { save() }
    }

    private fun save() {
        mBinding.btnSave.isEnabled = false
        prbBar.show()
        val taskBaker = mViewModel.getTaskBaker()
        val splitTaskBaker = mViewModel.getSplitTaskBaker()
        ioScope.launch {
            taskBaker.updateTask()
            if (splitTaskBaker.shouldCreateSplitTask()) splitTaskBaker.createSplitTask()
            uiScope.launch {
                prbBar.hide()
                popCurrentFragment()
            }
        }
    }

    /**
     * Date fields: the picker opens at the field's current time and is held within the task's
     * shift (an end not before the actual start).
     */
    override fun requestInputFor(data: SchedulerActualSubField) {
        val task = mViewModel.obsTask.value ?: return
        val companyConfig = repoSharedPreferences.getCompanyConfiguration() ?: return
        val shift = task.plannedStartDate?.let { getShiftStartAndEndTime(it, companyConfig) } ?: return
        val (current, clamp) = when (data) {
            is SafsActualStartDate -> task.actualStartDate to shift
            is SafsActualEndDateAndTime -> task.actualEndDate to Pair(task.actualStartDate ?: shift.first, shift.second)
            is SafsTaskProgressDate -> data.currentDate to Pair(task.actualStartDate ?: shift.first, task.actualEndDate ?: shift.second)
            else -> return
        }
        val preFill = Calendar.getInstance().apply { current?.toDate()?.let { time = it } }
        // The focused field submits what is typed in it now, into the rows the pick copies; else
        // the pick's redraw detaches it, and it submits the card's old rows over the re-timed one.
        view?.findFocus()?.clearFocus()
        DataPickerHelper(data).pickDate(childFragmentManager, preFill, clamp) { field, time ->
            val date = getTimeInServerFormat(time.time)
            when (field) {
                is SafsActualStartDate -> mViewModel.update(mViewModel.obsTask) { actualStartDate = date }
                is SafsActualEndDateAndTime -> mViewModel.update(mViewModel.obsTask) { actualEndDate = date }
                is SafsTaskProgressDate -> mViewModel.onDataPicked(field.also { it.newDate = date })
                else -> Unit
            }
        }
    }

    override fun onDataPicked(field: SchedulerActualSubField) = mViewModel.onDataPicked(field)

    override fun onAction(saAction: SaAction) {
        when (saAction) {
            is SaaAddImage -> addImage()
            is SaaShowImage -> showImage(saAction)
        }
    }

    /**
     * The picked image is stored under the task, in the category the task's images are read from.
     */
    private fun addImage() {
        val taskId = mViewModel.obsTask.value?._id ?: return
        RFFFormRender.instance().setImageCategory("TASK").setParentId(taskId)
        ImagePickDialogFragment.getInstance(getRandomUDID(), object : ImageSaveListener {
            override fun upload(pair: Pair<String, String>) =
                mViewModel.onDataPicked(SafsImage(ImageThumbnailData(pair.second, pair.first, true)))

            override fun cancel() {}
            override fun delete() {}
        }).show(childFragmentManager, javaClass.simpleName)
    }

    private fun showImage(action: SaaShowImage) {
        val thumb = action.thumbData
        ImageSaveDialogFragment.getInstance(thumb.docId, thumb.isEditable == true, object : ImageSaveListener {
            override fun upload(pair: Pair<String, String>) {}
            override fun cancel() {}
            override fun delete() = mViewModel.onDataPicked(SafsImageDeleted(thumb.docId))
        }).show(childFragmentManager, javaClass.simpleName)
    }
}
