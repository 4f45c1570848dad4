/*
 * Gson-mapped company record with four optional string fields, whose initializer stamps the
 * inherited type with this class's TYPE constant.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbCompany(
        @SerializedName(CODE)
        var code: String? = null,
        @SerializedName(CREATED_BY)
        var createdBy: String? = null,
        @SerializedName(NAME)
        var name: String? = null,
        @SerializedName(STATUS)
        var status: String? = null): CbBaseModel() {

    companion object {
        const val TYPE = "_gh_company"
        const val CODE = "code"
        const val CREATED_BY = "createdBy"
        const val NAME = "name"
        const val STATUS = "status"
    }

    /**
     * Runs on each construction, so every instance carries the company type marker set through the
     * base model.
     */
    init {
        setType(CbCompany.TYPE)
    }
}
