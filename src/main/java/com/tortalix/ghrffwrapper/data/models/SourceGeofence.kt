/*
 * Gson model holding two integer radii, one for waiting and one for loading.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class SourceGeofence(
    @SerializedName("waitingRadius") var waitingRadius: Int? = null,
    @SerializedName("loadingRadius") var loadingRadius: Int? = null
)
