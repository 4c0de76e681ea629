/*
 * Maps LabelIconLeftDto to and from a JSON object through Moshi. Reading loops over the keys,
 * assigns "text" and "icon" through one nullable-string adapter and skips any other key. Writing
 * emits text, then icon. The positions in options and the when branches must change together.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class LabelIconLeftDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LabelIconLeftDto>() {

    /**
     * Index 0 is "text" and index 1 is "icon". Reordering these without changing the branches
     * below would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * Fields start as null, so an empty object {} yields LabelIconLeftDto(null, null). A repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LabelIconLeftDto {
        var text: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // After selectName returns -1, the unmatched name is still pending, so
                    // skipName must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LabelIconLeftDto(
            text = text,
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelIconLeftDto?) {
        // Passing a null value here throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(LabelIconLeftDto)"
}
