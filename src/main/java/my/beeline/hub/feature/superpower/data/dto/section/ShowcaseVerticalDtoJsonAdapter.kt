/*
 * Reads and writes ShowcaseVerticalDto as a JSON object with the keys title, moreText and cards.
 * The two strings share one nullable String adapter, and cards go through a List<Card> adapter
 * that handles each element with ShowcaseVerticalDto_CardJsonAdapter. Reading leaves any missing
 * key null and skips unknown ones, and writing emits the three keys in a fixed order.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ShowcaseVerticalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShowcaseVerticalDto>() {
    /**
     * selectName returns the index in this list, so in fromJson 0 is title, 1 is moreText and 2 is
     * cards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "moreText", "cards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val nullableListOfCardAdapter: JsonAdapter<List<ShowcaseVerticalDto.Card>?> =
        moshi.adapter<List<ShowcaseVerticalDto.Card>?>(Types.newParameterizedType(List::class.java,
        ShowcaseVerticalDto.Card::class.java), emptySet(), "cards")

    /**
     * The capacity of 41 is the 21-character prefix plus 19 for ShowcaseVerticalDto plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ShowcaseVerticalDto").append(')')
        }

    public override fun fromJson(reader: JsonReader): ShowcaseVerticalDto {
        var title: String? = null
        var moreText: String? = null
        reader.beginObject()
        var cards: List<ShowcaseVerticalDto.Card>? = null
        // For the input {"title":"A","x":1}, the loop sets title to A and skips x, leaving
        // moreText and cards null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> moreText = nullableStringAdapter.fromJson(reader)
                2 -> cards = nullableListOfCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShowcaseVerticalDto(
            title = title,
            moreText = moreText,
            cards = cards
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowcaseVerticalDto?) {
        // Passing null throws here, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("moreText")
        nullableStringAdapter.toJson(writer, value.moreText)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
