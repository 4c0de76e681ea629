/*
 * Converts a LiveContact to and from a JSON object with two required string fields, name and
 * mobileNumber. fromJson matches each key by its index in options, fills a local variable and
 * builds the contact only once the object is closed. toJson writes both fields in a fixed order,
 * and one String adapter serves both.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveContactJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveContact>() {
    /**
     * The order here sets the indexes that fromJson's when branches test: 0 is name and 1 is
     * mobileNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "mobileNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LiveContact)") }

    override fun fromJson(reader: JsonReader): LiveContact {
        var name: String? = null
        var mobileNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with an unexpected-null error, before the
                // missing-property check runs.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local variable null and fails here; for example,
        // {"name":"A"} throws a missing-property error for mobileNumber.
        return LiveContact(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveContact?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)

        writer.endObject()
    }
}
