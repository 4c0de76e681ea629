/*
 * Reads and writes LabelBigPictureDto as a JSON object with the keys title and picture, through
 * one String adapter taken from the given Moshi. Reading accepts the keys in any order and ignores
 * any others. Writing emits both keys, title first.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class LabelBigPictureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LabelBigPictureDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf<String>("title", "picture"))
    private val stringAdapter: JsonAdapter<String?>

    override fun toString(): String = "GeneratedJsonAdapter(LabelBigPictureDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LabelBigPictureDto {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        while (reader.hasNext()) {
            val nameIndex: Int = reader.selectName(this.options)
            when (nameIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = this.stringAdapter.fromJson(reader)
                // The local named subtitle holds the picture value, and it becomes the second
                // constructor argument, picture.
                1 -> subtitle = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its field null, and if a key occurs twice the later
        // value wins.
        return LabelBigPictureDto(title, subtitle)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LabelBigPictureDto?) {
        // A null DTO is refused rather than written as JSON null. Callers who want JSON null need
        // a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("picture")
            this.stringAdapter.toJson(writer, value.picture)
            writer.endObject()
        }
    }

    init {
        val noAnnotations = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter<String?>(String::class.java, noAnnotations, "title")
    }
}
