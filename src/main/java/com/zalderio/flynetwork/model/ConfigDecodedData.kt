/*
 * Holds a configuration object decoded from JSON with Moshi, mapping each key onto the property of
 * the same name through its @Json annotation; the class only holds values and does no checking of
 * its own.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generation builds this class's JSON adapter at compile
 * time rather than by reflection. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves that property null instead of failing decoding, and each reader
 * must handle null; turns and stuns may also arrive empty.
 */
@JsonClass(generateAdapter = true)
data class ConfigDecodedData(

	@Json(name = "videoLimit")
	val videoLimit: Int? = null,

	@Json(name = "chatBackupType")
	val chatBackupType: String? = null,

	@Json(name = "xmppHost")
	val xmppHost: String? = null,

	@Json(name = "sipServer")
	val sipServer: String? = null,

	@Json(name = "audioLimit")
	val audioLimit: Int? = null,

	@Json(name = "turns")
	val turns: List<TurnsItem>? = null,

	@Json(name = "isLiveStreamingEnabled")
	val isLiveStreamingEnabled: Boolean? = null,

	@Json(name = "chatBackupFrequency")
	val chatBackupFrequency: String? = null,

	@Json(name = "notificationHelpUrl")
	val notificationHelpUrl: String? = null,

	@Json(name = "recallTime")
	val recallTime: Int? = null,

	@Json(name = "callRoutingServer")
	val callRoutingServer: String? = null,

	@Json(name = "xmppPort")
	val xmppPort: Int? = null,

	@Json(name = "fileSizeLimit")
	val fileSizeLimit: Int? = null,

	@Json(name = "sdkUrl")
	val sdkUrl: String? = null,

	@Json(name = "signalServerDomain")
	val signalServerDomain: String? = null,

	@Json(name = "sipcallEnabled")
	val sipcallEnabled: Boolean? = null,

	@Json(name = "liveStreamingSignalServer")
	val liveStreamingSignalServer: String? = null,

	@Json(name = "stuns")
	val stuns: List<String>? = null,

	@Json(name = "privateTime")
	val privateTime: Int? = null,

	@Json(name = "adminUser")
	val adminUser: String? = null,

	@Json(name = "pinExpireDays")
	val pinExpireDays: Int? = null,

	@Json(name = "googleTranslate")
	val googleTranslate: String? = null,

	@Json(name = "domain")
	val domain: String? = null,

	@Json(name = "pinTimeOut")
	val pinTimeOut: Int? = null,

	@Json(name = "xmppDomain")
	val xmppDomain: String? = null
)
