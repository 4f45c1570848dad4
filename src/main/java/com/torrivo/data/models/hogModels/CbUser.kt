package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A user document. hashedPassword is the PBKDF2 hash of the password with salt; a user with
 * deleted set to true is no longer listed.
 */
data class CbUser(
    @SerializedName(USERNAME)
    var username: String? = null,
    @SerializedName(FIRST_NAME)
    var firstName: String? = null,
    @SerializedName(LAST_NAME)
    var lastName: String? = null,
    @SerializedName(ROLE)
    var role: String? = null,
    @SerializedName(GROUP)
    var group: String? = null,
    @SerializedName(PHONE_NUMBER)
    var phoneNumber: String? = null,
    @SerializedName(HASHED_PASSWORD)
    var hashedPassword: String? = null,
    @SerializedName(SALT)
    var salt: String? = null,
    @SerializedName(DELETED)
    var deleted: Boolean? = null,
    @SerializedName(USER_PROFILE_PIC)
    var userProfilePic: ProfilePicDefinition? = null,
    @SerializedName(SKILLSET)
    var skillset: Map<String, List<CbSkillSet>>? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_user"
        const val USERNAME = "username"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val ROLE = "role"
        const val GROUP = "group"
        const val PHONE_NUMBER = "phoneNumber"
        const val HASHED_PASSWORD = "hashedPassword"
        const val SALT = "salt"
        const val DELETED = "deleted"
        const val USER_PROFILE_PIC = "userProfilePic"
        const val SKILLSET = "skillset"
    }
}

/**
 * Builds a new definition from this user, carrying _id over as id.
 */
fun CbUser.getDefinition(): CbUserDefinition {
    return CbUserDefinition(
        id = _id,
        firstName = firstName,
        lastName = lastName,
        fullName = "$firstName $lastName",
        displayName = "$firstName $lastName",
        username = username,
        role = role
    )
}
