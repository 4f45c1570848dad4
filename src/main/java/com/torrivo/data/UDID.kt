package com.torrivo.data

import java.util.UUID

/**
 * A new random UUID string, used as a document id.
 */
fun getRandomUDID(): String = UUID.randomUUID().toString()
