package com.torrivo.data

/**
 * name cut to the 23 characters an Android log tag may have (see [String.toTAG]).
 */
fun toTAG(name: String): String = name.toTAG()
