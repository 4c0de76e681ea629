/*
 * Converts SubscriptionInfoResponse to and from JSON, using a String adapter and a
 * List<TypeProvider> adapter taken from the given Moshi. fromJson streams the object, matches keys
 * against a prebuilt options table and builds the response only after endObject; toJson writes
 * title and then sections.
 */
package my.beeline.hub.feature.subscription.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import provider2.TypeProvider

class SubscriptionInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionInfoResponse>() {

    /**
     * Key order here fixes the indices selectName returns: 0 for title, 1 for sections, -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "sections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val listOfTypeProviderAdapter: JsonAdapter<List<TypeProvider>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TypeProvider::class.java),
        emptySet(), "sections"
    )

    override fun fromJson(reader: JsonReader): SubscriptionInfoResponse {
        var title: String? = null
        var sections: List<TypeProvider>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, and an explicit JSON null throws
            // rather than leaving the field unset.
            when (reader.selectName(options)) {
                0x0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                0x1 -> sections = listOfTypeProviderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                -0x1 -> {
                    // Unknown keys are skipped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // A key that never appeared is still null here and raises a missing-property error instead
        // of producing a null field.
        return SubscriptionInfoResponse(
            title ?: throw Util.missingProperty("title", "title", reader),
            sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sections")
        listOfTypeProviderAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(SubscriptionInfoResponse)") }
}
