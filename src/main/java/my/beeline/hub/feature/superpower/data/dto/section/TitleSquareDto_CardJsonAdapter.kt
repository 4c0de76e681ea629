/*
 * Converts TitleSquareDto.Card to and from a JSON object with the keys "title", "subTitle" and
 * "text". Moshi supplies one string adapter that serves all three fields. Reading fills the fields
 * by matching names against an index table, skips unknown names, and leaves any absent key null.
 * Writing always emits all three keys in a fixed order.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleSquareDto_CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TitleSquareDto.Card>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "text")

  /**
   * One nullable-string adapter serves all three fields because they share the same type.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TitleSquareDto.Card").append(')')
  }

  override fun fromJson(reader: JsonReader): TitleSquareDto.Card {
    var title: String? = null
    var subTitle: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order: 0 title, 1 subTitle, 2 text, and -1 for anything
      // else.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subTitle = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TitleSquareDto.Card(
        title = title,
        subTitle = subTitle,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: TitleSquareDto.Card?) {
    // Only a non-null card can be written; a null one needs a nullSafe wrapper around this
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
