/*
 * Converts RegistrationRequest to and from a JSON object whose only key is registerData, which
 * maps to the encryptedData property. Unlike the config adapter, this value is required. fromJson
 * fails on an explicit null or on a missing key, and it skips unknown keys.
 */
package my.beeline.hub.feature.messenger.data.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.formatting.StringFormatter
import java.io.IOException

class RegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("registerData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encryptedData")

    override fun toString(): String {
        return StringFormatter.build(41, "GeneratedJsonAdapter(RegistrationRequest)")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RegistrationRequest {
        reader.beginObject()

        var encryptedData: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in registerData: null, throws at once, and the error
                // names both the property and the key.
                0 -> encryptedData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "encryptedData", "registerData", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object ends without registerData, encryptedData is still null and a
        // missing-property error is thrown, so no request is built.
        return RegistrationRequest(encryptedData ?: throw Util.missingProperty(
            "encryptedData", "registerData", reader
        ))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("registerData")
        // The key is always written because encryptedData cannot be null.
        stringAdapter.toJson(writer, value_.encryptedData)

        writer.endObject()
    }

}
