/*
 * Builds prefill data for a form from a map of field keys to prefill settings. Each setting yields
 * either a value in a JSON object of input values or an entry in an InputOptions object. Fixed
 * modes become prefill-type markers, and "custom" copies a value. Other types name a source and
 * are resolved either to a literal or to a list fetched from a repository. Each list fetch turns a
 * repository callback into a suspend call, and the result is reshaped into single-entry
 * id-to-label maps for selection fields.
 */
package com.torrivo.ghsupervisor.common

import android.app.Application
import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.repos.RepoEquipment
import com.torrivo.data.repos.RepoLocation
import com.torrivo.data.repos.RepoProduction
import com.torrivo.data.repos.RepoUser
import com.torrivo.lavasa.Models.InputOptions
import com.torrivo.lavasa.ParseAndRender.PrefillData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class PrefillUtilities(app: Application) {
    /**
     * Created on first use, so DatabaseManager.cbHelper is read at the first repository fetch
     * rather than at construction; all four repositories share this one data source.
     */
    private val mCouchbaseDataSource: CouchbaseDataSource by lazy {
        CouchbaseDataSource(DatabaseManager.cbHelper)
    }
    private val repoUser: RepoUser by lazy {
        RepoUser(mCouchbaseDataSource)
    }
    private val repoProdcution: RepoProduction by lazy {
        RepoProduction(mCouchbaseDataSource)
    }

    private val repoEquipment: RepoEquipment by lazy {
        RepoEquipment(mCouchbaseDataSource)
    }

    private val repoLocation: RepoLocation by lazy {
        RepoLocation(mCouchbaseDataSource)
    }
    /**
     * One instance per PrefillUtilities, so entries accumulate across calls to getPrefilledData,
     * and every returned Pair holds this same object.
     */
    private val inputOptions = InputOptions()

    suspend fun getPrefilledData(prefilledFields: HashMap<String, PrefillData>): Pair<JSONObject, InputOptions> =
        withContext(Dispatchers.IO) {
            // Only "custom" values and literal predefined values land here; list and prefill-type
            // entries go to inputOptions.inputJson instead.
            val inputValues = JSONObject()
            for (key in prefilledFields.keys) {
                // A key whose data or type is null is skipped and produces no entry in either
                // output.
                val prefillData = prefilledFields[key] ?: continue
                when (prefillData.type ?: continue) {
                    "current" -> {
                        val jsonObject = JSONObject()
                        jsonObject.put("prefillType", "default")
                        inputOptions.inputJson.put(key, jsonObject)
                    }
                    "none" -> {
                        val jsonObject = JSONObject()
                        jsonObject.put("prefillType", "none")
                        inputOptions.inputJson.put(key, jsonObject)
                    }
                    "custom" -> {
                        inputValues.put(key, prefillData.value)
                    }
                    else -> {
                        // Predefined values are encoded as "<source>$$<value>"
                        val items = prefillData.type?.split("\$\$") ?: continue

                        // Example: "_gh_user$$x" gives items ["_gh_user","x"] and fetches users,
                        // while "static$$42" gives items ["static","42"] and yields the string
                        // "42", which is stored in inputValues.
                        when (val result = when (items[0]) {
                            "_gh_location" -> getLocationList()
                            "_gh_equipment" -> getEquipmentList()
                            "_gh_user" -> getUserList()
                            "_gh_material" -> getMaterialList()
                            else -> items[1]
                        }) {
                            is Collection<*> -> {
                                // A fetched list is stored only for userList or the listed
                                // selection field types; any other fieldType drops it, and a null
                                // list falls through to nothing.
                                if (prefillData.fieldType == "userList") {
                                    val result : JSONArray = JSONArray(result)
                                    val jsonArray = JSONArray()
                                    for (i in 0 until result.length()) {
                                        val jsonObject = JSONObject()
                                        // Copies each map entry into a fresh JSONObject as a
                                        // string, so a user list [{"u1":"Ann Lee"}] is stored as
                                        // [{"u1":"Ann Lee"}].
                                        result.getJSONObject(i).let { o -> o.keys().forEach { jsonObject.put(it, o.getString(it)) } }
                                        jsonArray.put(jsonObject)
                                    }
                                    inputOptions.inputJson.put(key, jsonArray)
                                } else if (prefillData.fieldType == "singleSelectionList" ||
                                    prefillData.fieldType == "multiSelectionList" ||
                                    prefillData.fieldType == "singleSelection" ||
                                    prefillData.fieldType == "multiSelection"
                                    || prefillData.fieldType == "quiz") {
                                    inputOptions.inputJson.put(key, JSONArray(result))
                                }
                            }
                            is JSONArray -> {
                                inputOptions.inputJson.put(key, result)
                            }
                            else -> if (result != null) inputValues.put(key, result)
                        }
                    }
                }
            }
            Pair(inputValues, inputOptions)
        }

    /**
     * Each (first, second) pair from the repository becomes a one-entry map; a null list resumes
     * with null.
     */
    internal suspend fun getLocationList(): List<Map<String, String>>? =
        suspendCoroutine { continuation ->
            repoLocation.getAllLocationNamesIncludeInActive(false) { locations ->
                continuation.resume(locations?.map {
                    mutableMapOf<String, String>().apply { put(it.first, it.second) }
                })
            }
        }

    internal suspend fun getUserList(): List<Map<String, String>>? =
        suspendCoroutine { continuation ->
            repoUser.getUsers(false) {
                continuation.resume(it?.map {
                    // Maps each user id to "firstName lastName", so a missing name part appears as
                    // the text "null".
                    mutableMapOf<String, String>().apply { put(it._id!!, "${it.firstName} ${it.lastName}") }
                })
            }
        }

    internal suspend fun getMaterialList(): List<Map<String, String>>? =
        suspendCoroutine { continuation ->
            repoProdcution.getAllMaterials {
                continuation.resume(it?.map {
                    // The !! operators throw if a material lacks an id or a name.
                    mutableMapOf<String, String>().apply { put(it._id!!, it.materialName!!) }
                })
            }
        }

    internal suspend fun getEquipmentList(): List<Map<String, String>>? =
        suspendCoroutine { continuation ->
            repoEquipment.getEquipmentList(false) {
                continuation.resume(it?.map {
                    // The false argument matches the one passed to the location and user fetches,
                    // and each equipment id maps to its equipment name.
                    mutableMapOf<String, String>().apply { put(it._id!!, it.equipment!!) }
                })
            }
        }

    private val ioScope = CoroutineScope(Dispatchers.IO)

}
