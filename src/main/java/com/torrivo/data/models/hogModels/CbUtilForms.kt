/*
 * Models one filled-in form: its JSON answers, the equipment, owner and review it belongs to, a
 * status, a shift date and a reference to the template it was made from. Gson maps each property
 * to the key constant it names, and the init block tags every instance with TYPE.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CbUtilForms(

    @SerializedName(DATA)
    var data: JsonObject? = null,

    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,

    @SerializedName(NOTES)
    var notes: String? = null,

    @SerializedName(OPSTYPE)
    var opsType: String? = null,

    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,

    @SerializedName(REVIEW)
    var review: CbOpsReviewDefinition? = null,

    @SerializedName(SESSION_IDENTIFIER)
    var sessionIdenitifer: String? = null,

    @SerializedName(STATUS)
    var status: String? = null,

    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,

    @SerializedName(TEMPLATE)
    var template: CbUtilFormTemplatesDef? = null


): CbBaseModel()
{
    init
    {
        // Kotlin emits a no-argument constructor here because every parameter has a default, so
        // this also runs for instances Gson builds before it fills the fields.
        this.setType(TYPE);
    }

    companion object
    {
        const val SESSION_IDENTIFIER = "sessionIdentifier";

        const val FORM_NAME = "formName";

        const val OPSTYPE = "opsType";

        const val COMPANY = "company";

        const val DATA = "data";

        const val EQUIPMENT = "equipment";

        const val OWNER = "owner";

        const val NOTES = "notes";

        const val REVIEW = "review";

        const val STATUS = "status";

        const val SHIFT_DATE = "shiftDate";

        const val TEMPLATE = "template";

        const val CREATED_AT = "createdAt";

        const val UPDATE_AT = "updatedAt";

        const val UPDATED_AT = "updatedAt";

        const val TYPE = "_gh_util_forms";
    }
}
