package com.torrivo.data_engine.utilites

/**
 * Now, in server format, read afresh each time (a file of its own: its getter has the JVM signature
 * of getCurrentDateInServerFormat()).
 */
val currentDateInServerFormat: String
    get() = getCurrentDateInServerFormat()
