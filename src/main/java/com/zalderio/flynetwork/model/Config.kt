/*
 * Chat server configuration parsed from JSON by Moshi's generated adapter and sent between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the same
 * fields, in the same order, with matching calls. Strings use writeString and readString. The
 * nullable Int and Boolean fields use writeValue and readValue, which carry a type tag so null
 * survives the round trip. Any field added, removed or reordered must be changed in the
 * constructor, in writeToParcel and in createFromParcel together.
 */
package com.zalderio.flynetwork.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat server's configuration inside [MessengerConfigDto] (the fields that [ConfigJsonAdapter]
 * reads). Parcelled field by field in declaration order, as [MessengerConfigDto] parcels it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Config(
    @Json(name = "domain")
    val domain: String?,
    @Json(name = "videoLimit")
    val videoLimit: Int?,
    @Json(name = "audioLimit")
    val audioLimit: Int?,
    @Json(name = "recallTime")
    val recallTime: Int?,
    @Json(name = "privateTime")
    val privateTime: Int?,
    @Json(name = "xmppDomain")
    val xmppDomain: String?,
    @Json(name = "xmppHost")
    val xmppHost: String?,
    @Json(name = "xmppPort")
    val xmppPort: Int?,
    @Json(name = "adminUser")
    val adminUser: String?,
    @Json(name = "googleTranslate")
    val googleTranslate: String?,
    @Json(name = "signalServerDomain")
    val signalServerDomain: String?,
    @Json(name = "notificationHelpUrl")
    val notificationHelpUrl: String?,
    @Json(name = "sdkUrl")
    val sdkUrl: String?,
    @Json(name = "pinExpireDays")
    val pinExpireDays: Int?,
    @Json(name = "pinTimeOut")
    val pinTimeOut: Int?,
    @Json(name = "fileSizeLimit")
    val fileSizeLimit: Int?,
    @Json(name = "stuns")
    val stuns: String?,
    @Json(name = "turns")
    val turns: String?,
    @Json(name = "liveStreamingSignalServer")
    val liveStreamingSignalServer: String?,
    @Json(name = "isLiveStreamingEnabled")
    val isLiveStreamingEnabled: Boolean?,
    @Json(name = "sipcallEnabled")
    val sipcallEnabled: Boolean?,
    @Json(name = "sipServer")
    val sipServer: String?,
    @Json(name = "callRoutingServer")
    val callRoutingServer: String?,
    @Json(name = "chatBackupType")
    val chatBackupType: String?,
    @Json(name = "chatBackupFrequency")
    val chatBackupFrequency: String?,
    @Json(name = "xmppPortWeb")
    val xmppPortWeb: String?,
    @Json(name = "iv")
    val iv: String?,
    @Json(name = "ivProfile")
    val ivProfile: String?
) : Parcelable {
    // The write order here is the only schema the parcel has; createFromParcel reads it back by
    // position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domain)
        // writeValue writes a type tag before the Int, so a null limit comes back as null instead
        // of 0.
        dest.writeValue(videoLimit)
        dest.writeValue(audioLimit)
        dest.writeValue(recallTime)
        dest.writeValue(privateTime)
        dest.writeString(xmppDomain)
        dest.writeString(xmppHost)
        dest.writeValue(xmppPort)
        dest.writeString(adminUser)
        dest.writeString(googleTranslate)
        dest.writeString(signalServerDomain)
        dest.writeString(notificationHelpUrl)
        dest.writeString(sdkUrl)
        dest.writeValue(pinExpireDays)
        dest.writeValue(pinTimeOut)
        dest.writeValue(fileSizeLimit)
        dest.writeString(stuns)
        dest.writeString(turns)
        dest.writeString(liveStreamingSignalServer)
        // Booleans also go through writeValue, so the three states true, false and null all
        // survive.
        dest.writeValue(isLiveStreamingEnabled)
        dest.writeValue(sipcallEnabled)
        dest.writeString(sipServer)
        dest.writeString(callRoutingServer)
        dest.writeString(chatBackupType)
        dest.writeString(chatBackupFrequency)
        dest.writeString(xmppPortWeb)
        dest.writeString(iv)
        // ivProfile is the last field written, so it must also be the last argument read in
        // createFromParcel.
        dest.writeString(ivProfile)
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Rebuilds a Config by reading values in exactly the order writeToParcel wrote them. For
    // example, if a String were written before xmppPort without being read here, the eighth read
    // would meet a String tag, and the cast to Int? would fail with ClassCastException.
    class Creator : Parcelable.Creator<Config> {
        /**
         * Each readValue result is cast to the field's nullable type; a null tag gives null, which
         * the nullable casts accept.
         */
        override fun createFromParcel(parcel: Parcel): Config = Config(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * The array starts filled with nulls for the platform to fill in.
         */
        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Creator()
    }
}
