/*
 * Converts a TitleSquareDto.Card to and from a JSON object with title, subTitle and text fields
 * through Moshi. One String adapter serves all three fields. Reading dispatches on the option
 * index and skips any other name, and writing emits the three names in a fixed order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleSquareDto_CardJsonAdapter(moshi: Moshi) : JsonAdapter<TitleSquareDto.Card>() {
    /**
     * Indices follow this order (title 0, subTitle 1, text 2) and must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "text")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(TitleSquareDto.Card)"

    override fun fromJson(reader: JsonReader): TitleSquareDto.Card {
        var `title`: String? = null
        var `subTitle`: String? = null
        var `text`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `title` = stringAdapter.fromJson(reader)
                1 -> `subTitle` = stringAdapter.fromJson(reader)
                2 -> `text` = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields stay null. For example, {"text":"x","extra":1} gives Card(null, null,
        // "x"), and extra is skipped.
        return TitleSquareDto.Card(`title`, `subTitle`, `text`)
    }

    override fun toJson(writer: JsonWriter, value: TitleSquareDto.Card?) {
        // A null card throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
