/*
 * Converts InviteDto to and from a JSON object with the keys extraAccount and extraAccountName,
 * reusing one String adapter for both values.
 */
package my.beeline.hub.feature.seb.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InviteDto>() {
  /**
   * selectName returns the key's position in this list, so 0 fills extraAccount and 1 fills
   * extraAccountName in fromJson.
   */
  private val options = JsonReader.Options.of("extraAccount",
      "extraAccountName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "extraAccount")

  /**
   * Capacity 31 is the exact result length: 21 for "GeneratedJsonAdapter(", 9 for "InviteDto" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(")
      append("InviteDto")
      append(')')
    }

  /**
   * Keys may arrive in any order and unknown ones are skipped; a repeated key keeps its last
   * value. An explicit null throws at once, and a missing key throws after the object closes, with
   * extraAccount checked before extraAccountName.
   */
  override fun fromJson(reader: JsonReader): InviteDto {
    var extraAccount: String? = null
    var extraAccountName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extraAccount = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraAccount", "extraAccount", reader)
        1 -> extraAccountName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraAccountName", "extraAccountName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InviteDto(
        extraAccount = extraAccount ?: throw Util.missingProperty("extraAccount", "extraAccount",
            reader),
        extraAccountName = extraAccountName ?: throw Util.missingProperty("extraAccountName",
            "extraAccountName", reader)
    )
  }

  /**
   * Fields are always written in the same order, extraAccount first, regardless of the order they
   * were read in.
   */
  override fun toJson(writer: JsonWriter, value_: InviteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraAccount")
    stringAdapter.toJson(writer, value_.extraAccount)
    writer.name("extraAccountName")
    stringAdapter.toJson(writer, value_.extraAccountName)
    writer.endObject()
  }
}
