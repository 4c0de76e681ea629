/*
 * Converts ScreensDto.Element.Action to and from JSON with a single String adapter for its three
 * fields. Reading clears mask bits for url and pageId. When both are present, the primary
 * constructor is used; otherwise the cached reflective default-arguments constructor fills in
 * defaults. Writing always emits actionType, url and pageId in that order.
 */
package my.beeline.selfservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ScreensDto_Element_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreensDto.Element.Action?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actionType", "url", "pageId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "actionType")

  @Volatile
  private var constructorRef: Constructor<ScreensDto.Element.Action>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ScreensDto.Element.Action").append(')') }

  public override fun fromJson(reader: JsonReader): ScreensDto.Element.Action? {
    var _actionType: String? = null
    var _url: String? = null
    var _pageId: String? = null
    // actionType clears no bit; url clears bit 1 and pageId clears bit 2.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _actionType = stringAdapter.fromJson(reader)
        }
        1 -> {
          _url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          _pageId = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means both url and pageId were read. With pageId absent, bit 2 stays set, giving
    // 0xfffffffd, so the reflective constructor supplies pageId's default.
    if (_mask0 == 0xfffffff9.toInt()) {
      return ScreensDto.Element.Action(_actionType, _url, _pageId)
    } else {
      val localConstructorRef = constructorRef
      // The lookup runs only while constructorRef is null; the result is stored for later reads.
      val _result = (localConstructorRef ?: ScreensDto.Element.Action::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          constructorRef = it })
          .newInstance(_actionType, _url, _pageId, _mask0, null)
      return _result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreensDto.Element.Action?) {
      // A null value cannot be written here; wrap with nullSafe() for that.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("actionType")
      stringAdapter.toJson(writer, value_.actionType)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("pageId")
      stringAdapter.toJson(writer, value_.pageId)
      writer.endObject()
  }
}
