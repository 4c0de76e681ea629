/*
 * Converts ScreensDto.Element to and from JSON. Nested stepsList and action values go to their own
 * adapters from the Moshi instance. While reading, a bitmask records which of title, message,
 * done, text, action and url appeared. The mask decides between the plain constructor and a
 * reflectively found default-arguments constructor, which is cached in constructorRef. toJson
 * writes all nine names in the order of the options table.
 */
package my.beeline.selfservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ScreensDto_ElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreensDto.Element?>() {
  /**
   * Branch indexes in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elementId", "elementType",
      "stepsList", "title", "message", "done", "text", "action", "url")

  /**
   * One String adapter reads and writes all six string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "elementId")

  private val stepsListAdapter: JsonAdapter<List<ScreensDto.Element.DeliveryStep>?> =
      moshi.adapter<List<ScreensDto.Element.DeliveryStep>?>(Types.newParameterizedType(List::class.java,
      ScreensDto.Element.DeliveryStep::class.java), emptySet(), "stepsList")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "done")

  private val actionAdapter: JsonAdapter<ScreensDto.Element.Action?> =
      moshi.adapter(ScreensDto.Element.Action::class.java, emptySet(), "action")

  /**
   * Volatile so a constructor cached by one thread is seen by others; threads that race here look
   * up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ScreensDto.Element>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ScreensDto.Element").append(')') }

  public override fun fromJson(reader: JsonReader): ScreensDto.Element? {
    var _elementId: String? = null
    var _elementType: String? = null
    var _stepsList: List<ScreensDto.Element.DeliveryStep>? = null
    var _title: String? = null
    var _message: String? = null
    var _done: Boolean? = null
    var _text: String? = null
    var _action: ScreensDto.Element.Action? = null
    var _url: String? = null
    // elementId, elementType and stepsList clear no bit. Bits 3 to 8 belong to title through url,
    // and each is cleared when its key is read, even with a JSON null value.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _elementId = stringAdapter.fromJson(reader)
        }
        1 -> {
          _elementType = stringAdapter.fromJson(reader)
        }
        2 -> {
          _stepsList = stepsListAdapter.fromJson(reader)
        }
        3 -> {
          _title = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          _message = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          _done = booleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          _text = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          _action = actionAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          _url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe07 leaves only bits 0 to 2 plus the unused high bits set, meaning all six defaulted
    // fields arrived. If url is missing, bit 8 stays set, giving 0xffffff07, and the reflective
    // path below supplies url's default.
    if (_mask0 == 0xfffffe07.toInt()) {
      return ScreensDto.Element(_elementId, _elementType, _stepsList, _title, _message, _done,
          _text, _action, _url)
    } else {
      val localConstructorRef = constructorRef
      // The final two parameters are the Int mask and the marker that the Kotlin default-arguments
      // constructor takes; null is passed for the marker.
      val _result = (localConstructorRef ?: ScreensDto.Element::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, ScreensDto.Element.Action::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          constructorRef = it })
          .newInstance(_elementId, _elementType, _stepsList, _title, _message, _done, _text,
          _action, _url, _mask0, null)
      return _result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreensDto.Element?) {
      // Null values are rejected; nullable use requires nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("elementId")
      stringAdapter.toJson(writer, value_.elementId)
      writer.name("elementType")
      stringAdapter.toJson(writer, value_.elementType)
      writer.name("stepsList")
      stepsListAdapter.toJson(writer, value_.stepsList)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.name("done")
      booleanAdapter.toJson(writer, value_.done)
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.name("action")
      actionAdapter.toJson(writer, value_.action)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
