/*
 * Maps DescriptionSectionDto to and from a JSON object with the names title and description, using
 * one string adapter for both. fromJson consumes exactly one object and passes over unknown keys,
 * and toJson throws on a null value.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DescriptionSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DescriptionSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): DescriptionSectionDto {
        // TITLE
        var title: String? = null

        // DESCRIPTION
        var description: String? = null

        // The reader must sit at the start of an object, otherwise beginObject throws before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After the unknown name is skipped, skipValue consumes its whole value,
                    // nested objects or arrays included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return DescriptionSectionDto(
            title = title,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: DescriptionSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * 43 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(DescriptionSectionDto)")
    }
}
