/*
 * Reads and writes AccordeonsSectionDto field by field. Because of the DTO's @JsonClass
 * annotation, Moshi finds this class by its name, the DTO name plus JsonAdapter, so renaming
 * either breaks the lookup. Decoding matches each key against a fixed name table, hands known
 * values to delegate adapters and skips everything else.
 */
package my.beeline.hub.feature.subscription.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AccordeonsSectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccordeonsSectionDto>() {
    /**
     * Index order must match the when branches in fromJson: 0 is title, 1 is accordeons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "accordeons")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each list element is decoded by whatever adapter Moshi supplies for AccordeonDto.
     */
    private val accordeonsAdapter:
        JsonAdapter<List<AccordeonsSectionDto.AccordeonDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AccordeonsSectionDto.AccordeonDto::class.java,
            ),
            emptySet(),
            "accordeons",
        )

    /**
     * Capacity 42 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AccordeonsSectionDto)") }

    override fun fromJson(reader: JsonReader): AccordeonsSectionDto {
        var title: String? = null
        var accordeons: List<AccordeonsSectionDto.AccordeonDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> accordeons = accordeonsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, and a missing key stays null.
        return AccordeonsSectionDto(
            title = title,
            accordeons = accordeons,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccordeonsSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("accordeons")
        // Only the two declared fields are written; the type property is left out.
        accordeonsAdapter.toJson(writer, value_.accordeons)
        writer.endObject()
    }
}
