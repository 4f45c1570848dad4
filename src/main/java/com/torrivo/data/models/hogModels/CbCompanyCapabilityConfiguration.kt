/*
 * Gson-mapped configuration that pairs an application type with a parsed capabilities object, and
 * tags itself with its own type constant when created.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbCompanyCapabilityConfiguration(
        @SerializedName(APPLICATION_TYPE)
        var applicationType: String? = null,
        @SerializedName(DATA)
        var data: CbCapabilities? = null): CbBaseModel() {

    companion object {
        const val TYPE = "_gh_company_capability_configuration"
        const val APPLICATION_TYPE = "applicationType"
        /**
         * This is the only applicationType value named here; any other value stays a free string.
         */
        const val APPLICATION_TYPE_SUPERVISOR = "SUPERVISOR"
        const val DATA = "data"
    }

    init {
        setType(CbCompanyCapabilityConfiguration.TYPE)
    }
}
