/*
 * Maps ListIconsTextVerticalDto to and from JSON through Moshi. "title" goes through a
 * nullable-string adapter. The "content" array goes through a list adapter that Moshi builds for
 * IconTextDto elements, and that adapter hands each element to the IconTextDto adapter. Unknown
 * keys are skipped, and writing emits title, then content.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto.IconTextDto

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class ListIconsTextVerticalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListIconsTextVerticalDto>() {

    /**
     * Index 0 is "title" and index 1 is "content"; the when branches must match these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * The parameterized List type lets Moshi resolve the element adapter for IconTextDto. Each
     * array element is then decoded as one nested object.
     */
    private val listOfIconTextDtoAdapter: JsonAdapter<List<IconTextDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IconTextDto::class.java
            ),
            emptySet(),
            "content"
        )

    /**
     * Fields default to null, so a payload without "content" yields content = null rather than an
     * empty list. A repeated key keeps its final value.
     */
    override fun fromJson(reader: JsonReader): ListIconsTextVerticalDto {
        var title: String? = null
        var content: List<IconTextDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // A whole array such as [{"icon":"i","description":"d"}] becomes a one-entry
                    // list here.
                    content = listOfIconTextDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    // skipValue also discards a nested object or array under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListIconsTextVerticalDto(
            title = title,
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListIconsTextVerticalDto?) {
        if (value_ == null) {
            // A null DTO throws here; callers that need null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        listOfIconTextDtoAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ListIconsTextVerticalDto)"
}
