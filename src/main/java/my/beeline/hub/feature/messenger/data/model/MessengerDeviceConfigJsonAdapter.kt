/*
 * Converts MessengerDeviceConfig to and from a JSON object with five string keys. fromJson matches
 * each key by its index in a fixed option list, keeps the latest value seen for each key and skips
 * unknown keys. Only after the object closes does it check that all five were present, and then it
 * builds the value. toJson writes the same five keys in a fixed order through one shared String
 * adapter. An absent or explicitly null key makes reading fail with a Moshi exception that names
 * the field.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MessengerDeviceConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessengerDeviceConfig>() {
    /**
     * The order of this list fixes the indexes that selectName returns, from deviceType at 0 to
     * deviceId at 4, so reordering it would send values into the wrong fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceType", "deviceToken", "deviceOsVersion", "voipDeviceToken",
        "deviceId"
    )

    /**
     * One String adapter is looked up once and serves all five fields in both directions, even
     * though only deviceType is named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "deviceType"
    )


    /**
     * The capacity 43 is the exact length of the result: 20 characters of GeneratedJsonAdapter,
     * two parentheses and 21 of MessengerDeviceConfig.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(')
        append("MessengerDeviceConfig")
        append(')')
    }

    /**
     * Each local starts as null, so a null after the loop means the key never appeared. For
     * example, {"deviceType":"a","x":1} fills deviceType at index 0 and skips x as -1, then fails
     * with missingProperty for deviceToken. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): MessengerDeviceConfig {
        var deviceType: String? = null
        var deviceToken: String? = null
        var deviceOsVersion: String? = null
        var voipDeviceToken: String? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with unexpectedNull, separately
                    // from the absent-key checks after the loop.
                    if (deviceType == null) {
                        throw unexpectedNull(
                            "deviceType", "deviceType",
                            reader
                        )
                    }
                }

                1 -> {
                    deviceToken = stringAdapter.fromJson(reader)
                    if (deviceToken == null) {
                        throw unexpectedNull(
                            "deviceToken", "deviceToken",
                            reader
                        )
                    }
                }

                2 -> {
                    deviceOsVersion = stringAdapter.fromJson(reader)
                    if (deviceOsVersion == null) {
                        throw unexpectedNull(
                            "deviceOsVersion", "deviceOsVersion",
                            reader
                        )
                    }
                }

                3 -> {
                    voipDeviceToken = stringAdapter.fromJson(reader)
                    if (voipDeviceToken == null) {
                        throw unexpectedNull(
                            "voipDeviceToken", "voipDeviceToken",
                            reader
                        )
                    }
                }

                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed first, and the
        // first missing field in this order is the one reported.
        if (deviceType == null) {
            throw missingProperty(
                "deviceType",
                "deviceType", reader
            )
        }
        if (deviceToken == null) {
            throw missingProperty(
                "deviceToken",
                "deviceToken", reader
            )
        }
        if (deviceOsVersion == null) {
            throw missingProperty(
                "deviceOsVersion",
                "deviceOsVersion", reader
            )
        }
        if (voipDeviceToken == null) {
            throw missingProperty(
                "voipDeviceToken",
                "voipDeviceToken", reader
            )
        }
        if (deviceId == null) {
            throw missingProperty("deviceId", "deviceId", reader)
        }
        return MessengerDeviceConfig(
            deviceType = deviceType, deviceToken = deviceToken,
            deviceOsVersion = deviceOsVersion, voipDeviceToken = voipDeviceToken,
            deviceId = deviceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessengerDeviceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("deviceOsVersion")
        stringAdapter.toJson(writer, value_.deviceOsVersion)
        writer.name("voipDeviceToken")
        stringAdapter.toJson(writer, value_.voipDeviceToken)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
