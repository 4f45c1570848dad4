/*
 * Gson model for a title and value string pair, both defaulting to null and read-only.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBRequestSupplies(
	@SerializedName(TITLE) val title: String? = null,
	@SerializedName(VALUE) val value: String? = null
) {
	companion object {
		const val TITLE = "title"
		const val VALUE = "value"
	}
}
