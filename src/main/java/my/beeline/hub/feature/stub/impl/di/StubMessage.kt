/*
 * Gson model of a status-540 body; absent keys leave fields null.
 */
package my.beeline.hub.feature.stub.impl.di

import com.google.gson.annotations.SerializedName

internal data class StubMessage(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
)
