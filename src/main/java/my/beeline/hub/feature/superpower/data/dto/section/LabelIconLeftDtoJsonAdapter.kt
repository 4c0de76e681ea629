/*
 * Maps LabelIconLeftDto to and from a JSON object keyed text and icon, with one String adapter
 * shared by both values. fromJson fills locals as matching keys arrive and builds the DTO once the
 * object closes. toJson writes both keys in the order text, then icon.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class LabelIconLeftDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LabelIconLeftDto>() {
    /**
     * selectName returns 0 for text and 1 for icon, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("text", "icon"))
    private val stringAdapter: JsonAdapter<String?>

    override fun toString(): String = "GeneratedJsonAdapter(LabelIconLeftDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LabelIconLeftDto {
        reader.beginObject()
        var text: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            val nameIndex: Int = reader.selectName(this.options)
            when (nameIndex) {
                -1 -> {
                    // An unrecognized key yields -1, and its name and value are both skipped so
                    // the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = this.stringAdapter.fromJson(reader)
                1 -> icon = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LabelIconLeftDto(text, icon)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LabelIconLeftDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("text")
            this.stringAdapter.toJson(writer, value.text)
            writer.name("icon")
            this.stringAdapter.toJson(writer, value.icon)
            writer.endObject()
        }
    }

    init {
        val noAnnotations = emptySet<Annotation>()
        // The adapter is fetched once per instance and then reused for both fields.
        this.stringAdapter = moshi.adapter<String?>(String::class.java, noAnnotations, "text")
    }
}
