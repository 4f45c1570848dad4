package com.torrivo.data_engine.utilites

import java.util.Date

/** Now, in server format. */
fun getCurrentDateInServerFormat(): String = getTimeInServerFormat(Date())
