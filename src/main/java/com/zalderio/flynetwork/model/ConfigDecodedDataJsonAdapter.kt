/*
 * Converts between JSON objects and ConfigDecodedData with Moshi, reading 25 known keys and
 * writing the same 25 back. fromJson matches each key to its position in options, decodes the
 * value with one of five shared type adapters, and clears one bit of mask for each key it sees;
 * unknown keys are skipped. If every key appeared, the primary constructor is called directly.
 * Otherwise the Kotlin default-argument constructor is looked up once by reflection, cached in
 * constructorRef, and given the mask so that absent properties take their declared defaults.
 * toJson writes every property in a fixed order.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only state kept between calls is the cached constructor, and the five adapters are resolved
 * once from the Moshi instance passed in, so one adapter instance can serve many reads and writes.
 */
class ConfigDecodedDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDecodedData>() {
    /**
     * This is read and written without locking. If two threads both reach the partial-object path
     * before it is set, each looks up the constructor and stores an equivalent result, so the only
     * cost is repeated work.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigDecodedData>? = null

    /**
     * selectName returns the index of the matched key in this list. The order here must therefore
     * stay in step with the branch numbers in fromJson and with the mask bits: the key at index n
     * clears bit 1 shl n, so "xmppPort" at index 11 clears 0x800.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoLimit"
            , "chatBackupType", "xmppHost", "sipServer", "audioLimit", "turns",
            "isLiveStreamingEnabled", "chatBackupFrequency", "notificationHelpUrl",
            "recallTime", "callRoutingServer", "xmppPort", "fileSizeLimit", "sdkUrl",
            "signalServerDomain", "sipcallEnabled", "liveStreamingSignalServer", "stuns",
            "privateTime", "adminUser", "pinExpireDays", "googleTranslate","domain","pinTimeOut","xmppDomain")

    /**
     * One Int? adapter is shared by every integer property. The trailing name is only passed along
     * with the lookup and does not limit which properties use the adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "videoLimit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "chatBackupType")

    /**
     * The parameterized List<TurnsItem> type lets Moshi resolve an element adapter for TurnsItem,
     * and each element of the JSON array is decoded through it.
     */
    private val nullableListOfTurnsItemAdapter: JsonAdapter<List<TurnsItem>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TurnsItem::class.java), emptySet(),
            "turns")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isLiveStreamingEnabled")

    /**
     * This is shared only by stuns, which is read as a JSON array of strings; a bare string under
     * that key is not accepted by a list adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "stuns")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigDecodedData)"

    /**
     * The reader must be positioned at the start of an object, or beginObject throws. Keys may
     * arrive in any order. A repeated key overwrites the earlier value, and its bit is simply
     * cleared again.
     */
    override fun fromJson(reader: JsonReader): ConfigDecodedData {
        reader.beginObject()
        // Each bit that is cleared marks a property that was read from the JSON
        var mask = -1
        // Every local starts as null. For an absent key it is the mask, not this null, that
        // decides whether the constructor substitutes a default.
        var videoLimit: Int? = null
        var chatBackupType: String? = null
        var xmppHost: String? = null
        var sipServer: String? = null
        var audioLimit: Int? = null
        var turns: List<TurnsItem>? = null
        var isLiveStreamingEnabled: Boolean? = null
        var chatBackupFrequency: String? = null
        var notificationHelpUrl: String? = null
        var recallTime: Int? = null
        var callRoutingServer: String? = null
        var xmppPort: Int? = null
        var fileSizeLimit: Int? = null
        var sdkUrl: String? = null
        var signalServerDomain: String? = null
        var sipcallEnabled: Boolean? = null
        var liveStreamingSignalServer: String? = null
        var stuns: List<String>? = null
        var privateTime: Int? = null
        var adminUser: String? = null
        var pinExpireDays: Int? = null
        var googleTranslate: String? = null
        var domain: String? = null
        var pinTimeOut: Int? = null
        var xmppDomain: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoLimit = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the object as null instead of being replaced by the constructor's
                    // default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    chatBackupType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    xmppHost = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sipServer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    audioLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The whole array is consumed here, so the loop resumes at the next key.
                    turns = nullableListOfTurnsItemAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isLiveStreamingEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    chatBackupFrequency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    notificationHelpUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    recallTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    callRoutingServer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    xmppPort = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    fileSizeLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    sdkUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    signalServerDomain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    sipcallEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    liveStreamingSignalServer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    stuns = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    privateTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    adminUser = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    pinExpireDays = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    googleTranslate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> {
                    domain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400000.inv()
                }
                23 -> {
                    pinTimeOut = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    xmppDomain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000000.inv()
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must run first.
                    // skipValue then drops the whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This is reached only once hasNext reports no more members, so it consumes the closing
        // brace.
        reader.endObject()

        // All 25 properties were present, so no defaults are needed
        if (mask == -33554432) {
            // Starting from -1, which has all 32 bits set, and clearing bits 0 through 24 leaves
            // only the top seven bits, 0xFE000000. As an Int that is -33554432, or -(2^25). Any
            // missing key leaves its low bit set, so the value no longer matches.
            return ConfigDecodedData(
                    videoLimit = videoLimit,
                    chatBackupType = chatBackupType,
                    xmppHost = xmppHost,
                    sipServer = sipServer,
                    audioLimit = audioLimit,
                    turns = turns,
                    isLiveStreamingEnabled = isLiveStreamingEnabled,
                    chatBackupFrequency = chatBackupFrequency,
                    notificationHelpUrl = notificationHelpUrl,
                    recallTime = recallTime,
                    callRoutingServer = callRoutingServer,
                    xmppPort = xmppPort,
                    fileSizeLimit = fileSizeLimit,
                    sdkUrl = sdkUrl,
                    signalServerDomain = signalServerDomain,
                    sipcallEnabled = sipcallEnabled,
                    liveStreamingSignalServer = liveStreamingSignalServer,
                    stuns = stuns,
                    privateTime = privateTime,
                    adminUser = adminUser,
                    pinExpireDays = pinExpireDays,
                    googleTranslate = googleTranslate,
                    domain = domain,
                    pinTimeOut = pinTimeOut,
                    xmppDomain = xmppDomain
                    )
        }

        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<ConfigDecodedData> = this.constructorRef
                ?: ConfigDecodedData::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, List::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, List::class.java,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask becomes the default-flags argument. Each bit still set tells the synthetic
        // constructor to ignore the null passed for that parameter and use its default. For
        // example, if only "turns" was absent, bit 0x20 stays set and turns gets its declared
        // default. The final null fills the marker parameter.
        return localConstructor.newInstance(
                videoLimit,
                chatBackupType,
                xmppHost,
                sipServer,
                audioLimit,
                turns,
                isLiveStreamingEnabled,
                chatBackupFrequency,
                notificationHelpUrl,
                recallTime,
                callRoutingServer,
                xmppPort,
                fileSizeLimit,
                sdkUrl,
                signalServerDomain,
                sipcallEnabled,
                liveStreamingSignalServer,
                stuns,
                privateTime,
                adminUser,
                pinExpireDays,
                googleTranslate,
                domain,
                pinTimeOut,
                xmppDomain,
                mask,
                null
                )
    }

    /**
     * Writes one object containing all 25 keys in the order below, whether or not their values are
     * null. Whether null values appear in the output is left to the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigDecodedData?) {
        // A null model is rejected outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoLimit")
        nullableIntAdapter.toJson(writer, value_.videoLimit)

        writer.name("chatBackupType")
        nullableStringAdapter.toJson(writer, value_.chatBackupType)

        writer.name("xmppHost")
        nullableStringAdapter.toJson(writer, value_.xmppHost)

        writer.name("sipServer")
        nullableStringAdapter.toJson(writer, value_.sipServer)

        writer.name("audioLimit")
        nullableIntAdapter.toJson(writer, value_.audioLimit)

        writer.name("turns")
        // Each TurnsItem is written through the element adapter resolved for the list type.
        nullableListOfTurnsItemAdapter.toJson(writer, value_.turns)

        writer.name("isLiveStreamingEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isLiveStreamingEnabled)

        writer.name("chatBackupFrequency")
        nullableStringAdapter.toJson(writer, value_.chatBackupFrequency)

        writer.name("notificationHelpUrl")
        nullableStringAdapter.toJson(writer, value_.notificationHelpUrl)

        writer.name("recallTime")
        nullableIntAdapter.toJson(writer, value_.recallTime)

        writer.name("callRoutingServer")
        nullableStringAdapter.toJson(writer, value_.callRoutingServer)

        writer.name("xmppPort")
        nullableIntAdapter.toJson(writer, value_.xmppPort)

        writer.name("fileSizeLimit")
        nullableIntAdapter.toJson(writer, value_.fileSizeLimit)

        writer.name("sdkUrl")
        nullableStringAdapter.toJson(writer, value_.sdkUrl)

        writer.name("signalServerDomain")
        nullableStringAdapter.toJson(writer, value_.signalServerDomain)

        writer.name("sipcallEnabled")
        nullableBooleanAdapter.toJson(writer, value_.sipcallEnabled)

        writer.name("liveStreamingSignalServer")
        nullableStringAdapter.toJson(writer, value_.liveStreamingSignalServer)

        writer.name("stuns")
        // The list is written as a JSON array of strings, matching the form fromJson expects for
        // this key.
        nullableListOfStringAdapter.toJson(writer, value_.stuns)

        writer.name("privateTime")
        nullableIntAdapter.toJson(writer, value_.privateTime)

        writer.name("adminUser")
        nullableStringAdapter.toJson(writer, value_.adminUser)

        writer.name("pinExpireDays")
        nullableIntAdapter.toJson(writer, value_.pinExpireDays)

        writer.name("googleTranslate")
        nullableStringAdapter.toJson(writer, value_.googleTranslate)

        writer.name("domain")
        nullableStringAdapter.toJson(writer, value_.domain)

        writer.name("pinTimeOut")
        nullableIntAdapter.toJson(writer, value_.pinTimeOut)

        writer.name("xmppDomain")
        nullableStringAdapter.toJson(writer, value_.xmppDomain)

        // This closes the object opened by beginObject; the two calls must stay paired, or the
        // writer throws on an unbalanced structure.
        writer.endObject()
    }
}
