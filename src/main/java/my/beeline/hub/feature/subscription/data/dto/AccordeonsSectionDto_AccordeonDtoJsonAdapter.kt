/*
 * Reads and writes AccordeonsSectionDto.AccordeonDto. Moshi finds this class for the DTO's
 * @JsonClass annotation by its name, which joins the outer and nested class names with an
 * underscore. Both fields are strings and share one String adapter, and keys may arrive in any
 * order.
 */
package my.beeline.hub.feature.subscription.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccordeonsSectionDto_AccordeonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccordeonsSectionDto.AccordeonDto>() {
    /**
     * Index 0 is title and 1 is content, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    /**
     * The "title" argument only labels error messages; the same adapter also decodes content.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(AccordeonsSectionDto.AccordeonDto)") }

    override fun fromJson(reader: JsonReader): AccordeonsSectionDto.AccordeonDto {
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped so that extra server fields do not
                    // fail decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"title":"A"} this returns title A and content null.
        return AccordeonsSectionDto.AccordeonDto(
            title = title,
            content = content,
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
}
