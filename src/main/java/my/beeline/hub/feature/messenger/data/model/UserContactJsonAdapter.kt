/*
 * Converts UserContact to and from a two-key JSON object, using one shared String adapter for both
 * fields. fromJson accepts the keys in any order and ignores unknown ones. It builds the contact
 * only when both mobileNumber and name were present and non-null. toJson writes mobileNumber and
 * then name.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserContactJsonAdapter(moshi: Moshi) : JsonAdapter<UserContact>() {
    /**
     * Each key's position gives its selectName index: mobileNumber is 0 and name is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "mobileNumber"
    )


    /**
     * 33 equals the length of the result: 20 for GeneratedJsonAdapter, 2 parentheses and 11 for
     * UserContact.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(')
        append("UserContact")
        append(')')
    }

    /**
     * For example, {"name":"A"} sets name and leaves mobileNumber null, so missingProperty is
     * thrown for mobileNumber after endObject. An empty string passes, since only null is checked.
     */
    override fun fromJson(reader: JsonReader): UserContact {
        var mobileNumber: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    if (mobileNumber == null) {
                        throw unexpectedNull(
                            "mobileNumber", "mobileNumber",
                            reader
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (mobileNumber == null) {
            throw missingProperty("mobileNumber", "mobileNumber", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        return UserContact(mobileNumber = mobileNumber, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: UserContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

}
