/*
 * Converts SuperPowerResponse to and from JSON with a String adapter and a
 * List<ServerSectionComponent> adapter obtained from the given Moshi at construction. fromJson
 * reads the object key by key and stores each recognised value in a local. It builds the response
 * only after endObject, so the order of fields in the JSON does not matter. toJson writes
 * actionDeeplink and then sections.
 */
package my.beeline.hub.feature.superpower.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponent

class SuperPowerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuperPowerResponse>() {

    /**
     * selectName returns 0 for actionDeeplink, 1 for sections and -1 for any other key, following
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionDeeplink", "sections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "actionDeeplink"
    )

    private val listOfContentItemAdapter: JsonAdapter<List<ServerSectionComponent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServerSectionComponent::class.java),
        emptySet(), "sections"
    )

    override fun fromJson(reader: JsonReader): SuperPowerResponse {
        var actionDeeplink: String? = null
        var sections: List<ServerSectionComponent>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key repeats, the last value wins, and a JSON null for either key throws at
            // once.
            when (reader.selectName(options)) {
                0x0 -> {
                    actionDeeplink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionDeeplink", "actionDeeplink", reader)
                }
                0x1 -> {
                    sections = listOfContentItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sections", "sections", reader)
                }
                -0x1 -> {
                    // Unrecognised keys are consumed together with their value, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // For example, a body with only actionDeeplink reaches here with sections still null and
        // throws a missing-property error naming sections.
        return SuperPowerResponse(
            actionDeeplink ?: throw Util.missingProperty("actionDeeplink", "actionDeeplink", reader),
            sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuperPowerResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("actionDeeplink")
        stringAdapter.toJson(writer, value_.actionDeeplink)
        writer.name("sections")
        listOfContentItemAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(SuperPowerResponse)") }
}
