package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Represents the depth
 * @property value is depth value
 */
data class CBRoundDepth(
	@SerializedName(TITLE) val title: String? = null,
	@SerializedName(VALUE) val value: Float? = null
) {
	/**
	 * These are the same keys as CBRequestSupplies, but value deserializes as a nullable Float.
	 */
	companion object {
		const val TITLE = "title"
		const val VALUE = "value"
	}
}
