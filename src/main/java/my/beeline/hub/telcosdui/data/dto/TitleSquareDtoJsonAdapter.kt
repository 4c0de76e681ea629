/*
 * Converts a TitleSquareDto to and from a JSON object with title and cards fields through Moshi.
 * Reading matches each name against the options table, hands its value to a String adapter or a
 * List-of-Card adapter taken from the Moshi instance, and skips names it does not know. Writing
 * emits both names in a fixed order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TitleSquareDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TitleSquareDto>() {
    /**
     * The order here sets the indices selectName returns (title 0, cards 1), so it must stay in
     * step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "cards")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val cardsAdapter: JsonAdapter<List<TitleSquareDto.Card>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TitleSquareDto.Card::class.java), emptySet(), "cards")

    override fun toString(): String = "GeneratedJsonAdapter(TitleSquareDto)"

    override fun fromJson(reader: JsonReader): TitleSquareDto {
        var `title`: String? = null
        var `cards`: List<TitleSquareDto.Card>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any name outside options.
            when (reader.selectName(options)) {
                0 -> `title` = stringAdapter.fromJson(reader)
                1 -> `cards` = cardsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields absent from the JSON stay null, so {"title":"A"} yields TitleSquareDto("A",
        // null).
        return TitleSquareDto(`title`, `cards`)
    }

    override fun toJson(writer: JsonWriter, value: TitleSquareDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
