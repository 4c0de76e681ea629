/*
 * Reads and writes ContactData as a JSON object with one required key, liveContacts, and hands the
 * list itself to the adapter Moshi supplies for List<LiveContact>. fromJson walks every key of the
 * object, keeps the last liveContacts value it sees and skips any other key. It fails when that
 * key is absent or null; toJson writes the one key back.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContactData>() {
    /**
     * selectName returns index 0 for liveContacts and -1 for any key not listed here.
     */
    private val options = JsonReader.Options.of("liveContacts")
    private val listOfLiveContactAdapter = moshi.adapter<List<LiveContact>>(
        Types.newParameterizedType(List::class.java, LiveContact::class.java),
        emptySet(),
        "liveContacts"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContactData").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactData {
        var liveContacts: List<LiveContact>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> liveContacts = listOfLiveContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveContacts", "liveContacts", reader)
                -1 -> {
                    // The name is skipped before the value so that the reader then sits on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} gets here with liveContacts still null and fails as a missing
        // property; an explicit null value fails earlier as an unexpected null.
        if (liveContacts == null) {
            throw Util.missingProperty("liveContacts", "liveContacts", reader)
        }
        return ContactData(liveContacts = liveContacts)
    }

    override fun toJson(writer: JsonWriter, value_: ContactData?) {
        // Null is rejected here; to write nullable values, callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("liveContacts")
        listOfLiveContactAdapter.toJson(writer, value_.liveContacts)
        writer.endObject()
    }
}
