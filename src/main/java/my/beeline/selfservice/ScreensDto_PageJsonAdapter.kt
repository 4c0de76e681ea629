/*
 * Converts ScreensDto.Page to and from JSON. Its elements list is delegated to the Element adapter
 * that Moshi supplies, and sourceData goes to a String-to-String map adapter. Every field is
 * nullable with no default, so fromJson fills missing keys with null and calls the constructor
 * directly, without a mask or reflection. toJson writes all six names in the order of the options
 * table.
 */
package my.beeline.selfservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ScreensDto_PageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreensDto.Page?>() {
  /**
   * fromJson's branch numbers are indexes into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageId", "pageType", "elements",
      "displayType", "url", "sourceData")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pageId")

  private val elementsAdapter: JsonAdapter<List<ScreensDto.Element>?> =
      moshi.adapter<List<ScreensDto.Element>?>(Types.newParameterizedType(List::class.java,
      ScreensDto.Element::class.java), emptySet(), "elements")

  /**
   * sourceData is read as a JSON object whose values are all strings.
   */
  private val sourceDataAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "sourceData")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ScreensDto.Page").append(')') }

  public override fun fromJson(reader: JsonReader): ScreensDto.Page? {
    var _pageId: String? = null
    var _pageType: String? = null
    var _elements: List<ScreensDto.Element>? = null
    var _displayType: String? = null
    var _url: String? = null
    var _sourceData: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _pageId = stringAdapter.fromJson(reader)
        }
        1 -> {
          _pageType = stringAdapter.fromJson(reader)
        }
        2 -> {
          _elements = elementsAdapter.fromJson(reader)
        }
        3 -> {
          _displayType = stringAdapter.fromJson(reader)
        }
        4 -> {
          _url = stringAdapter.fromJson(reader)
        }
        5 -> {
          _sourceData = sourceDataAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their fields null; a repeated key keeps its last value.
    return ScreensDto.Page(_pageId, _pageType, _elements, _displayType, _url, _sourceData)
  }

  public override fun toJson(writer: JsonWriter, value_: ScreensDto.Page?) {
      // Writing null directly is refused; nullSafe() handles nullable pages.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All six names are written, including those with null values; the writer's serializeNulls
      // setting decides whether null pairs appear.
      writer.beginObject()
      writer.name("pageId")
      stringAdapter.toJson(writer, value_.pageId)
      writer.name("pageType")
      stringAdapter.toJson(writer, value_.pageType)
      writer.name("elements")
      elementsAdapter.toJson(writer, value_.elements)
      writer.name("displayType")
      stringAdapter.toJson(writer, value_.displayType)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("sourceData")
      sourceDataAdapter.toJson(writer, value_.sourceData)
      writer.endObject()
  }
}
