/*
 * Converts between JSON objects and Config with Moshi over 28 keys, using three shared adapters
 * for String?, Int? and Boolean? values. fromJson matches each key to its position in options and
 * stores the decoded value in a local; unknown keys are skipped. It then always calls the Config
 * constructor with every argument named, so a key missing from the JSON becomes null rather than
 * any declared default. toJson writes all 28 keys back in the same order as options.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * No mask and no cached constructor are needed, because every constructor argument is always
 * supplied.
 */
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * The index of each key here is the number of its branch in fromJson, so "sipServer" at index
     * 21 lands in branch 21. A new key must be appended here, given a matching branch and a local,
     * and added to toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "domain",
            "videoLimit",
            "audioLimit",
            "recallTime",
            "privateTime",
            "xmppDomain",
            "xmppHost",
            "xmppPort",
            "adminUser",
            "googleTranslate",
            "signalServerDomain",
            "notificationHelpUrl",
            "sdkUrl",
            "pinExpireDays",
            "pinTimeOut",
            "fileSizeLimit",
            "stuns",
            "turns",
            "liveStreamingSignalServer",
            "isLiveStreamingEnabled",
            "sipcallEnabled",
            "sipServer",
            "callRoutingServer",
            "chatBackupType",
            "chatBackupFrequency","xmppPortWeb", "iv", "ivProfile")

    /**
     * Shared by every String? property, including stuns, turns and xmppPortWeb, which this model
     * carries as strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "domain")

    /**
     * Shared by all seven integer properties. A JSON value that is not an integer, such as a
     * fraction, makes the read throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "videoLimit")

    /**
     * Shared by isLiveStreamingEnabled and sipcallEnabled. It expects JSON true or false, and a
     * quoted "true" is not read as a boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isLiveStreamingEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(Config)"

    /**
     * The reader must be at the start of an object. Keys may come in any order, and when a key is
     * repeated the last value wins.
     */
    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        // Every local starts as null, and a key absent from the JSON leaves its local null all the
        // way into the constructor.
        var domain: String? = null
        var videoLimit: Int? = null
        var audioLimit: Int? = null
        var recallTime: Int? = null
        var privateTime: Int? = null
        var xmppDomain: String? = null
        var xmppHost: String? = null
        var xmppPort: Int? = null
        var adminUser: String? = null
        var googleTranslate: String? = null
        var signalServerDomain: String? = null
        var notificationHelpUrl: String? = null
        var sdkUrl: String? = null
        var pinExpireDays: Int? = null
        var pinTimeOut: Int? = null
        var fileSizeLimit: Int? = null
        // stuns and turns are read as plain strings here. A JSON array under either key would make
        // the string adapter throw.
        var stuns: String? = null
        var turns: String? = null
        var liveStreamingSignalServer: String? = null
        var isLiveStreamingEnabled: Boolean? = null
        var sipcallEnabled: Boolean? = null
        var sipServer: String? = null
        var callRoutingServer: String? = null
        var chatBackupType: String? = null
        var chatBackupFrequency: String? = null
        // xmppPortWeb goes through the string adapter while xmppPort goes through the Int adapter.
        // Moshi's string reading also accepts a bare JSON number and returns its text.
        var xmppPortWeb: String? = null
        var iv: String? = null
        var ivProfile: String? = null
        // The loop runs once per member of the object and stops at its closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stores null, exactly as an absent key would, so the two cases cannot
                // be told apart after parsing.
                0 -> domain = nullableStringAdapter.fromJson(reader)
                1 -> videoLimit = nullableIntAdapter.fromJson(reader)
                2 -> audioLimit = nullableIntAdapter.fromJson(reader)
                3 -> recallTime = nullableIntAdapter.fromJson(reader)
                4 -> privateTime = nullableIntAdapter.fromJson(reader)
                5 -> xmppDomain = nullableStringAdapter.fromJson(reader)
                6 -> xmppHost = nullableStringAdapter.fromJson(reader)
                7 -> xmppPort = nullableIntAdapter.fromJson(reader)
                8 -> adminUser = nullableStringAdapter.fromJson(reader)
                9 -> googleTranslate = nullableStringAdapter.fromJson(reader)
                10 -> signalServerDomain = nullableStringAdapter.fromJson(reader)
                11 -> notificationHelpUrl = nullableStringAdapter.fromJson(reader)
                12 -> sdkUrl = nullableStringAdapter.fromJson(reader)
                13 -> pinExpireDays = nullableIntAdapter.fromJson(reader)
                14 -> pinTimeOut = nullableIntAdapter.fromJson(reader)
                15 -> fileSizeLimit = nullableIntAdapter.fromJson(reader)
                16 -> stuns = nullableStringAdapter.fromJson(reader)
                17 -> turns = nullableStringAdapter.fromJson(reader)
                18 -> liveStreamingSignalServer = nullableStringAdapter.fromJson(reader)
                19 -> isLiveStreamingEnabled = nullableBooleanAdapter.fromJson(reader)
                20 -> sipcallEnabled = nullableBooleanAdapter.fromJson(reader)
                21 -> sipServer = nullableStringAdapter.fromJson(reader)
                22 -> callRoutingServer = nullableStringAdapter.fromJson(reader)
                23 -> chatBackupType = nullableStringAdapter.fromJson(reader)
                24 -> chatBackupFrequency = nullableStringAdapter.fromJson(reader)
                // The last three keys sit at the end of options, so their indices 25 to 27 follow
                // straight on from chatBackupFrequency.
                25 -> xmppPortWeb = nullableStringAdapter.fromJson(reader)
                26 -> iv = nullableStringAdapter.fromJson(reader)
                27 -> ivProfile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then the value, along with anything nested inside it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, so the reader is left just after this object.
        reader.endObject()

        // All 28 arguments are named and passed, so no default value declared in Config's
        // constructor ever applies through this adapter.
        return Config(
                domain = domain,
                videoLimit = videoLimit,
                audioLimit = audioLimit,
                recallTime = recallTime,
                privateTime = privateTime,
                xmppDomain = xmppDomain,
                xmppHost = xmppHost,
                xmppPort = xmppPort,
                adminUser = adminUser,
                googleTranslate = googleTranslate,
                signalServerDomain = signalServerDomain,
                notificationHelpUrl = notificationHelpUrl,
                sdkUrl = sdkUrl,
                pinExpireDays = pinExpireDays,
                pinTimeOut = pinTimeOut,
                fileSizeLimit = fileSizeLimit,
                stuns = stuns,
                turns = turns,
                liveStreamingSignalServer = liveStreamingSignalServer,
                isLiveStreamingEnabled = isLiveStreamingEnabled,
                sipcallEnabled = sipcallEnabled,
                sipServer = sipServer,
                callRoutingServer = callRoutingServer,
                chatBackupType = chatBackupType,
                chatBackupFrequency = chatBackupFrequency,
                xmppPortWeb = xmppPortWeb,
                iv = iv,
                ivProfile = ivProfile
        )
    }

    /**
     * Writes every one of the 28 keys in options order. Null values are emitted or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        // A null Config is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        nullableStringAdapter.toJson(writer, value_.domain)

        writer.name("videoLimit")
        nullableIntAdapter.toJson(writer, value_.videoLimit)

        writer.name("audioLimit")
        nullableIntAdapter.toJson(writer, value_.audioLimit)

        writer.name("recallTime")
        nullableIntAdapter.toJson(writer, value_.recallTime)

        writer.name("privateTime")
        nullableIntAdapter.toJson(writer, value_.privateTime)

        writer.name("xmppDomain")
        nullableStringAdapter.toJson(writer, value_.xmppDomain)

        writer.name("xmppHost")
        nullableStringAdapter.toJson(writer, value_.xmppHost)

        writer.name("xmppPort")
        nullableIntAdapter.toJson(writer, value_.xmppPort)

        writer.name("adminUser")
        nullableStringAdapter.toJson(writer, value_.adminUser)

        writer.name("googleTranslate")
        nullableStringAdapter.toJson(writer, value_.googleTranslate)

        writer.name("signalServerDomain")
        nullableStringAdapter.toJson(writer, value_.signalServerDomain)

        writer.name("notificationHelpUrl")
        nullableStringAdapter.toJson(writer, value_.notificationHelpUrl)

        writer.name("sdkUrl")
        nullableStringAdapter.toJson(writer, value_.sdkUrl)

        writer.name("pinExpireDays")
        nullableIntAdapter.toJson(writer, value_.pinExpireDays)

        writer.name("pinTimeOut")
        nullableIntAdapter.toJson(writer, value_.pinTimeOut)

        writer.name("fileSizeLimit")
        nullableIntAdapter.toJson(writer, value_.fileSizeLimit)

        writer.name("stuns")
        // stuns and turns are written back as JSON strings, the same form fromJson reads.
        nullableStringAdapter.toJson(writer, value_.stuns)

        writer.name("turns")
        nullableStringAdapter.toJson(writer, value_.turns)

        writer.name("liveStreamingSignalServer")
        nullableStringAdapter.toJson(writer, value_.liveStreamingSignalServer)

        writer.name("isLiveStreamingEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isLiveStreamingEnabled)

        writer.name("sipcallEnabled")
        nullableBooleanAdapter.toJson(writer, value_.sipcallEnabled)

        writer.name("sipServer")
        nullableStringAdapter.toJson(writer, value_.sipServer)

        writer.name("callRoutingServer")
        nullableStringAdapter.toJson(writer, value_.callRoutingServer)

        writer.name("chatBackupType")
        nullableStringAdapter.toJson(writer, value_.chatBackupType)

        writer.name("chatBackupFrequency")
        nullableStringAdapter.toJson(writer, value_.chatBackupFrequency)

        writer.name("xmppPortWeb")
        nullableStringAdapter.toJson(writer, value_.xmppPortWeb)

        writer.name("iv")
        nullableStringAdapter.toJson(writer, value_.iv)

        writer.name("ivProfile")
        nullableStringAdapter.toJson(writer, value_.ivProfile)

        // This closes the object opened by beginObject; the pair must stay balanced, or the writer
        // throws.
        writer.endObject()
    }
}
