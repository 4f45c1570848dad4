/*
 * Models a form template: a name, an untyped JSON body and an owner, each read and written by Gson
 * under the key constants below and tagged with TYPE when built.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CbUtilFormTemplates(

    @SerializedName(FORM_NAME)
    val formName: String? = null,

    @SerializedName(DATA)
    val data: JsonObject? = null,

    @SerializedName(OWNER)
    val owner: CbUserDefinition? = null

): CbBaseModel()
{
    init
    {
        this.setType(TYPE);
    }

    companion object
    {
        const val FORM_NAME = "formName";

        const val DATA = "data";

        const val OWNER = "owner";

        const val TYPE = "_gh_util_form_templates";
    }
}
