/*
 * Extension reporting whether a map-type string equals "MAP"; null gives false.
 */
@file:JvmName("CbCompanyConfigurationKt")

package com.torrivo.data.models.hogModels

fun String?.isGoogleMapType(): Boolean {
    return this == "MAP"
}
