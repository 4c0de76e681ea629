/*
 * Reads and writes one accordion entry as a JSON object holding title and content. Both fields
 * share a single string adapter. fromJson fills locals as names are matched and builds the entry
 * once the object closes, while toJson writes the two names in fixed order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccordeonsSectionDto_AccordeonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccordeonsSectionDto.AccordeonDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): AccordeonsSectionDto.AccordeonDto {
        // TITLE
        var title: String? = null

        // CONTENT
        var content: String? = null

        reader.beginObject()
        // selectName gives 0 for title, 1 for content and -1 for any other name. A repeated name
        // keeps its last value, and an absent one stays null.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> title = stringAdapter.fromJson(reader)
            1 -> content = stringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return AccordeonsSectionDto.AccordeonDto(
            title = title,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccordeonsSectionDto.AccordeonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * Capacity 55 equals the appended text's length: 21 for the prefix, 33 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(AccordeonsSectionDto.AccordeonDto)")
    }
}
