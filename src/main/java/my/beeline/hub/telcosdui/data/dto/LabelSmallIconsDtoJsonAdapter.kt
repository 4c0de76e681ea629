/*
 * Maps LabelSmallIconsDto to and from JSON through Moshi. A nullable-string adapter handles
 * "title", and a list adapter built for List<String> handles the "icons" array. fromJson
 * dispatches each key by its index in options and skips unknown keys. toJson writes title and then
 * icons.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class LabelSmallIconsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LabelSmallIconsDto>() {

    /**
     * "title" is index 0 and "icons" is index 1; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icons")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi builds a list adapter
     * that reads each array element as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "icons"
    )

    /**
     * Absent keys stay null: {"title":"T"} yields icons = null, not an empty list. If a key
     * repeats, its last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): LabelSmallIconsDto {
        var title: String? = null
        var icons: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // The whole JSON array is read here in one call, for example ["a","b"] becomes
                    // a two-element list.
                    icons = listOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unmatched name is consumed first, then its value, whatever its nesting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LabelSmallIconsDto(
            title = title,
            icons = icons,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelSmallIconsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icons")
        listOfStringAdapter.toJson(writer, value_.icons)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(LabelSmallIconsDto)"
}
