/*
 * Converts MainAccountBodyDto to and from a JSON object with the single key mainAccount, handing
 * the string value to Moshi's String adapter.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainAccountBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MainAccountBodyDto>() {
  private val options = JsonReader.Options.of("mainAccount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "mainAccount")

  /**
   * Capacity 40 is the exact result length: 21 for "GeneratedJsonAdapter(", 18 for
   * "MainAccountBodyDto" and 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("MainAccountBodyDto")
      append(')')
    }

  /**
   * Unknown keys are skipped and a repeated key keeps its last value. An explicit null throws at
   * once via unexpectedNull, and an absent key throws via missingProperty after the object closes.
   */
  override fun fromJson(reader: JsonReader): MainAccountBodyDto {
    var mainAccount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mainAccount = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mainAccount", "mainAccount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainAccountBodyDto(
        mainAccount = mainAccount ?: throw Util.missingProperty("mainAccount", "mainAccount",
            reader)
    )
  }

  /**
   * The output is always an object holding only the mainAccount key.
   */
  override fun toJson(writer: JsonWriter, value_: MainAccountBodyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mainAccount")
    stringAdapter.toJson(writer, value_.mainAccount)
    writer.endObject()
  }
}
