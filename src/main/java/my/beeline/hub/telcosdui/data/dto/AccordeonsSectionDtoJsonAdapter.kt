/*
 * Converts AccordeonsSectionDto to and from a JSON object. Reading walks the object's names once
 * and matches each against a fixed table. It hands each value to a string adapter or a list
 * adapter, both resolved from the Moshi instance at construction. Writing emits both names in the
 * same fixed order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccordeonsSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccordeonsSectionDto>() {
    /**
     * Indices here must match the when branches in fromJson, where 0 is title and 1 is accordeons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "accordeons")
    private val titleAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "title"
    )
    /**
     * The element type is built at runtime as List<AccordeonDto>, so each list item is decoded by
     * whatever adapter Moshi resolves for AccordeonDto.
     */
    private val accordeonsAdapter = moshi.adapter<List<AccordeonsSectionDto.AccordeonDto>?>(
        Types.newParameterizedType(List::class.java, AccordeonsSectionDto.AccordeonDto::class.java), emptySet(),
        "accordeons"
    )

    override fun fromJson(reader: JsonReader): AccordeonsSectionDto {
        // TITLE
        var title: String? = null

        // ACCORDEONS
        var accordeons: List<AccordeonsSectionDto.AccordeonDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and a key that never
            // appears leaves its local null.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> accordeons = accordeonsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccordeonsSectionDto(
            title = title,
            accordeons = accordeons
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccordeonsSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("accordeons")
        accordeonsAdapter.toJson(writer, value_.accordeons)
        writer.endObject()
    }

    /**
     * Capacity 42 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(AccordeonsSectionDto)")
    }
}
