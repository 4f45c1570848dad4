/*
 * Maps one company's connection settings to and from JSON with Gson. Each property reads and
 * writes the key named by its companion constant, and carries @Expose so that Gson builders which
 * drop unannotated fields still keep it.
 */
package com.torrivo.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteCompany constructor(@Expose@SerializedName(COMPANY) val company: String,
                                           @Expose@SerializedName(CODE) var code: String,
                                           @Expose@SerializedName(SERVER_URL) val serverUrl: String,
                                           @Expose@SerializedName(SYNC_URL) var syncUrl: String,
                                           @Expose@SerializedName(BUCKET)val bucket: String,
                                           @Expose@SerializedName(USERNAME) var username: String,
                                           @Expose@SerializedName(SYNC_PASSWORD) val password: String){
        companion object {
        const val SERVER_URL = "serverURL"
        const val SYNC_URL = "syncURL"
        const val BUCKET = "bucket"
        const val USERNAME = "username"
        /**
         * The password is read from the "syncPassword" key, not from "password".
         */
        const val SYNC_PASSWORD = "syncPassword"
        const val COMPANY = "company"
        const val CODE = "code"
    }
}
