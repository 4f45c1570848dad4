/*
 * Wraps callback-based repository lookups for one task id as suspend functions, and holds nullable
 * fields that subclasses fill with loaded configuration, materials, locations, progresses,
 * consumables and images. Each suspend getter resumes its coroutine from the repository callback,
 * and most throw AssertionError from inside that callback when the result is null instead of
 * resuming. getPrimaryLocationName and getSupportedEquipments chain these lookups to derive values
 * from a task's operation configuration. Top-level helpers split a progress list into production
 * and status entries by data type.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.features.base.BaseViewModel

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseUpdateTaskViewModel(private val taskId: String, context: Application) : BaseViewModel(context) {
    protected var mOperationsData: CbOperations? = null
    protected var mOperationsDataForSupportingOperation: CbOperations? = null
    protected var mConsumablesConfiguration: CBConsumableConfiguration? = null
    protected var mMaterialsList: List<CbMaterial>? = null
    protected var mLocationsList: List<CbLocation>? = null
    protected var mSupportedEquipmentList: List<CbEquipmentDefinition>? = null
    protected var initialProductionData: List<CbTaskProgress>? = null
    protected var initialStatesData: List<CbTaskProgress>? = null
    protected var mModTaskProgresses: List<CbTaskProgress>? = null
    protected var mInitialConsumables: CbConsumable? = null
    protected var mModConsumables: CbConsumable? = null
    protected var mImageThumbData: List<ImageThumbnailData>? = null

    /**
     * Unlike the other getters, this resumes with whatever the repository passes, so a null result
     * reaches the caller.
     */
    protected suspend fun getConsumables(): CbConsumable? =
        suspendCoroutine { continuation -> repoConsolidatedTask.getConsolidatedConsumables(taskId) { continuation.resume(it) } }

    protected suspend fun getAllTaskProgresses(): List<CbTaskProgress> =
        suspendCoroutine { continuation ->
            repoConsolidatedTask.getConsolidatedTaskProgresses(taskId) {
                // A null list is thrown from within the repository callback rather than passed to
                // the continuation.
                if (it != null) continuation.resume(it) else throw AssertionError("Consolidated TaskProgresses cannot be null.")
            }
        }


    protected suspend fun getAllLocations(): List<CbLocation> =
        suspendCoroutine {
            repoLocation.getAllLocationsList(false) { locations ->
                if (locations != null) it.resume(locations)
                else throw AssertionError("Failed to fetch CbLocations.")
            }
        }

    protected suspend fun getAllMaterials(): List<CbMaterial> =
        suspendCoroutine {
            repoProduction.getAllMaterials { materialList ->
                if (materialList != null) it.resume(materialList)
                else throw AssertionError("Failed to fetch CbMaterial list.")
            }
        }

    protected suspend fun getConsumablesConfiguration(operation: String): CBConsumableConfiguration =
        suspendCoroutine { continuation ->
            repoConfig.getConsumablesConfiguration(operation) {
                if (it != null) continuation.resume(it)
                else throw java.lang.AssertionError("Failed to fetch CBConsumableConfiguration for $operation.")
            }
        }

    protected suspend fun getOperationConfig(operation: String): CbOperations =
        suspendCoroutine { continuation ->
            repoConfig.getOperationsConfiguration(operation) {
                if (it != null) continuation.resume(it)
                else throw java.lang.AssertionError("Failed to fetch Operations configuration for $operation.")
            }
        }

    protected suspend fun getTask(): CbTask =
        suspendCoroutine {
            repoConsolidatedTask.getConsolidatedTask(taskId) { task ->
                if (task == null)
                    throw AssertionError("Failed to fetch Consolidated task for $taskId.")
                // The resume comes after the null check, so a null task throws instead of
                // resuming.
                it.resume(task)
            }
        }

    /**
     * The supporting operation wins when non-empty, else the main operation, else null. For
     * example, supportingOperation "" with operation "A" loads the config of "A".
     */
    protected suspend fun CbTask.getPrimaryLocationName(): String? {
        val mainOperation = supportingOperation?.takeIf { it.isNotEmpty() }
            ?: operation?.takeIf { it.isNotEmpty() }
            ?: return null

        val operConfig = getOperationConfig(mainOperation)
        // The match ignores case, so "destination" also picks destinationLocation; a null
        // primaryLocation or any other value falls back to location.
        val primaryLocationName = if (operConfig.primaryLocation?.equals("Destination", ignoreCase = true) == true) {
            destinationLocation?.locationName
        } else {
            location?.locationName
        }

        return primaryLocationName

    }

    /**
     * Looks up the operations that list the given name among their supportingOperations, then
     * loads equipment for those. For example, name "X" with A supporting [X] and B supporting [Y]
     * gives ["A"]. A null or empty name, a null configuration list or no match all return null.
     */
    protected suspend fun getSupportedEquipments(currentOperationName: String?): List<CbEquipmentDefinition>? {
        currentOperationName ?: return null
        if (currentOperationName.isEmpty()) return null
        val operations = suspendCoroutine<List<String>?> { continuation ->
            repoConfig.getAllOperationsConfigurations {
                continuation.resume(it?.filter { op -> op.supportingOperations?.contains(currentOperationName) == true }
                    ?.mapNotNull { op -> op.name })
            }
        } ?: return null

        if (operations.isEmpty()) return null

        // This repository call is used directly rather than through a callback.
        val equipments = repoEquipment.getAllEquipmentsOfOperations(operations)
        return equipments?.map { it.getDefinition() }
    }

    protected suspend fun loadConsolidatedImages() {
        val currentUserId = repoSharedPreferences.getUserId()
        // Without a user id, mImageThumbData keeps its previous value.
        currentUserId ?: return
        mImageThumbData = repoConsolidatedTask.getConsolidatedProductionImages(taskId, currentUserId)
    }

    /**
     * Mutates the current value in place, or a new CbTask when the value is null, then posts the
     * same instance. postValue lets callers run this off the main thread.
     */
    fun update(liveData: MutableLiveData<CbTask>, update: CbTask.() -> Unit) {
        val task = liveData.value ?: CbTask()
        update(task)
        liveData.postValue(task)
    }
}

/**
 * Keeps entries whose data type is not in STATUS_TASK_PROGRESSES and returns null instead of an
 * empty list.
 */
fun List<CbTaskProgress>.productionData(): List<CbTaskProgress>? {
    val result = this.filter {
        !CbTask.STATUS_TASK_PROGRESSES.contains(it.data?.type)
    }
    return result.ifEmpty { null }
}
/**
 * The JvmName is needed because the extension and this function would otherwise compile to the
 * same JVM signature.
 */
@JvmName("productionDataOf")
fun productionData(taskProgresses: List<CbTaskProgress>): List<CbTaskProgress>? = taskProgresses.productionData()
/**
 * The complement of productionData: keeps only status-type entries, with null when none match.
 */
fun statusData(taskProgresses: List<CbTaskProgress>): List<CbTaskProgress>? {
    val result = taskProgresses.filter {
        CbTask.STATUS_TASK_PROGRESSES.contains(it.data?.type)
    }
    return result.ifEmpty { null }
}
