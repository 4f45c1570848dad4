/*
 * Describes a company by id, code and name, with the id read from the JSON key _id; all three may
 * be null.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CompanyDef(
    @SerializedName(ID)
    val id: String? = null,

    @SerializedName(CODE)
    val code: String? = null,

    @SerializedName(NAME)
    val name: String? = null
)
{
    companion object
    {
        const val ID = "_id";

        const val CODE = "code";

        const val NAME = "name";
    }
}
