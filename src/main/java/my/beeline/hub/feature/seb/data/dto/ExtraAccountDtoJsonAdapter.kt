/*
 * Converts ExtraAccountDto to and from a JSON object with the single key extraAccount, handing the
 * string value to Moshi's String adapter.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraAccountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraAccountDto>() {
  private val options = JsonReader.Options.of("extraAccount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "extraAccount")

  /**
   * Capacity 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for
   * "ExtraAccountDto" and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("ExtraAccountDto")
      append(')')
    }

  /**
   * Unknown keys are skipped and a repeated key keeps its last value. An explicit null throws at
   * once via unexpectedNull, and an absent key throws via missingProperty after the object closes.
   */
  override fun fromJson(reader: JsonReader): ExtraAccountDto {
    var extraAccount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extraAccount = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraAccount", "extraAccount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtraAccountDto(
        extraAccount = extraAccount ?: throw Util.missingProperty("extraAccount", "extraAccount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtraAccountDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraAccount")
    stringAdapter.toJson(writer, value_.extraAccount)
    writer.endObject()
  }
}
