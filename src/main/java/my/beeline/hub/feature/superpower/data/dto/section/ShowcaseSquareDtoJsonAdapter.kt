/*
 * Reads and writes ShowcaseSquareDto as a JSON object with the keys title and cards. The title
 * goes through a nullable String adapter, and the list goes through a List<Card> adapter that
 * Moshi resolves to ShowcaseSquareDto_CardJsonAdapter for each element. Reading drops unknown
 * keys, and every field may end up null.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ShowcaseSquareDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShowcaseSquareDto>() {
    /**
     * The position in this list is what selectName returns, and it must match the when branches in
     * fromJson: 0 is title and 1 is cards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "cards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val nullableListOfCardAdapter: JsonAdapter<List<ShowcaseSquareDto.Card>?> =
        moshi.adapter<List<ShowcaseSquareDto.Card>?>(Types.newParameterizedType(List::class.java,
        ShowcaseSquareDto.Card::class.java), emptySet(), "cards")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ShowcaseSquareDto").append(')')
        }

    public override fun fromJson(reader: JsonReader): ShowcaseSquareDto {
        var title: String? = null
        reader.beginObject()
        var cards: List<ShowcaseSquareDto.Card>? = null
        while (reader.hasNext()) {
            // A missing key leaves its field null, and if a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> cards = nullableListOfCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, so an extra
                    // key whose value is an object or array is consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShowcaseSquareDto(
            title = title,
            cards = cards
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowcaseSquareDto?) {
        // This adapter writes only non-null objects; to write null, wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
