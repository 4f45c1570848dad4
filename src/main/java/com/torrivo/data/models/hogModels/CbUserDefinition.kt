/*
 * A snapshot of a user that is copied into other documents. CbUser.getDefinition fills it, and
 * sets fullName and displayName both to the first name, a space and the last name. For example,
 * firstName "A" and lastName "B" give "A B" in each field.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A user as embedded in other documents (owner, operator, startedBy...). The id is stored under
 * "_id".
 */
data class CbUserDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(FIRST_NAME)
    var firstName: String? = null,
    @SerializedName(LAST_NAME)
    var lastName: String? = null,
    @SerializedName(FULL_NAME)
    var fullName: String? = null,
    @SerializedName(DISPLAY_NAME)
    var displayName: String? = null,
    @SerializedName(USERNAME)
    var username: String? = null,
    @SerializedName(ROLE)
    var role: String? = null
) {
    companion object {
        /**
         * Uses the same "_id" key as CbDeviceDefinition and the other embedded definitions.
         */
        const val ID = "_id"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val FULL_NAME = "fullName"
        const val DISPLAY_NAME = "displayName"
        const val USERNAME = "username"
        const val ROLE = "role"
    }
}
