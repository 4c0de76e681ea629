/*
 * Reads and writes one ShowcaseVerticalDto.Card as a JSON object with four string keys: imageUrl,
 * title, subTitle and rating. All four go through one shared nullable String adapter. fromJson
 * fills the four locals as keys arrive, in any order, and builds the card after endObject. toJson
 * writes them back in declaration order.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShowcaseVerticalDto_CardJsonAdapter(moshi: Moshi) : JsonAdapter<ShowcaseVerticalDto.Card>() {
    /**
     * The order here fixes the indices 0 to 3 that fromJson matches, so adding a key means
     * extending this list and the when branch together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageUrl", "title", "subTitle", "rating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "imageUrl")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ShowcaseVerticalDto.Card").append(')')
        }

    public override fun fromJson(reader: JsonReader): ShowcaseVerticalDto.Card {
        var imageUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        var rating: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subTitle = nullableStringAdapter.fromJson(reader)
                // Moshi's String adapter reads with nextString, which also accepts a JSON number,
                // so a rating of 4.5 arrives as "4.5".
                3 -> rating = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name consumes a nested object or array
                    // entirely, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShowcaseVerticalDto.Card(
            imageUrl = imageUrl,
            title = title,
            subTitle = subTitle,
            rating = rating
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowcaseVerticalDto.Card?) {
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
        writer.name("rating")
        nullableStringAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
