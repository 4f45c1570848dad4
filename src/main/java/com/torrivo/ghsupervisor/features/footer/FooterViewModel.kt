/*
 * Loads the logged-in user, the company logo and the safety messages on the IO scope, and
 * publishes them through LiveData and an ObservableField. Only the first safety entry is used: its
 * texts are compared with those saved in shared preferences so that one newly arrived Hazard
 * message can be shown. getSafetyMessageId maps a shown text back to its id and returns null until
 * messages load.
 */
package com.torrivo.ghsupervisor.features.footer

import android.app.Application
import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbSafetyMessageDefinition
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.ghsupervisor.common.isDevOrQA
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch

class FooterViewModel(app: Application) : BaseViewModel(app) {

    var messagesData: MutableLiveData<List<CbSafetyMessageDefinition>> = MutableLiveData()
    val obsCompanyLogo: MutableLiveData<ByteArray?> = MutableLiveData()
    val obsSafetyMessage: ObservableField<String> = ObservableField()
    var obsSafetyMessageObj : MutableList<CbSafetyMessageDefinition> = mutableListOf()
    private var loggedInUser: CbUser? = null



    init {
        ioScope.launch {
            // First, fetch the current user
            repoSharedPreferences.getUserId()?.let { userId ->
                getUser(userId) { user ->
                    loggedInUser = user
                }
            }
            getCompanyLogo()
            getMessagesList()
        }
    }

    /**
     * Lets a caller run the onCleared cleanup without waiting for the framework.
     */
    fun removeLiveQueryListener() {
        onCleared()
    }

    /**
     * When companyDetails or its code is null, no request is made and obsCompanyLogo stays unset.
     */
    private fun getCompanyLogo() {
        companyDetails
            ?.code
            ?.let { companyCode ->
                repoConfig.getCompanyLogo(companyCode) { logo -> obsCompanyLogo.postValue(logo) }
            }
    }

    private fun getMessagesList() {
        repoConfig.getSafetyMessages {
            // A null or empty list, or a first entry without messages, posts null.
            if (it?.isNotEmpty() == true && it[0].messages?.isNotEmpty() == true) {
                messagesData.postValue(it[0].messages)
                createSafetyMessage(it)
            } else {
                messagesData.postValue(null)
            }
        }
    }


    private fun createSafetyMessage(list: List<CbSafetyMessage>) {
        list.firstOrNull()?.messages?.let {
            // Appends without clearing; getSafetyMessageId returns the first entry whose text
            // matches.
            obsSafetyMessageObj.addAll(
                it
            )
        }
        if (list.isNotEmpty()) {
            var localMessages = list.getOrNull(0) // CbSafetyMessage object
            // extract only strings in new list
            val hazardSet = mutableListOf<String>()
            localMessages?.messages?.forEach {
                it.message?.let { text -> hazardSet.add(text) }
            }
            // The old set must be read before the new one is saved, or every text would look
            // already seen.
            val savedSharedPreferenceMsg = repoSharedPreferences.getSafetyMessages()
            repoSharedPreferences.saveSafetyMessages(hazardSet)

            // show the first new hazard message that was not saved before
            // The messages that have text, in the same order as hazardSet.
            val messagesWithText = localMessages?.messages?.filter { m -> m.message != null }
            savedSharedPreferenceMsg?.let {
                for (i in hazardSet.indices) {
                    // Saved [A] and new [A, B], with B a Hazard, shows B; a new non-Hazard text is
                    // skipped.
                    if (!it.contains(hazardSet[i])) {
                        if (messagesWithText?.getOrNull(i)?.messageType == "Hazard") {
                            obsSafetyMessage.set(hazardSet[i])
                            // This notifies observers even when the text is unchanged, which set
                            // alone does not do.
                            obsSafetyMessage.notifyChange()
                            break
                        }
                    }
                }
            }
        }

    }

     fun getSafetyMessageId(message: String):String?{
        obsSafetyMessageObj.find { it.message == message }?.let {
            return it.id
        }
        return null
    }

    fun getConfigurationsAlertString(): String {
        val company = companyDetails

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For example, manufacturer "Maker" with model "Maker One" stays "Maker One", while model
        // "M1" becomes "Maker M1".
        val deviceName = if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
        // The server URL and bucket are filled in only for dev or QA builds.
        val serverUrl = if (isDevOrQA())
            company?.serverUrl ?: "" else ""
        val bucket = if (isDevOrQA())
            company?.bucket ?: "" else ""
        return """
                        Company Code = ${company?.code ?: ""}
                        User Id = ${loggedInUser?.username ?: ""}
                        User Name = ${loggedInUser?.firstName ?: ""} ${loggedInUser?.lastName ?: ""}
                        Build Type = release
                        App Version = 8.1.10213118
                        Server URL = $serverUrl
                        Bucket Name = $bucket
                        Device Name = $deviceName
                    """.trimIndent()
    }



}
