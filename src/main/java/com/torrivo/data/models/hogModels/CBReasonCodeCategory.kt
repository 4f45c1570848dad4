/*
 * Gson model for one reason-code category, with its code, name and id. Its subcategories are read
 * from the plural subCategories key into the singular subCategory property.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBReasonCodeCategory(
	@SerializedName(CATEGORY_CODE)
	var categoryCode: String? = null,
	@SerializedName(CATEGORY_NAME)
	var categoryName: String? = null,
	@SerializedName(CATEGORY_ID)
	var categoryId: String? = null,
	@SerializedName(SUB_CATEGORIES)
	var subCategory: List<CBReasonCodeSubCategory>? = null
) {
	companion object {
		const val CATEGORY_CODE = "categoryCode"
		const val CATEGORY_NAME = "categoryName"
		const val CATEGORY_ID = "categoryId"
		const val SUB_CATEGORIES = "subCategories"
	}
}
