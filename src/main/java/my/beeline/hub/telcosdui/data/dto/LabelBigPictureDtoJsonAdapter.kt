/*
 * Converts LabelBigPictureDto to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one against options by index. It sends matched values through a single
 * shared nullable-string adapter and skips every other key. toJson writes both keys back in a
 * fixed order, title then picture.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class LabelBigPictureDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LabelBigPictureDto>() {

    /**
     * Order matters here: selectName returns 0 for "title" and 1 for "picture", and the when
     * branches in fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "picture")

    /**
     * One adapter serves both fields because both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * A missing key leaves its field null, so {"title":"A"} gives picture = null. If a key appears
     * twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): LabelBigPictureDto {
        var title: String? = null
        var picture: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    picture = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key such as "subtitle" gives -1. Its name must be consumed before
                    // its value is skipped, and that value may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LabelBigPictureDto(
            title = title,
            picture = picture,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelBigPictureDto?) {
        // A null DTO is rejected here; callers that pass null need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(LabelBigPictureDto)"
}
