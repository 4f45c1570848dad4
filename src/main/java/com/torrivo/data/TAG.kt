package com.torrivo.data

/**
 * This name cut to the 23 characters an Android log tag may have.
 */
fun String.toTAG(): String = take(23)
