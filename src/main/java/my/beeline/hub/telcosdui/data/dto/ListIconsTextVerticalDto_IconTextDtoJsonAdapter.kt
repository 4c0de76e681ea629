/*
 * Maps a single ListIconsTextVerticalDto.IconTextDto to and from a JSON object through Moshi. It
 * is reached from the content list of the outer DTO's adapter for each array element. Both keys
 * share one nullable-string adapter, unknown keys are skipped, and writing emits icon, then
 * description.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto.IconTextDto

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class ListIconsTextVerticalDto_IconTextDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconTextDto>() {

    /**
     * Index 0 is "icon" and index 1 is "description". Swapping these without the branches would
     * put each value in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "description")

    /**
     * The same adapter reads and writes both fields, since each is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon"
    )

    /**
     * A missing key leaves its field null, so {"icon":"x"} yields description = null. A repeated
     * key takes its last value.
     */
    override fun fromJson(reader: JsonReader): IconTextDto {
        var icon: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unmatched name is still pending after selectName returns -1, so it is
                    // consumed before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IconTextDto(
            icon = icon,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IconTextDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ListIconsTextVerticalDto.IconTextDto)"
}
