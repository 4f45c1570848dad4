/*
 * Gives each implementing data source an onCleared hook.
 */
package com.torrivo.data.datasources.defination

interface BaseDataSource {
    fun onCleared()
}
