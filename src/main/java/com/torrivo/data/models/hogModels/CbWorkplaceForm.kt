/*
 * Models a workplace inspection form: JSON answers, where and on what equipment it was done, its
 * owner, task, status, shift date and three tallies. Properties map to the key constants through
 * Gson, and the class is open so it can be extended while still tagging itself with TYPE.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class CbWorkplaceForm(

    @SerializedName(AUTO_END)
    var autoEnd: Boolean? = null,

    @SerializedName(AUTO_END_REASON)
    var autoEndReason: String? = null,

    @SerializedName(DATA)
    var data: JsonObject? = null,

    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,

    @SerializedName(LOCATION)
    var location: CbLocationDefinition? = null,

    @SerializedName(NOTES)
    var notes: String? = null,

    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,

    @SerializedName(STATUS)
    var status: String? = null,

    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,

    @SerializedName(CR_COUNT)
    var crCount: Int? = null,

    @SerializedName(NR_COUNT)
    var nrCount: Int? = null,

    @SerializedName(OK_COUNT)
    var okCount: Int? = null,

    @SerializedName(TASK)
    var task: CbTaskDefinition? = null

): CbBaseModel()
{
    init
    {
        // As the base class initializer, this runs before any subclass's init blocks.
        this.setType(TYPE);
    }

    companion object
    {
        const val AUTO_END = "autoEnd";

        const val AUTO_END_REASON = "autoEndReason";

        const val TASK = "task";

        const val DATA = "data";

        const val EQUIPMENT = "equipment";

        const val LOCATION = "location";

        const val NOTES = "notes";

        const val OWNER = "owner";

        const val TYPE = "_gh_ops_location";

        const val STATUS = "status";

        // A status value, not a key; status is a plain String, so other values are not rejected.
        const val STATUS_DONE = "DONE";

        const val SHIFT_DATE = "shiftDate";

        const val CR_COUNT = "crCount";

        const val NR_COUNT = "nrCount";

        const val OK_COUNT = "okCount";

        const val UPDATED_AT = "updatedAt";
    }
}
