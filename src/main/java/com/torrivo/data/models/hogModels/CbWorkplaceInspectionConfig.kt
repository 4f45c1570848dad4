/*
 * Models a workplace inspection setup: a JSON configuration body, its owner and the list of field
 * names in displayFields, all mapped by Gson and tagged with TYPE.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CbWorkplaceInspectionConfig(

    @SerializedName(DATA)
    val data: JsonObject? = null,

    @SerializedName(OWNER)
    val owner: CbUserDefinition? = null,

    @SerializedName(DISPLAY_FIELDS)
    val displayFields: ArrayList<String>? = null

): CbBaseModel()
{
    init
    {
        this.setType(TYPE);

    }

    companion object
    {
        // Stored as an ArrayList of strings; a missing key leaves it null, not empty.
        const val DISPLAY_FIELDS = "displayFields";
        const val DATA = "data";

        const val OWNER = "owner";

        const val TYPE = "_gh_workplace_inspection_configuration";

        const val CREATED_AT = "createdAt";

        const val UPDATED_AT = "updatedAt";
    }
}
