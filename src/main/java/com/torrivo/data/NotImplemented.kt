package com.torrivo.data

/**
 * A new exception on every read, for the data source methods an implementation does not offer.
 */
val notImplementedException: Exception
    get() = UnsupportedOperationException("Not implemented by this data source.")

fun throwNotImplementedException(): Nothing = throw notImplementedException
