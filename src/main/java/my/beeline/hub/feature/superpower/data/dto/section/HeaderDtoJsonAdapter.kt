/*
 * Converts HeaderDto to and from a JSON object with the keys imageUrl, title and actionTitle,
 * using one String adapter from the given Moshi for every value. fromJson accepts the keys in any
 * order, while toJson writes all three keys in one fixed order.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HeaderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderDto>() {
    /**
     * selectName returns the index of each name in this list, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf<String>("imageUrl", "title", "actionTitle"))
    private val stringAdapter: JsonAdapter<String>

    override fun toString(): String = "GeneratedJsonAdapter(HeaderDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HeaderDto {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            val nameIndex: Int = reader.selectName(this.options)
            when (nameIndex) {
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra fields from
                    // the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // The locals are passed to the constructor by position, so the value under
                // imageUrl (index 0) becomes the first parameter, imageUrl, whatever the local is
                // called.
                0 -> title = this.stringAdapter.fromJson(reader)
                1 -> subtitle = this.stringAdapter.fromJson(reader)
                2 -> icon = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its field null, and a key that appears twice keeps
        // its last value.
        return HeaderDto(title, subtitle, icon)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HeaderDto?) {
        if (value == null) {
            // A null DTO is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("imageUrl")
            this.stringAdapter.toJson(writer, value.imageUrl)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("actionTitle")
            this.stringAdapter.toJson(writer, value.actionTitle)
            writer.endObject()
        }
    }

    init {
        val noAnnotations = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter<String>(String::class.java, noAnnotations, "imageUrl")
    }
}
