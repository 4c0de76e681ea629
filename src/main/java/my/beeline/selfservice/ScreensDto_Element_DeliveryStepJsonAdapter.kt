/*
 * Converts ScreensDto.Element.DeliveryStep, with two string fields and one nullable boolean, to
 * and from JSON. No field has a default here, so fromJson tracks no mask and calls the constructor
 * directly; any key missing from the input leaves its field null. toJson always writes title,
 * message and done in that order.
 */
package my.beeline.selfservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ScreensDto_Element_DeliveryStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreensDto.Element.DeliveryStep?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "done")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Boxed Boolean so a JSON null or an absent done stays null rather than false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "done")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ScreensDto.Element.DeliveryStep").append(')') }

  public override fun fromJson(reader: JsonReader): ScreensDto.Element.DeliveryStep? {
    var _title: String? = null
    var _message: String? = null
    var _done: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _title = stringAdapter.fromJson(reader)
        }
        1 -> {
          _message = stringAdapter.fromJson(reader)
        }
        2 -> {
          _done = booleanAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No reflection or mask is needed because every parameter receives a value, null when its key
    // was absent; a repeated key keeps its last value.
    return ScreensDto.Element.DeliveryStep(_title, _message, _done)
  }

  public override fun toJson(writer: JsonWriter, value_: ScreensDto.Element.DeliveryStep?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.name("done")
      booleanAdapter.toJson(writer, value_.done)
      writer.endObject()
  }
}
