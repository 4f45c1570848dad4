/*
 * Gson model for activity configuration. It holds bolt type, bolt size and round depth option
 * lists, a changeType flag, and state category definitions grouped under string keys.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * changeType is a non-null Boolean that defaults to false. Every other field defaults to null.
 */
data class CBActivityData(
	@SerializedName(BOLT_TYPE)
	val boltType: List<CBBoltType>? = null,

	@SerializedName(BOLT_SIZE)
	val boltSize: List<CBBoltSize>? = null,

	@SerializedName(CHANGE_TYPE)
	val changeType: Boolean = false,

	@SerializedName(ROUND_DEPTH)
	val roundDepth: List<CBRoundDepth>? = null,

	@SerializedName(STATES)
	val states: HashMap<String, List<CBStateCategoryConfigurationDefinition>>? = null

) {

	companion object {
		const val BOLT_TYPE = "boltType"
		const val BOLT_SIZE = "boltSize"
		const val CHANGE_TYPE = "changeType"
		const val ROUND_DEPTH = "roundDepth"
		const val STATES = "states"
		const val STAGES = "stages"
	}
}
