/*
 * Gson model of one safety message, read and written under the JSON keys held in its companion.
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. The id property maps to the "_id" key, and deletedBy and owner nest
 * CbUserDefinition objects.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbSafetyMessageDefinition (
    @SerializedName(ID)              var id: String? = null,
    @SerializedName(CREATED_AT)      var createdAt: String? = null,
    @SerializedName(DELETED)         var deleted: Boolean? = null,
    @SerializedName(DELETED_AT)      var deletedAt: String? = null,
    @SerializedName(DELETED_BY)      var deletedBy: CbUserDefinition? = null,
    @SerializedName(MESSAGE)         var message: String? = null,
    @SerializedName(MESSAGE_TYPE)    var messageType: String? = null,
    @SerializedName(ORDER)           var order: Int? = null,
    @SerializedName(OWNER)           var owner: CbUserDefinition? = null,
    @SerializedName(UPDATED_AT)      var updatedAt: String? = null
) {
    companion object {
        const val ID = "_id"
        const val CREATED_AT = "createdAt"
        const val DELETED = "deleted"
        const val DELETED_AT = "deletedAt"
        const val DELETED_BY = "deletedBy"
        const val MESSAGE = "message"
        const val MESSAGE_TYPE = "messageType"
            /**
             * These values sit beside MESSAGE_TYPE, but nothing here checks that messageType holds
             * one of them.
             */
            const val TYPE_HAZRD = "Hazard"
            const val TYPE_INFORMATION = "Information"
        const val ORDER = "order"
        const val OWNER = "owner"
        const val UPDATED_AT = "updatedAt"
    }
}
