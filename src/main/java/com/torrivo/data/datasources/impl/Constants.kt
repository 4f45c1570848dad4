/*
 * Field-name keys shared by data sources for querying stored documents.
 */
package com.torrivo.data.datasources.impl

const val KEY_TYPE = "type"
const val KEY_STATUS = "status"
const val KEY_UPDATED_AT = "updatedAt"
const val KEY_ID = "_id"
