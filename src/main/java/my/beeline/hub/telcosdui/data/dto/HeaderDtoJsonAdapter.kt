/*
 * Turns HeaderDto into a JSON object and back, handling the keys imageUrl, title and actionTitle.
 * Reading collects each matched value into a local and skips anything else. It builds the DTO only
 * after endObject. Writing always emits the three names in that same order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeaderDto>() {
    private val options = JsonReader.Options.of("imageUrl", "title", "actionTitle")
    /**
     * One string adapter serves all three fields, and the name passed with it is imageUrl even
     * when title or actionTitle is being read.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): HeaderDto {
        var imageUrl: String? = null
        var title: String? = null
        var actionTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"title":"A","x":1} yields index 1 and then -1, giving HeaderDto(null,
            // "A", null).
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> actionTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeaderDto(
            imageUrl = imageUrl,
            title = title,
            actionTitle = actionTitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("actionTitle")
        stringAdapter.toJson(writer, value_.actionTitle)

        writer.endObject()
    }

    /**
     * 31 equals the appended text's length.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(HeaderDto)")
    }
}
