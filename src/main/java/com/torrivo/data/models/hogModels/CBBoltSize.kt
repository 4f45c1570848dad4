/*
 * Gson model for one bolt size option: a title and a value, both nullable strings.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBBoltSize(
		@SerializedName(TITLE)
		val title: String? = null,

		@SerializedName(VALUE)
		val value: String? = null,

) {

	companion object {
		const val TITLE = "title"
		const val VALUE = "value"
	}
}
