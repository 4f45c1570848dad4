/*
 * A name-and-id reference to a form template, with the id carried under the JSON key _id.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbUtilFormTemplatesDef(

    @SerializedName(NAME)
    var name: String? = null,

    @SerializedName(ID)
    var id: String? = null
)
{
    companion object
    {
        const val NAME = "name";

        const val ID = "_id";
    }
}
