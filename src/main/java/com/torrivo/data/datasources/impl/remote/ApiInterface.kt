/*
 * Declares the Retrofit endpoints for fetching company configuration, pinging the server with a
 * device's status, and reading equipment last-known data and dashboard reports. Each method
 * returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.torrivo.data.datasources.impl.remote

import com.google.gson.JsonObject
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.PingBody
import com.torrivo.data.models.RemoteCompany
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiInterface {

    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path, while the
     * slash-prefixed paths below resolve against the host root.
     */
    @POST("fetch-gh-company")
    fun getCompanyConfig(@Body body:JsonObject,@HeaderMap headers: Map<String, String>): Call<RemoteCompany>

    /**
     * Retrofit URL-encodes device_id into the path segment by default, and the headers map is
     * supplied per call.
     */
    @POST("/pingstatus/{device_id}")
    fun pingServer(@Path(value = "device_id") device_id: String,@HeaderMap headers: Map<String, String>,@Body body: PingBody): Call<String>

    @GET("/equipments/last-known-details")
    fun getEquipmentLastKnownData(): Call<EquipmentLastKnownDataList>

    @GET("/reports/dashboard")
    fun getCompanyDashboardData():Call<Dashboard>


}
