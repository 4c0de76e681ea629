/*
 * Reads and writes SyncContactResponse as a JSON object with the keys status, data and message,
 * each handled by its own Moshi adapter: int, ContactData for the nested object, and String.
 * fromJson collects the three values by option index, skips other keys and requires all three
 * before it builds the response. toJson writes them back in the same order.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SyncContactResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncContactResponse>() {
    /**
     * selectName returns indexes 0, 1 and 2 for status, data and message, so this list and the
     * when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "message")

    /**
     * The lookup uses the primitive int type, so status is read and written as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "status"
    )

    private val contactDataAdapter: JsonAdapter<ContactData> = moshi.adapter(
        ContactData::class.java, emptySet(),
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )


    /**
     * 41 is the exact length of the result: 20 for GeneratedJsonAdapter, 2 parentheses and 19 for
     * SyncContactResponse.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(')
        append("SyncContactResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SyncContactResponse {
        // status is held as a nullable Int only to track whether its key has been seen.
        var status: Int? = null
        var data: ContactData? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull(
                            "status", "status",
                            reader
                        )
                    }
                }

                1 -> {
                    data = contactDataAdapter.fromJson(reader)
                    if (data == null) {
                        // Errors for this field report the property as data_ with the JSON name
                        // data, both here and in the missing-key check below.
                        throw unexpectedNull("data_", "data", reader)
                    }
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        if (data == null) {
            throw missingProperty("data_", "data", reader)
        }
        if (message == null) {
            throw missingProperty("message", "message", reader)
        }
        return SyncContactResponse(
            status = status,
            data = data,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncContactResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("data")
        contactDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
