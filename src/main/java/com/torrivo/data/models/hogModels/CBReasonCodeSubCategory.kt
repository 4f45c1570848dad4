/*
 * Gson model for a single reason code within a CBReasonCodeCategory, holding a code, a separate
 * display code, a description and an applicable list of strings.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBReasonCodeSubCategory(
	@SerializedName(CODE)
	var code: String? = null,
	@SerializedName(DISPLAY_CODE)
	var displayCode: String? = null,
	@SerializedName(DESCRIPTION)
	var description: String? = null,
	@SerializedName(APPLICABLE)
	var applicable: List<String>? = null
	
) {
	companion object {
		const val CODE = "code"
		const val DISPLAY_CODE = "displayCode"
		const val DESCRIPTION = "description"
		const val APPLICABLE = "applicable"
	}
}
