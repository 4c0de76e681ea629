/*
 * Converts TitleSquareDto to and from a JSON object with the keys "title" and "cards", passing
 * each value to an adapter obtained from the given Moshi instance. Reading walks the object's
 * names, matches each one by index against a prebuilt options table, and keeps the values in
 * locals. It builds the DTO only after the closing brace, so a missing key stays null and an
 * unknown key is skipped. Writing emits both keys every time, even when a value is null.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TitleSquareDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TitleSquareDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "cards")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val cardsAdapter: JsonAdapter<List<TitleSquareDto.Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TitleSquareDto.Card::class.java), emptySet(),
      "cards")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TitleSquareDto").append(')')
  }

  override fun fromJson(reader: JsonReader): TitleSquareDto {
    var title: String? = null
    var cards: List<TitleSquareDto.Card>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "title", 1 for "cards" and -1 for any other name; if a key repeats,
      // the later value replaces the earlier.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> cards = cardsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TitleSquareDto(
        title = title,
        cards = cards
    )
  }

  override fun toJson(writer: JsonWriter, value: TitleSquareDto?) {
    // Only a non-null DTO can be written here; null has to be handled by a nullSafe wrapper around
    // this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("cards")
    // The list adapter writes each card through the Card adapter that Moshi resolves for the
    // element type.
    cardsAdapter.toJson(writer, value.cards)
    writer.endObject()
  }
}
