package com.torrivo.data.datasources

import android.graphics.Bitmap

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.datasources.defination.DataSourceAdditionalForms
import com.torrivo.data.datasources.defination.DataSourceConfig
import com.torrivo.data.datasources.defination.DataSourceConsolidatedTask
import com.torrivo.data.datasources.defination.DataSourceDataImage
import com.torrivo.data.datasources.defination.DataSourceEquipment
import com.torrivo.data.datasources.defination.DataSourceInspection
import com.torrivo.data.datasources.defination.DataSourceLocation
import com.torrivo.data.datasources.defination.DataSourceLog
import com.torrivo.data.datasources.defination.DataSourceProduction
import com.torrivo.data.datasources.defination.DataSourceSession
import com.torrivo.data.datasources.defination.DataSourceTask
import com.torrivo.data.datasources.defination.DataSourceUser
import com.torrivo.data.datasources.impl.local.CbDataSourceAdditionalForms
import com.torrivo.data.datasources.impl.local.CbDataSourceConfig
import com.torrivo.data.datasources.impl.local.CbDataSourceConsolidatedTask
import com.torrivo.data.datasources.impl.local.CbDataSourceDataImage
import com.torrivo.data.datasources.impl.local.CbDataSourceEquipment
import com.torrivo.data.datasources.impl.local.CbDataSourceInspection
import com.torrivo.data.datasources.impl.local.CbDataSourceLocation
import com.torrivo.data.datasources.impl.local.CbDataSourceLog
import com.torrivo.data.datasources.impl.local.CbDataSourceProduction
import com.torrivo.data.datasources.impl.local.CbDataSourceSession
import com.torrivo.data.datasources.impl.local.CbDataSourceTask
import com.torrivo.data.datasources.impl.local.CbDataSourceUser
import com.torrivo.data.models.CbFile
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBEquipmentInspectionConfig
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentLastLocation
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.models.hogModels.CbLog
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbRequestSuppliesUpdates
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserAcknowledgement
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.data.models.hogModels.CbWorkplaceInspectionConfig
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data.models.hogModels.ReferenceImageData
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper

/**
 * Facade that implements every data-source interface by forwarding each call, unchanged, to one
 * Couchbase-backed delegate. Each delegate defaults to a fresh instance built on the same
 * cbHelper. That works only because Kotlin evaluates default arguments left to right and cbHelper
 * comes first. Any delegate can be replaced through the constructor. dataSourceLog is typed as the
 * DataSourceLog interface, so it accepts any implementation. The others must be the concrete Cb
 * classes.
 */
class CouchbaseDataSource(
    private val cbHelper: CbHelper,
    private val dataSourceUser: CbDataSourceUser = CbDataSourceUser(cbHelper),
    private val dataSourceConfig: CbDataSourceConfig = CbDataSourceConfig(cbHelper),
    private val dataSourceTask: CbDataSourceTask = CbDataSourceTask(cbHelper),
    private val dataSourceConsolidatedTask: CbDataSourceConsolidatedTask = CbDataSourceConsolidatedTask(cbHelper),
    private val dataSourceEquipment: CbDataSourceEquipment = CbDataSourceEquipment(cbHelper),
    private val dataSourceInspection: CbDataSourceInspection = CbDataSourceInspection(cbHelper),
    private val dataSourceAdditionalForms: CbDataSourceAdditionalForms = CbDataSourceAdditionalForms(cbHelper),
    private val dataSourceConfigSession: CbDataSourceSession = CbDataSourceSession(cbHelper),
    private val dataSourceConfigProduction: CbDataSourceProduction = CbDataSourceProduction(cbHelper),
    private val dataSourceLocation: CbDataSourceLocation = CbDataSourceLocation(cbHelper),
    private val dataSourceImageData :CbDataSourceDataImage = CbDataSourceDataImage(cbHelper),
    private val dataSourceLog: DataSourceLog = CbDataSourceLog(cbHelper)
): DataSourceUser,DataSourceConfig,DataSourceTask,DataSourceConsolidatedTask,DataSourceEquipment,
    DataSourceInspection,DataSourceAdditionalForms,DataSourceSession,
    DataSourceProduction,DataSourceLocation,DataSourceDataImage,DataSourceLog{

    /**
     * Forwards the clear to all twelve delegates, in constructor order. A delegate added to the
     * constructor must also be added here, or its onCleared is never called. Nothing catches
     * exceptions here, so a throw from one call skips the calls after it.
     */
    override fun onCleared() {
        dataSourceUser.onCleared()
        dataSourceConfig.onCleared()
        dataSourceTask.onCleared()
        dataSourceConsolidatedTask.onCleared()
        dataSourceEquipment.onCleared()
        dataSourceInspection.onCleared()
        dataSourceAdditionalForms.onCleared()
        dataSourceConfigSession.onCleared()
        dataSourceConfigProduction.onCleared()
        dataSourceLocation.onCleared()
        dataSourceImageData.onCleared()
        // dataSourceLog is cleared last, so it is still uncleared while every other delegate runs
        // its onCleared.
        dataSourceLog.onCleared()
    }

    /**
     * Acknowledgements are written through the config source, not the user or session source.
     */
    override fun createAcknowledge(cbUserAcknowledgement: CbUserAcknowledgement, res: (Boolean) -> Unit) {
        dataSourceConfig.createAcknowledge(cbUserAcknowledgement,res)
    }

    override fun deleteDataImage(docId: String, res: (Boolean) -> Unit) {
        dataSourceImageData.deleteDataImage(docId, res)
    }

    override fun deleteProfilePicture(userId: String, res: (Boolean?) -> Unit) {
        dataSourceUser.deleteProfilePicture(userId, res)
    }

    override fun getAllEquipmentWithEquipmentState(res: (List<EquipmentStateData>?) -> Unit) {
        dataSourceEquipment.getAllEquipmentWithEquipmentState(res)
    }

    override suspend fun getAllEquipmentsOfOperations(operations: List<String>): List<CbEquipment>? {
        return dataSourceEquipment.getAllEquipmentsOfOperations(operations)
    }

    override fun getAllInspectionsForLocation(
        locationId: String,
        res: (List<CbWorkplaceForm>?) -> Unit
    ) {
        dataSourceInspection.getAllInspectionsForLocation(locationId, res)
    }

    override fun getAllLocationNames(runAsLiveQuery: Boolean, res: (List<Pair<String, String>>?) -> Unit) {
        dataSourceLocation.getAllLocationNames(runAsLiveQuery, res)
    }

    override fun getAllLocationNamesIncludeInActive(
        runAsLiveQuery: Boolean,
        res: (List<Pair<String, String>>?) -> Unit
    ) {
        dataSourceLocation.getAllLocationNamesIncludeInActive(runAsLiveQuery, res)
    }

    override fun getAllLocationsLastKnownData(
        runAsLiveQuery: Boolean,
        res: (Map<String, Pair<String?, String?>>?) -> Unit
    ) {
        dataSourceLocation.getAllLocationsLastKnownData(runAsLiveQuery, res)
    }

    override fun getAllLocationsList(runAsLiveQuery: Boolean, res: (List<CbLocation>?) -> Unit) {
        dataSourceLocation.getAllLocationsList(runAsLiveQuery, res)
    }

    /**
     * Materials come from the production source. The list passed to the callback may be null, so
     * callers must handle null as well as an empty list.
     */
    override fun getAllMaterials(materials: (List<CbMaterial>?) -> Unit) {
        dataSourceConfigProduction.getAllMaterials(materials)
    }

    override fun getAllOperationsConfigurations(res: (List<CbOperations>?) -> Unit) {
        dataSourceConfig.getAllOperationsConfigurations(res)
    }

    override suspend fun getAllReferenceImages(
        docIds: Set<String>,
        currentUserId: String
    ): List<ReferenceImageData>? {
        return dataSourceImageData.getAllReferenceImages(docIds, currentUserId)
    }

    override fun getAllTaskProgressesForTask(
        taskId: String,
        userId: String,
        res: (List<CbTaskProgress>?) -> Unit
    ) {
        dataSourceTask.getAllTaskProgressesForTask(taskId, userId, res)
    }

    /**
     * dataSourceConfigSession holds a CbDataSourceSession. It serves the app session, user session
     * and device calls below, despite the Config in its name.
     */
    override fun getAppSession(sessionId: String, res: (CbAppSession?) -> Unit) {
        dataSourceConfigSession.getAppSession(sessionId, res)
    }

    /**
     * The callback takes a non-null CbTask, so no absent result can be passed to it. Any miss is
     * handled inside the task source.
     */
    override fun getBlastingTaskForLocation(locationId: String, res: (CbTask?) -> Unit) {
        dataSourceTask.getBlastingTaskForLocation(locationId, res)
    }

    override fun getCompanyConfig(res: (CbCompanyConfiguration?) -> Unit) {
        dataSourceConfig.getCompanyConfig(res)
    }

    /**
     * The logo is returned as raw bytes keyed by code. Null is the only signal for a missing
     * attachment.
     */
    override fun getCompanyLogo(code: String, res: (ByteArray?) -> Unit) {
        dataSourceConfig.getCompanyLogo(code, res)
    }

    /**
     * Consolidated consumables come from the consolidated-task source. getConsumablesForTask reads
     * from the production source instead.
     */
    override fun getConsolidatedConsumables(taskId: String, res: (CbConsumable?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedConsumables(taskId, res)
    }

    /**
     * The Live variants and the runAsLiveQuery flags are forwarded as given. This class adds no
     * subscription handling of its own.
     */
    override fun getConsolidatedDumpingTaskProgressesLive(res: (List<CbTaskProgress>?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedDumpingTaskProgressesLive(res)
    }

    override suspend fun getConsolidatedProductionImages(
        taskId: String,
        currentUserId: String?
    ): List<ImageThumbnailData> {
        return dataSourceConsolidatedTask.getConsolidatedProductionImages(taskId, currentUserId)
    }

    override suspend fun getConsolidatedReferenceImageIds(taskId: String): Set<String>? {
        return dataSourceConsolidatedTask.getConsolidatedReferenceImageIds(taskId)
    }

    override fun getConsolidatedSupportingTasksForTask(taskId: String, res: (List<CbTask>?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedSupportingTasksForTask(taskId, res)
    }

    override fun getConsolidatedTask(taskId: String, res: (CbTask?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedTask(taskId, res)
    }

    override fun getConsolidatedTaskLive(taskId: String, res: (CbTask?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedTaskLive(taskId, res)
    }

    override fun getConsolidatedTaskProgresses(
        taskId: String,
        res: (List<CbTaskProgress>?) -> Unit
    ) {
        dataSourceConsolidatedTask.getConsolidatedTaskProgresses(taskId, res)
    }

    override fun getConsolidatedTasksForGivenShift(
        shiftDate: String,
        shiftName: String,
        res: (List<CbTask>?) -> Unit
    ) {
        dataSourceConsolidatedTask.getConsolidatedTasksForGivenShift(shiftDate, shiftName, res)
    }

    override fun getConsolidatedTasksForShift(res: (List<CbTask>?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedTasksForShift(res)
    }

    override fun getConsolidatedTasksForShiftLive(res: (List<CbTask>?) -> Unit) {
        dataSourceConsolidatedTask.getConsolidatedTasksForShiftLive(res)
    }

    override fun getConsumablesConfiguration(
        operation: String,
        res: (CBConsumableConfiguration?) -> Unit
    ) {
        dataSourceConfig.getConsumablesConfiguration(operation, res)
    }

    /**
     * dataSourceConfigProduction holds a CbDataSourceProduction. It serves consumables, materials
     * and per-operation shift tasks.
     */
    override fun getConsumablesForTask(taskId: String, res: (CbConsumable?) -> Unit) {
        dataSourceConfigProduction.getConsumablesForTask(taskId, res)
    }

    override fun getCurrentShiftOpTasks(
        shiftDetails: ShiftDetails,
        res: (List<CbOpTask>?) -> Unit
    ) {
        dataSourceTask.getCurrentShiftOpTasks(shiftDetails, res)
    }

    override fun getCurrentShiftTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) {
        dataSourceTask.getCurrentShiftTasks(shiftDetails, res)
    }

    override fun getDataImage(imageDocId: String, res: (ByteArray?) -> Unit) {
        dataSourceImageData.getDataImage(imageDocId, res)
    }

    override fun getDefaultEquipmentStateFor(
        stateCategory: String,
        res: (CBEquipmentStateConfiguration?) -> Unit
    ) {
        dataSourceConfig.getDefaultEquipmentStateFor(stateCategory, res)
    }

    /**
     * The device id is passed through as given. Devices are stored with sessions, not config.
     */
    override fun getDevice(deviceId: String, res: (CbDevice?) -> Unit) {
        dataSourceConfigSession.getDevice(deviceId, res)
    }

    /**
     * Dump task progresses come from the task source. The consolidated dumping list comes from
     * getConsolidatedDumpingTaskProgressesLive.
     */
    override fun getDumpTaskProgresses(res: (List<CbTaskProgress>?) -> Unit) {
        dataSourceTask.getDumpTaskProgresses(res)
    }

    override fun getEquipment(equipmentId: String, res: (CbEquipment?) -> Unit) {
        dataSourceEquipment.getEquipment(equipmentId, res)
    }

    override fun getEquipmentConfiguration(res: (CbEquipmentConfigurations?) -> Unit) {
        dataSourceEquipment.getEquipmentConfiguration(res)
    }

    override fun getEquipmentIcons(res: (List<CbBlob>?) -> Unit) {
        dataSourceEquipment.getEquipmentIcons(res)
    }

    override fun getEquipmentInspections(
        equipmentId: String,
        res: (List<CbForm>?) -> Unit
    ) {
        dataSourceInspection.getEquipmentInspections(equipmentId, res)
    }

    override fun getEquipmentLastTask(equipmentId: String, res: (CbTask?) -> Unit) {
        dataSourceTask.getEquipmentLastTask(equipmentId, res)
    }

    override fun getEquipmentList(runAsLiveQuery: Boolean, res: (List<CbEquipment>?) -> Unit) {
        dataSourceEquipment.getEquipmentList(runAsLiveQuery, res)
    }

    override fun getEquipmentListWithLatestEquipmentState(res: (List<CbEquipmentState>?) -> Unit) {
        dataSourceEquipment.getEquipmentListWithLatestEquipmentState(res)
    }

    override suspend fun getEquipmentState(equipmentStateId: String?): CbEquipmentState? {
        return dataSourceEquipment.getEquipmentState(equipmentStateId)
    }

    override fun getEquipmentStateConfigForState(
        state: String,
        res: (CBEquipmentStateConfiguration?) -> Unit
    ) {
        dataSourceConfig.getEquipmentStateConfigForState(state, res)
    }

    /**
     * Two separate config calls return lists of CBEquipmentStateConfiguration. Both lists may be
     * null.
     */
    override fun getEquipmentStateConfigsList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        dataSourceConfig.getEquipmentStateConfigsList(res)
    }

    override fun getEquipmentStateConfigurationList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        dataSourceConfig.getEquipmentStateConfigurationList(res)
    }

    override fun getEquipmentStateFor(
        stateCategory: String,
        stateName: String,
        res: (CBEquipmentStateConfiguration?) -> Unit
    ) {
        dataSourceConfig.getEquipmentStateFor(stateCategory, stateName, res)
    }

    override fun getEquipmentStateList(res: (List<CbEquipmentState>?) -> Unit) {
        dataSourceEquipment.getEquipmentStateList(res)
    }

    override fun getEquipmentStatesForTasks(
        runAsLiveQuery: Boolean,
        equipmentIds: List<String>,
        res: (List<CbEquipmentState>?) -> Unit
    ) {
        dataSourceEquipment.getEquipmentStatesForTasks(runAsLiveQuery, equipmentIds, res)
    }

    override fun getFakeTaskProgressCount(taskId: String, res: (Int?) -> Unit) {
        dataSourceTask.getFakeTaskProgressCount(taskId, res)
    }

    /**
     * Files and blobs are read through the config source, not the image source.
     */
    override fun getFile(docId: String, res: (CbBlob?) -> Unit) {
        dataSourceConfig.getFile(docId, res)
    }

    override fun getFiles(res: (List<CbFile>?) -> Unit) {
        dataSourceConfig.getFiles(res)

    }

    override fun getForm(formId: String, res: (CbUtilForms?) -> Unit) {
        dataSourceAdditionalForms.getForm(formId, res)
    }

    override fun getInspectionByInspectionId(inspectionId: String, res: (CbForm?) -> Unit) {
        dataSourceInspection.getInspectionByInspectionId(inspectionId, res)
    }

    override fun getInspectionFormConfig(
        equipmentType: String,
        role: String,
        res: (CBEquipmentInspectionConfig?) -> Unit
    ) {
        dataSourceInspection.getInspectionFormConfig(equipmentType, role, res)
    }

    /**
     * Each half of the pair is nullable on its own. One list can be null while the other is
     * present.
     */
    override fun getLastKnownDetails(
        res: (Pair<List<CbTaskProgress>?, List<CbLocationMaterialHistory>?>?) -> Unit
    ) {
        dataSourceTask.getLastKnownDetails(res)
    }

    /**
     * The last-known user and equipment lookups both come from the session source. They return
     * CbUserSession, not CbUser or CbEquipment.
     */
    override fun getLastKnownEquipmentForUser(userId: String, res: (CbUserSession?) -> Unit) {
        dataSourceConfigSession.getLastKnownEquipmentForUser(userId, res)
    }

    override fun getLastKnownLocationOfEquipment(
        equipId: String,
        res: (CbEquipmentLastLocation?) -> Unit
    ) {
        dataSourceLocation.getLastKnownLocationOfEquipment(equipId, res)
    }

    /**
     * Suspends rather than taking a callback. The time string is passed unchanged, so its format
     * is set by the location source. Null means no history matched.
     */
    override suspend fun getLastKnownMaterialHistoryFor(
        locationId: String?,
        time: String?
    ): CbLocationMaterialHistory? {
        return dataSourceLocation.getLastKnownMaterialHistoryFor(locationId, time)
    }

    override fun getLastKnownUserForEquipment(equipmentId: String, res: (CbUserSession?) -> Unit) {
        dataSourceConfigSession.getLastKnownUserForEquipment(equipmentId, res)
    }

    override fun getLatestEquipmentState(
        equipmentId: String,
        asLiveQuery: Boolean,
        res: (CbEquipmentState?) -> Unit
    ) {
        dataSourceEquipment.getLatestEquipmentState(equipmentId, asLiveQuery, res)
    }

    /**
     * These latest-progress callbacks take a non-null CbTaskProgress. A caller cannot receive an
     * absent result through them.
     */
    override fun getLatestTaskProgressForEquipment(eqId: String, res: (CbTaskProgress?) -> Unit) {
        dataSourceTask.getLatestTaskProgressForEquipment(eqId, res)
    }

    override fun getLatestTaskProgressForLocation(location: String, res: (CbTaskProgress?) -> Unit) {
        dataSourceTask.getLatestTaskProgressForLocation(location, res)
    }

    override fun getLatestTaskProgressForUser(userId: String, res: (CbTaskProgress?) -> Unit) {
        dataSourceTask.getLatestTaskProgressForUser(userId, res)
    }

    override fun getLatestUserSession(userId: String, res: (CbUserSession?) -> Unit) {
        dataSourceConfigSession.getLatestUserSession(userId, res)
    }

    /**
     * The callback type allows no null, unlike most single-document getters here.
     */
    override fun getLocation(locationId: String, res: (CbLocation?) -> Unit) {
        dataSourceLocation.getLocation(locationId, res)
    }

    /**
     * Each element of the triple may be null independently.
     */
    override suspend fun getLocationLastKnownDetails(locationId: String?): Triple<String?, String?, String?>? {
        return dataSourceLocation.getLocationLastKnownDetails(locationId)
    }

    /**
     * Single material-history records are read through the task source. Saves and last-known
     * lookups for the same type go through the location source.
     */
    override fun getLocationMaterialHistory(
        id: String,
        res: (CbLocationMaterialHistory?) -> Unit
    ) {
        dataSourceTask.getLocationMaterialHistory(id, res)
    }

    override fun getMaterial(materialId: String, materials: (CbMaterial?) -> Unit) {
        dataSourceConfigProduction.getMaterial(materialId, materials)
    }

    override fun getMenuCapabilities(res: (CbCompanyCapabilityConfiguration?) -> Unit) {
        dataSourceConfig.getMenuCapabilities(res)
    }

    override fun getMineMapAttachment(res: (ByteArray?) -> Unit) {
        dataSourceConfig.getMineMapAttachment(res)
    }

    override fun getOpTaskById(opTaskId: String, res: (CbOpTask?) -> Unit) {
        dataSourceTask.getOpTaskById(opTaskId, res)
    }

    override fun getOperationsConfiguration(
        operation: String,
        res: (CbOperations?) -> Unit
    ) {
        dataSourceConfig.getOperationsConfiguration(operation, res)
    }

    override fun getPlannedTasksWithoutSplitTasks(
        operations: List<String>,
        res: (List<CbTask>?) -> Unit
    ) {
        dataSourceTask.getPlannedTasksWithoutSplitTasks(operations, res)
    }

    /**
     * Supply requests are served by the task source.
     */
    override fun getRequestSupplies(res: (List<CbRequestSuppliesUpdates?>?) -> Unit) {
        dataSourceTask.getRequestSupplies(res)
    }

    override fun getSafetyMessages(res: (List<CbSafetyMessage>?) -> Unit) {
        dataSourceConfig.getSafetyMessages(res)
    }

    override fun getSubmittedForms(
        userId: String,
        res: (List<CbUtilForms>?) -> Unit
    ) {
        dataSourceAdditionalForms.getSubmittedForms(userId, res)
    }

    override fun getSupportingTasks(taskId: String, res: (List<CbTask?>?) -> Unit) {
        dataSourceTask.getSupportingTasks(taskId, res)
    }

    override fun getTaskById(taskId: String, res: (CbTask?) -> Unit) {
        dataSourceTask.getTaskById(taskId, res)
    }

    override fun getTaskHistory(
        taskId: String,
        runAsLiveQuery: Boolean,
        res: (List<CbTaskProgress?>?) -> Unit
    ) {
        dataSourceTask.getTaskHistory(taskId, runAsLiveQuery, res)
    }

    override fun getTasksForOperationInCurrentShift(
        operation: String,
        res: (List<CbTask?>?) -> Unit
    ) {
        // Per-operation current-shift tasks come from the production source. The other shift
        // queries use the task or consolidated-task source.
        dataSourceConfigProduction.getTasksForOperationInCurrentShift(operation, res)
    }

    override fun getTenMinuteNotificationTasks(
        shiftDetails: ShiftDetails,
        res: (List<CbTask>?) -> Unit
    ) {
        dataSourceTask.getTenMinuteNotificationTasks(shiftDetails, res)
    }

    override fun getUserByUserId(
        userId: String,
        runAsLive: Boolean,
        res: (CbUser?) -> Unit
    ) {
        dataSourceUser.getUserByUserId(userId, runAsLive, res)
    }

    override fun getUserByUserName(userName: String, res: (CbUser?) -> Unit) {
        dataSourceUser.getUserByUserName(userName, res)
    }

    override fun getUserLastTask(userId: String, res: (CbTask?) -> Unit) {
        dataSourceTask.getUserLastTask(userId, res)
    }

    override fun getUserProfilePicture(userId: String, res: (ByteArray?) -> Unit) {
        dataSourceUser.getUserProfilePicture(userId, res)
    }

    /**
     * The callback takes a non-null CbUserSession, whereas getAppSession may pass null.
     */
    override fun getUserSession(sessionId: String, res: (CbUserSession?) -> Unit) {
        dataSourceConfigSession.getUserSession(sessionId, res)
    }

    override fun getUsers(runAsLiveQuery: Boolean, res: (List<CbUser>?) -> Unit) {
        dataSourceUser.getUsers(runAsLiveQuery, res)
    }

    override fun getUsersForEquipments(res: (List<CbUserSession>?) -> Unit) {
        dataSourceConfigSession.getUsersForEquipments(res)
    }

    /**
     * Session history is served by the user source. The other CbUserSession lookups go through the
     * session source.
     */
    override fun getUsersSessionHistory(userId: String, res: (List<CbUserSession?>?) -> Unit) {
        dataSourceUser.getUsersSessionHistory(userId, res)
    }

    override fun getUtilFormTemplate(id: String, form: (CbUtilFormTemplates?) -> Unit) {
        dataSourceAdditionalForms.getUtilFormTemplate(id, form)
    }

    override fun getUtilFormTemplates(forms: (List<CbUtilFormTemplates>?) -> Unit) {
        dataSourceAdditionalForms.getUtilFormTemplates(forms)
    }

    override fun getWorkPlaceInspectionConfig(res: (CbWorkplaceInspectionConfig?) -> Unit) {
        dataSourceInspection.getWorkPlaceInspectionConfig(res)
    }

    override fun getWorkPlaceInspectionForm(formId: String, res: (CbWorkplaceForm?) -> Unit) {
        dataSourceInspection.getWorkPlaceInspectionForm(formId, res)
    }

    override fun saveAppSession(cbAppSession: CbAppSession, res: (Boolean) -> Unit) {
        dataSourceConfigSession.saveAppSession(cbAppSession, res)
    }

    override fun saveConsumables(
        consumables: CbConsumable,
        res: (CbConsumable?) -> Unit
    ) {
        dataSourceConfigProduction.saveConsumables(consumables, res)
    }

    /**
     * The bitmap is passed with the metadata document. The callback receives the CbDataImage
     * returned by the image source, not the one passed in.
     */
    override fun saveDataImage(
        data: CbDataImage,
        bmp: Bitmap,
        res: (CbDataImage?) -> Unit
    ) {
        dataSourceImageData.saveDataImage(data, bmp, res)
    }

    override fun saveDevice(device: CbDevice, res: (Boolean) -> Unit) {
        dataSourceConfigSession.saveDevice(device, res)
    }

    override fun saveEquipmentState(
        equipmentState: CbEquipmentState,
        res: (CbEquipmentState?) -> Unit
    ) {
        dataSourceEquipment.saveEquipmentState(equipmentState, res)
    }

    override fun saveForm(cbUtilForms: CbUtilForms, res: (Boolean) -> Unit) {
        dataSourceAdditionalForms.saveForm(cbUtilForms, res)
    }

    /**
     * Suspends and reports success as a Boolean. The callback-based saves report either a Boolean
     * or the saved document.
     */
    override suspend fun saveLocationMaterialHistory(locationMaterialHistory: CbLocationMaterialHistory): Boolean {
        return dataSourceLocation.saveLocationMaterialHistory(locationMaterialHistory)
    }

    /**
     * The returned CbLog is the one produced by the log source, which may differ from the
     * argument.
     */
    override suspend fun saveLog(log: CbLog): CbLog? {
        return dataSourceLog.saveLog(log)
    }

    override fun saveOpTask(opTask: CbOpTask, res: (CbOpTask?) -> Unit) {
        dataSourceTask.saveOpTask(opTask, res)
    }

    /**
     * Task, op-task and task-progress saves hand back a nullable document. Null is the only
     * failure signal they give.
     */
    override fun saveTask(task: CbTask, res: (CbTask?) -> Unit) {
        dataSourceTask.saveTask(task, res)
    }

    override fun saveTaskProgress(
        taskProgress: CbTaskProgress,
        res: (CbTaskProgress?) -> Unit
    ) {
        dataSourceTask.saveTaskProgress(taskProgress, res)
    }

    /**
     * The profile picture is stored by user id through the user source. deleteProfilePicture uses
     * the same id.
     */
    override fun saveUserProfilePicture(
        userId: String,
        bitmap: Bitmap,
        res: (Boolean?) -> Unit
    ) {
        dataSourceUser.saveUserProfilePicture(userId, bitmap, res)
    }

    override fun saveUserSession(cbUserSession: CbUserSession, res: (Boolean) -> Unit) {
        dataSourceConfigSession.saveUserSession(cbUserSession,res)
    }

    override fun updateProfile(user: CbUser, res: (Boolean?) -> Unit) {
        dataSourceUser.updateProfile(user, res)
    }

}
