package com.torrivo.data

/**
 * A new random UUID string on every read (see [getRandomUDID]).
 */
val randomUDID: String
    get() = getRandomUDID()
