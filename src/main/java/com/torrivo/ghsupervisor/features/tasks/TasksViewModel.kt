/*
 * Turns tasks and equipment states into three grouped lists for display: by primary location, by
 * operator and by equipment. setData copies its inputs, then asks repoEquipment for icons and
 * repoConfig for operation configurations. In the innermost callback it posts the icons and builds
 * each list through filterData. filterData filters on the search string, sorts, maps each task to
 * a TasksDisplayModel, and then folds runs of equal keys into header rows that hold their
 * children. getPrimaryLocationName supplies the location key and uses the operation configurations
 * to choose between a task's location and its destination.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getProperStatus
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import java.util.Locale

/**
 * viewType values; setData marks every group header with HEADER.
 */
const val CHILD = 0
const val HEADER = 1

class TasksViewModel(mContext: Application) : BaseViewModel(mContext) {

    /**
     * Null or empty means no filter; otherwise it is matched without regard to case against the
     * field each list is grouped by.
     */
    val obsSearchString = MutableLiveData<String>()
    /**
     * Holds the icon list from repoEquipment, posted just before the three grouped lists.
     */
    val obaBlobsList = MutableLiveData<List<CbBlob>>()

    val obsByOperator = MutableLiveData<List<TasksDisplayModel>>()
    val obsByLocation = MutableLiveData<List<TasksDisplayModel>>()
    val obsByEquipment = MutableLiveData<List<TasksDisplayModel>>()

    fun setData(data: Pair<List<CbTask>?, List<CbEquipmentState>?>) {

        // The copies are taken now, so later changes to the caller's lists do not reach the
        // callbacks; a null list becomes empty.
        val tasks = ArrayList(data.first.orEmpty())
        val equipmentStatesList = ArrayList(data.second.orEmpty())

        // The search string is read when this runs inside the repository callback, not when
        // setData is called.
        fun filterData(filter: FILTER, operations: List<CbOperations>?): ArrayList<TasksDisplayModel> {

            val listOfModels = ArrayList<TasksDisplayModel>()
            val finalList = ArrayList<TasksDisplayModel>()

            val tasksFiltered = when (filter) {
                FILTER.LOCATION ->
                    obsSearchString.value.let {
                        // With the search "bay", a task whose primary location is "Loading Bay 2"
                        // stays, and a task with no primary location is dropped.
                        val filteredList = if (it.isNullOrEmpty()) tasks else tasks.filter { task -> task.getPrimaryLocationName(operations)?.contains(other = it, ignoreCase = true) == true }
                        // The key is lowercased, so "alpha" sorts before "Beta"; tasks with a null
                        // key sort first.
                        filteredList.sortedBy { it.getPrimaryLocationName(operations)?.lowercase(Locale.getDefault()) }
                    }
                FILTER.EQUIPMENT ->
                    obsSearchString.value.let {
                        val filteredList = if (it.isNullOrEmpty()) tasks else tasks.filter { task -> task.equipment?.equipment?.contains(other = it, ignoreCase = true) == true }
                        filteredList.sortedBy { it.equipment?.equipment?.lowercase(Locale.getDefault()) }
                    }
                else ->
                    obsSearchString.value.let {
                        // Only the operator's first name is searched; the last name is not.
                        val filteredList = if (it.isNullOrEmpty()) tasks else tasks.filter { task -> task.operator?.firstName?.contains(other = it, ignoreCase = true) == true }
                        // This sort uses firstName and then lastName as they stand, so the order
                        // here depends on letter case, unlike the lowercased keys above.
                        filteredList.sortedWith(compareBy<CbTask>({ it.operator?.firstName }, { it.operator?.lastName }))

                    }
            }

            for (task in tasksFiltered) {

                val equipmentData = equipmentStatesList.firstOrNull { it.equipment?.id == task.equipment?.id }
                // Finds the configuration whose name equals the task's operation, or null when
                // there is none.
                val operationConfig = operations?.firstOrNull { task.operation == it.name }

                // Missing location, equipment or operator fall back to string resources.
                // taskStatus uses supportingStage only when the operation's productionCaptureType
                // is "STATE" or "STATE2" and supportingStage is non-null; otherwise it uses
                // task.status.getProperStatus().
                listOfModels.add(
                    TasksDisplayModel(
                        locationName = task.getPrimaryLocationName(operations) ?: getApplication<GHSupervisorApp>().getString(
                            R.string.na
                        ),
                        duration = task.updatedAt,
                        equipmentName = task.equipment?.equipment ?: getApplication<GHSupervisorApp>().getString(
                            R.string.un_assign
                        ),
                        equipmentStatus = equipmentData?.status,
                        equipmentState = equipmentData?.state?.state,
                        equipmentType = task.equipment?.equipmentType,
                        taskId = task._id,
                        taskStatus = if (operationConfig?.productionCaptureType != "STATE" && operationConfig?.productionCaptureType != "STATE2") task.status.getProperStatus() else task.supportingStage ?: task.status.getProperStatus(),
                        operatorName = if (task.operator?.firstName.isNullOrEmpty()) getApplication<GHSupervisorApp>().getString(R.string.un_assign) else "${task.operator?.firstName} ${task.operator?.lastName}",
                        reasonCode = "${task.owner?.firstName} ${task.owner?.lastName}",
                        null,
                        0,
                        null,
                        operationName = task.operation,
                        stateColor = equipmentData?.state?.color,
                        uniqueId = when(filter) {
                            // uniqueId takes the id of whichever field the view is grouped by.
                            FILTER.LOCATION -> task.location?.id
                            FILTER.EQUIPMENT -> task.equipment?.id
                            else -> task.operator?.id
                        }
                    )
                )
            }

            // Consecutive models with the same key are grouped under a header copy (viewType 1)
            listOfModels.forEach { conglomeratedModel ->
                if (finalList.isEmpty()) {
                    // The first model starts the first group. Its header is a copy taken after
                    // serialNumber is set, so the header also carries serial 1 and the same
                    // display fields.
                    conglomeratedModel.serialNumber = 1
                    val parentCategory = conglomeratedModel.copy()
                    parentCategory.viewType = HEADER
                    parentCategory.invisibleChildren = arrayListOf()
                    parentCategory.invisibleChildren?.add(conglomeratedModel)
                    parentCategory.childrens = arrayListOf()
                    parentCategory.childrens?.add(conglomeratedModel)
                    finalList.add(parentCategory)
                } else {
                    // Only the last header is compared, so grouping depends on the sort above
                    // putting equal keys next to each other.
                    val parent = finalList.last()
                    when (filter) {
                        FILTER.LOCATION -> {
                            if (parent.locationName == conglomeratedModel.locationName) {
                                // Both child lists always get the same models, so both lookups
                                // give the last serial plus one. For example, a third task at one
                                // location gets serial 3.
                                conglomeratedModel.serialNumber = (parent.invisibleChildren?.last()?.serialNumber ?: 0) + 1
                                parent.invisibleChildren?.add(conglomeratedModel)//Invisible children
                                conglomeratedModel.serialNumber = (parent.childrens?.last()?.serialNumber ?: 0) + 1
                                parent.childrens?.add(conglomeratedModel)
                                // The header is changed in place; removing it and adding it again
                                // leaves it as the last entry for the next comparison.
                                finalList.remove(finalList.last())
                                finalList.add(parent)
                            } else {
                                conglomeratedModel.serialNumber = 1
                                val parentCategory = conglomeratedModel.copy()
                                parentCategory.viewType = HEADER
                                parentCategory.invisibleChildren = arrayListOf()
                                parentCategory.invisibleChildren?.add(conglomeratedModel)
                                parentCategory.childrens = arrayListOf()
                                parentCategory.childrens?.add(conglomeratedModel)
                                finalList.add(parentCategory)
                            }
                        }
                        FILTER.NAME -> {
                            // Compares the full "first last" operatorName, so every task shown as
                            // unassigned shares one group when they are adjacent.
                            if (parent.operatorName == conglomeratedModel.operatorName) {
                                conglomeratedModel.serialNumber = (parent.invisibleChildren?.last()?.serialNumber ?: 0) + 1
                                parent.invisibleChildren?.add(conglomeratedModel)//Invisible children
                                conglomeratedModel.serialNumber = (parent.childrens?.last()?.serialNumber ?: 0) + 1
                                parent.childrens?.add(conglomeratedModel)
                                finalList.remove(finalList.last())
                                finalList.add(parent)
                            } else {
                                conglomeratedModel.serialNumber = 1
                                val parentCategory = conglomeratedModel.copy()
                                parentCategory.viewType = HEADER
                                parentCategory.invisibleChildren = arrayListOf()
                                parentCategory.invisibleChildren?.add(conglomeratedModel)
                                parentCategory.childrens = arrayListOf()
                                parentCategory.childrens?.add(conglomeratedModel)
                                finalList.add(parentCategory)
                            }
                        }
                        else -> {
                            // Compares equipmentName, so tasks without equipment group under the
                            // unassigned text.
                            if (parent.equipmentName == conglomeratedModel.equipmentName) {
                                conglomeratedModel.serialNumber = (parent.invisibleChildren?.last()?.serialNumber ?: 0) + 1
                                parent.invisibleChildren?.add(conglomeratedModel)//Invisible children
                                conglomeratedModel.serialNumber = (parent.childrens?.last()?.serialNumber ?: 0) + 1
                                parent.childrens?.add(conglomeratedModel)
                                finalList.remove(finalList.last())
                                finalList.add(parent)
                            } else {
                                conglomeratedModel.serialNumber = 1
                                val parentCategory = conglomeratedModel.copy()
                                parentCategory.viewType = HEADER
                                parentCategory.invisibleChildren = arrayListOf()
                                parentCategory.invisibleChildren?.add(conglomeratedModel)
                                parentCategory.childrens = arrayListOf()
                                parentCategory.childrens?.add(conglomeratedModel)
                                finalList.add(parentCategory)
                            }
                        }
                    }
                }
            }

            // Only headers are returned, and each header carries its rows. For tasks at A, A and
            // B, this gives two headers: A with serials 1 and 2, and B with serial 1.
            return finalList
        }

        // The outer callback's value is the icon list; the three lists are built only after both
        // repository calls answer. postValue is used because it may be called from any thread.
        repoEquipment.getEquipmentIcons {

            repoConfig.getAllOperationsConfigurations {  operations ->
                obaBlobsList.postValue(it)
                obsByLocation.postValue(filterData(FILTER.LOCATION, operations))
                obsByOperator.postValue(filterData(FILTER.NAME, operations))
                obsByEquipment.postValue(filterData(FILTER.EQUIPMENT, operations))
            }
        }
    }

    /**
     * Picks supportingOperation when it is non-empty, otherwise operation; it returns null when
     * neither is set.
     */
    internal fun CbTask.getPrimaryLocationName(operations: List<CbOperations>?): String? {
        val opName = supportingOperation?.takeIf { it.isNotEmpty() } ?: operation?.takeIf { it.isNotEmpty() }
        opName ?: return null

        val cbConfig = operations?.firstOrNull { it.name == opName }
        // Returns destinationLocation's name only when the matching configuration's
        // primaryLocation equals "Destination" without regard to case. With no matching
        // configuration, or any other value, it returns location's name.
        return if (cbConfig?.primaryLocation.equals("Destination", true)) destinationLocation?.locationName else location?.locationName
    }
}
