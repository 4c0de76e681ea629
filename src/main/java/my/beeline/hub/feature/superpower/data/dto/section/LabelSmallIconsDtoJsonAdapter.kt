/*
 * Converts LabelSmallIconsDto to and from a JSON object holding a title string and an icons array
 * of strings. It keeps two Moshi adapters, one for String and one for List<String>, both looked up
 * once in init and reused on every call. Reading accepts the keys in any order and skips unknown
 * ones.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LabelSmallIconsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LabelSmallIconsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf<String>("title", "icons"))
    private val stringAdapter: JsonAdapter<String?>
    /**
     * A separate adapter is needed because a list's element type is lost at runtime, so Moshi must
     * be given an explicit parameterized type.
     */
    private val listAdapter: JsonAdapter<List<String>?>

    override fun toString(): String = "GeneratedJsonAdapter(LabelSmallIconsDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LabelSmallIconsDto {
        reader.beginObject()
        var title: String? = null
        var icons: List<String>? = null
        while (reader.hasNext()) {
            val nameIndex: Int = reader.selectName(this.options)
            when (nameIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = this.stringAdapter.fromJson(reader)
                // The list adapter reads the whole JSON array, so for example ["a","b"] becomes a
                // two-item list.
                1 -> icons = this.listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LabelSmallIconsDto(title, icons)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LabelSmallIconsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("icons")
            this.listAdapter.toJson(writer, value.icons)
            writer.endObject()
        }
    }

    init {
        val noAnnotations: Set<Annotation> = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter<String?>(String::class.java, noAnnotations, "title")
        // Builds the type List<String> for Moshi; MutableList::class.java and List both map to
        // java.util.List.
        val listType: ParameterizedType = Types.newParameterizedType(
            MutableList::class.java, *arrayOf<Type>(String::class.java)
        )
        this.listAdapter = moshi.adapter<List<String>?>(listType, noAnnotations, "icons")
    }
}
