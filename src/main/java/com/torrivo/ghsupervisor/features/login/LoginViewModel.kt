/*
 * Runs the supervisor login screen. On creation it posts the company code and logo, caches the
 * company configuration and shift in shared preferences, and starts continuous replication.
 * login() validates the input, blocks sign-in inside a shift's auto-logout window, and checks the
 * credentials against the locally stored user. On success it saves the user id, refreshes the
 * configuration and records a device and a session before signalling navigation. Callback-style
 * repository calls are wrapped in suspendCoroutine, so each step waits for the previous one inside
 * a single coroutine. LiveData is updated with postValue because the work runs on ioScope.
 */
package com.torrivo.ghsupervisor.features.login

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.DatabaseManager
import com.torrivo.data.SyncCallback
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbLog
import com.torrivo.data.models.hogModels.CbLogError
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicationType
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.Password
import com.torrivo.ghsupervisor.common.getDeviceId
import com.torrivo.ghsupervisor.common.getDeviceName
import com.torrivo.ghsupervisor.common.getFcmToken
import com.torrivo.ghsupervisor.common.getHash
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.getShiftDetails
import com.torrivo.ghsupervisor.common.getVersionName
import com.torrivo.ghsupervisor.common.isDevOrQA
import com.torrivo.ghsupervisor.common.localToUtc
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Exposes screen state as LiveData and reaches repositories, ioScope and companyDetails through
 * BaseViewModel.
 */
class LoginViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        /**
         * Each value is mapped in logInvalidLoginAttempt to its own description and error code for
         * the stored failure log.
         */
        enum class LoginFailureType {
            USER_NAME,
            PASSWORD,
            ROLE
        }

        /**
         * Log tag used only for the shift debug lines in getCompanyConfiguration.
         */
        private const val SHIFT_DETAILS = "SHIFT_DETAILS"
    }

    /** Observables **/
    val obsCompanyCode = MutableLiveData<String>()
    /**
     * Filled by getCompanyLogo with the raw bytes returned by the config repository.
     */
    val obsCompanyLogo: MutableLiveData<ByteArray> = MutableLiveData<ByteArray>()
    val obsUserName = MutableLiveData<String>()
    val obsPassword = MutableLiveData<String>()
    val obsError = MutableLiveData<String>()
    /**
     * Posted true only after authenticateUser succeeds; failures leave it untouched.
     */
    val obsNavNext = MutableLiveData<Boolean>()
    /**
     * Posted true when login is refused because the current time is inside the auto-logout window.
     */
    val obsIsInBetweenShift = MutableLiveData<Boolean>()
    /**
     * Set true at the start of login(), and every exit path of login() posts false again.
     */
    val obsProgress = MutableLiveData<Boolean>()

    /**
     * The calls run in sequence. The configuration is saved before replication starts, because
     * saveCompanyConfiguration suspends until the config callback resumes it.
     */
    init {
        ioScope.launch {
            obsCompanyCode.postValue(repoSharedPreferences.getCompanyDetails()?.company)
            getCompanyLogo()
            saveCompanyConfiguration()
            startReplication()
        }
    }

    /**
     * Resumes once the configuration, and the shift details when getShiftDetails derives them, are
     * written to shared preferences.
     */
    private suspend fun saveCompanyConfiguration() = suspendCoroutine { continuation ->
        repoConfig.getCompanyConfig { companyConfig ->
            companyConfig?.let { config ->
                repoSharedPreferences.saveCompanyConfiguration(config)
                getShiftDetails(config)?.let { shift ->
                    repoSharedPreferences.saveShiftDetails(shift)
                }
                continuation.resume(Unit)
            }
        }
    }

    fun login() {
        ioScope.launch {
            obsError.postValue(null)
            obsProgress.postValue(true)
            // Values are read on the IO coroutine and trimmed, so an input of "  " becomes "" and
            // fails the empty check below.
            val userName = obsUserName.value?.trim()
            val password = obsPassword.value?.trim()

            /** Check shift status **/
            if (isInBetweenShift()) {
                // The shift check runs before input validation, so blank fields still produce this
                // signal rather than a validation error.
                obsIsInBetweenShift.postValue(true)
                obsProgress.postValue(false)
                return@launch
            }

            /** Perform validation **/
            if (userName.isNullOrEmpty()) {
                obsError.postValue("Please enter username")
                obsProgress.postValue(false)
                return@launch
            }

            if (password.isNullOrEmpty()) {
                obsError.postValue("Please enter password")
                obsProgress.postValue(false)
                return@launch
            }

            /** Step 1 : Authenticate User **/
            val success = authenticateUser(userName, password)

            // On failure, authenticateUser has already posted the error text and written a failure
            // log.
            if (success) {
                obsNavNext.postValue(true)
            }

            obsProgress.postValue(false)
        }
    }

    /**
     * Expects non-empty credentials. Checks run in order: user lookup, then role and salt, then
     * password hash. A non-Supervisor user is therefore refused with invalid_role even when the
     * password matches.
     */
    private suspend fun authenticateUser(userName: String, password: String): Boolean {
        /**
         * 1. Validate username - look up the user with the given user name in [CbUser]
         * 2. Check user role - Allow access only if the role is "Supervisor" and a salt is set
         * 3. Validate password - hash the given password with the user's salt and compare with the stored hash
         */

        suspend fun getUser(userName: String): CbUser? = suspendCoroutine { cont ->
            repoUser.getUserByUserName(userName) {
                // Resumes with whatever the repository returns, null included; a null result is
                // treated as an unknown user.
                cont.resume(it)
            }
        }

        /** Step 1: Get user **/
        val user = getUser(userName)
        if (user == null) {
            // Shows the same invalid_login text as a wrong password; only the stored log code
            // tells the two cases apart.
            obsError.postValue(getApplication<GHSupervisorApp>().getString(R.string.invalid_login))
            logInvalidLoginAttempt(LoginFailureType.USER_NAME)
            return false
        }

        /** Step 2: Check role and salt **/
        if (user.role != "Supervisor" || user.salt == null) {
            // Also reached when the salt is null, because the hash in step 3 cannot be built
            // without one.
            obsError.postValue(getApplication<GHSupervisorApp>().getString(R.string.invalid_role))
            logInvalidLoginAttempt(LoginFailureType.ROLE)
            return false
        }

        /** Step 3: Create password hash from given password and salt **/
        val pwd = Password(password, user.salt!!)
        // The hash is compared by string equality with the user's stored hashedPassword.
        val hashedPassword = getHash(pwd)

        /** Step 4: Now match the password hash **/
        if (hashedPassword != user.hashedPassword) {
            obsError.postValue(getApplication<GHSupervisorApp>().getString(R.string.invalid_login))
            logInvalidLoginAttempt(LoginFailureType.PASSWORD)
            return false
        }

        // Order matters: saveSession reads the shift date from preferences, so the configuration
        // and shift are refreshed first.
        repoSharedPreferences.saveUserId(user._id)
        getCompanyConfiguration()
        saveSession(user)
        return true
    }

    /**
     * Suspends until the session save callback resumes it. Device data is gathered in a separately
     * launched coroutine and through the FCM token callback, and the last step resumes the outer
     * continuation.
     */
    private suspend fun saveSession(user: CbUser) = suspendCoroutine { continuation ->

        fun saveUserSession(cbDevice: CbDevice) {
            // The session embeds definitions of the device and the user, the shift date saved by
            // getCompanyConfiguration, and the fixed action and tenant values.
            val session = CbUserSession(
                device = cbDevice.getDefinition(),
                loginTime = getCurrentDateInServerFormat(),
                user = user.getDefinition(),
                userAction = "LOGIN",
                shift = repoSharedPreferences.getShiftDetails()?.shiftDate,
                tenant = "SIC_FMS"
            )
            session.createdAt = getCurrentDateInServerFormat()
            session.updatedAt = getCurrentDateInServerFormat()
            session._id = getRandomUDID()
            // appSessions starts as a set holding only this session's own generated id.
            session.appSessions = setOf(session._id!!) as MutableSet<String>

            repoSession.saveUserSession(session) {
                // The session id is stored in preferences before login() continues.
                repoSharedPreferences.saveUserSessionId(session._id)
                continuation.resume(Unit)
            }
        }

        // The device name and app version are read up front, so the callbacks below can capture
        // them.
        ioScope.launch {
            val deviceDetails = getDeviceName()
            val versionName = getVersionName(getApplication<Application>())

            getFcmToken { token ->
                val deviceId = getDeviceId(getApplication<Application>())
                deviceId?.let { id ->
                    repoSession.getDevice(id) { cbDevice ->
                        if (cbDevice != null) {
                            // An existing device record only gets the fresh FCM token before its
                            // definition is embedded in the session.
                            cbDevice.token = token
                            saveUserSession(cbDevice)
                        } else {
                            // No device record yet: register this device first
                            CbDevice(
                                deviceModel = Build.MODEL,
                                deviceId = id,
                                deviceName = deviceDetails,
                                manufacturer = "android",
                                operatingSystem = Build.VERSION.SDK_INT.toString(),
                                token = token,
                                appVersion = versionName
                            ).apply {
                                createdAt = getCurrentDateInServerFormat()
                                updatedAt = getCurrentDateInServerFormat()
                                _id = getRandomUDID()

                                // The new device is saved first, and the session is created from
                                // inside the save callback.
                                repoSession.saveDevice(this) {
                                    saveUserSession(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Same flow as saveCompanyConfiguration, but it also initialises DateUtils with the
     * configuration and logs the derived shift name and times.
     */
    private suspend fun getCompanyConfiguration() = suspendCoroutine { continuation ->
        repoConfig.getCompanyConfig { companyConfiguration ->
            companyConfiguration?.let { config ->
                repoSharedPreferences.saveCompanyConfiguration(config)
                DateUtils.init(config)
                getShiftDetails(config)?.let { shift ->
                    Log.d(SHIFT_DETAILS, "shift name : ${shift.shiftName}")
                    Log.d(SHIFT_DETAILS, "Start Time : ${shift.shiftStartDate}")
                    Log.d(SHIFT_DETAILS, "end Time : ${shift.shiftEndDate}")

                    repoSharedPreferences.saveShiftDetails(shift)
                }
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Returns true only when the auto-logout time and shift end both parse, now is after the
     * auto-logout time and before the shift end, and forceLogout.autoLogout is true. Example:
     * auto-logout 17:30, shift end 18:00, now 17:45 gives true; now 18:05 gives false.
     */
    private suspend fun isInBetweenShift(): Boolean = suspendCoroutine { continuation ->

        repoSharedPreferences.getCompanyConfiguration()?.let { config ->
            getShiftDetails(config)?.let { details ->
                repoSharedPreferences.saveShiftDetails(details)
                // The current time comes from the server-format string. The auto-logout time goes
                // through localToUtc before the comparison.
                val currentDate = getCurrentDateInServerFormat().toDate()
                val shiftEnd = details.shiftEndDate?.toDate()
                val shiftAutoLogoutTime = details.autoLogoutTime?.localToUtc()

                // If there is no configuration or no shift, the let chain yields null and the
                // elvis resumes with false. Otherwise the let returns Unit, so the continuation
                // resumes exactly once.
                continuation.resume(
                    shiftAutoLogoutTime != null && shiftEnd != null &&
                            currentDate?.after(shiftAutoLogoutTime) == true &&
                            currentDate.before(shiftEnd) &&
                            repoSharedPreferences.getCompanyConfiguration()?.forceLogout?.autoLogout == true
                )
            }
        } ?: continuation.resume(false)
    }

    /**
     * Clears every value in shared preferences, including company details, configuration, user and
     * session ids.
     */
    fun deleteSharedPreferences() {
        repoSharedPreferences.clearPrefs()
    }

    /**
     * Builds a log record from the device id, a fixed tenant and the failure-specific description
     * and code, stamped with the current server time.
     */
    private suspend fun logInvalidLoginAttempt(failureType: LoginFailureType) {
        val (action, code) = when (failureType) {
            LoginFailureType.USER_NAME -> Pair("Login Failed - User not found", "USR_NOT_FND")
            LoginFailureType.PASSWORD -> Pair("Login Failed - Invalid Password", "INVLD_PWRD")
            LoginFailureType.ROLE -> Pair("Login Failed - Invalid Role", "INVLD_ROLE")
        }

        val cbLog = CbLog(
            deviceId = getDeviceId(getApplication<Application>()),
            tenant = "SIC_FMS",
            cbLogError = CbLogError(
                errorDescription = action,
                errorCode = code,
                action = "LOGIN"
            ),
        )

        cbLog.createdAt = getCurrentDateInServerFormat()
        cbLog.updatedAt = getCurrentDateInServerFormat()

        repoLog.saveLog(cbLog)
    }

    /**
     * Stops all running replications, then runs one non-continuous push. The callback receives
     * true when the sync completes and false on failure or offline. Without stored company
     * details, nothing runs and the callback is never invoked.
     */
    fun startReplication(res: (Boolean) -> Unit) {
        repoSharedPreferences.getCompanyDetails()?.let { companyDetails ->
            ioScope.launch {
                DatabaseManager.stopAllReplications {
                    DatabaseManager.startReplication(
                        remoteCompany = companyDetails,
                        replicationType = CbReplicationType.PUSH,
                        syncListener = object : SyncCallback {
                            override fun syncCompleted() {
                                res.invoke(true)
                            }

                            override fun syncFailed() {
                                res.invoke(false)
                            }

                            override fun syncInOffline() {
                                res.invoke(false)
                            }
                        },
                        isContinuousSync = false
                    )
                }
            }
        }
    }

    /**
     * Starts continuous push-and-pull on the default and config channels, plus a secondary
     * replicator for files, reference images and task images. It does nothing when companyDetails
     * is null.
     */
    private fun startReplication() {
        companyDetails?.let { companyDetails ->
            ioScope.launch {
                DatabaseManager.startReplication(
                    remoteCompany = companyDetails,
                    replicationType = CbReplicationType.PUSH_AND_PULL,
                    isContinuousSync = true,
                    channelsToPull = *arrayOf(
                        DatabaseManager.PULL_TYPE.DEFAULT,
                        DatabaseManager.PULL_TYPE.CONFIG
                    )
                )

                DatabaseManager.startSecondaryReplicator(
                    remoteCompany = companyDetails,
                    DatabaseManager.PULL_TYPE_SECONDARY.FILE,
                    DatabaseManager.PULL_TYPE_SECONDARY.REFERENCE_IMAGES,
                    DatabaseManager.PULL_TYPE_SECONDARY.TASK_IMAGES
                )
            }
        }
    }

    /**
     * Assembles a multi-line diagnostic text. The server URL and bucket are filled only in dev or
     * QA builds and left blank otherwise.
     */
    fun getConfigurationsAlertString(): String {
        val remoteCompany = companyDetails

        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker: for manufacturer "Maker", model "Maker X1" gives "Maker
            // X1", while model "X1" also gives "Maker X1".
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

        fun getServerUrl(): String =
            if (isDevOrQA()) {
                remoteCompany?.serverUrl ?: ""
            } else {
                ""
            }

        fun getBucketName(): String =
            if (isDevOrQA()) {
                remoteCompany?.bucket ?: ""
            } else {
                ""
            }

        // User id and name are interpolated as empty strings, and trimIndent strips the shared
        // leading indentation from every line.
        return """
                            Company Code = ${remoteCompany?.code ?: ""}
                            User Id = ${""}
                            User Name = ${""} ${""}
                            Build Type = release
                            App Version = 8.1.10213118
                            Server URL = ${getServerUrl()}
                            Bucket Name = ${getBucketName()}
                            Device Name = ${getDeviceName()}
                        """.trimIndent()
    }

    /**
     * The logo is requested only when a company code is known, and the returned bytes are posted
     * to obsCompanyLogo.
     */
    private fun getCompanyLogo() {
        companyDetails?.code?.let {
            repoConfig.getCompanyLogo(it) { byteArray ->
                obsCompanyLogo.postValue(byteArray)
            }
        }
    }
}
