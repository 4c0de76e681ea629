/*
 * Reads and writes one ShowcaseSquareDto.Card as a JSON object with three string keys: imageUrl,
 * title and subTitle. One shared nullable String adapter reads all three. fromJson takes the keys
 * in whatever order they arrive and builds the card only after endObject confirms the object is
 * closed. toJson writes the same three keys in a fixed order.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShowcaseSquareDto_CardJsonAdapter(moshi: Moshi) : JsonAdapter<ShowcaseSquareDto.Card>() {
    /**
     * Indices 0, 1 and 2 map to imageUrl, title and subTitle in the when below, so reordering one
     * without the other would put values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "subTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "imageUrl")

    /**
     * The capacity of 44 is the label's length: 21 for the prefix, 22 for ShowcaseSquareDto.Card
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ShowcaseSquareDto.Card").append(')')
        }

    public override fun fromJson(reader: JsonReader): ShowcaseSquareDto.Card {
        var imageUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShowcaseSquareDto.Card(
            imageUrl = imageUrl,
            title = title,
            subTitle = subTitle
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowcaseSquareDto.Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        // A null field still gets its name written, but whether the pair appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.endObject()
    }
}
