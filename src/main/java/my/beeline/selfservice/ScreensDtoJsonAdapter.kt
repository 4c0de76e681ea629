/*
 * Converts ScreensDto to and from JSON objects. fromJson matches each name against the options
 * table by index and passes its value to a sub-adapter built from the Moshi instance. It also
 * keeps a bitmask of which of the seven fields after pages appeared. If all seven appeared, it
 * calls the constructor directly; otherwise it calls the Kotlin default-arguments constructor by
 * reflection and caches that lookup. toJson writes all eight names in a fixed order through the
 * same sub-adapters.
 */
package my.beeline.selfservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import my.beeline.hub.data.models.selfservice.ActionButton
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ScreensDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreensDto?>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson must follow
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pages", "icon", "title",
      "message", "actions", "identificationResult", "success", "showMsgScreen")

  private val pagesAdapter: JsonAdapter<List<ScreensDto.Page>?> =
      moshi.adapter<List<ScreensDto.Page>?>(Types.newParameterizedType(List::class.java,
      ScreensDto.Page::class.java), emptySet(), "pages")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val actionsAdapter: JsonAdapter<List<ActionButton>?> =
      moshi.adapter<List<ActionButton>?>(Types.newParameterizedType(List::class.java,
      ActionButton::class.java), emptySet(), "actions")

  /**
   * Boxed Boolean lets JSON null become Kotlin null; one adapter serves all three boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "identificationResult")

  @Volatile
  private var constructorRef: Constructor<ScreensDto>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScreensDto").append(')') }

  public override fun fromJson(reader: JsonReader): ScreensDto? {
    var _pages: List<ScreensDto.Page>? = null
    var _icon: String? = null
    var _title: String? = null
    var _message: String? = null
    var _actions: List<ActionButton>? = null
    var _identificationResult: Boolean? = null
    var _success: Boolean? = null
    var _showMsgScreen: Boolean? = null
    // All bits start set; icon through showMsgScreen clear bits 1 to 7, and pages clears none. A
    // key present with JSON null still clears its bit, so that field receives null instead of its
    // default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _pages = pagesAdapter.fromJson(reader)
        }
        1 -> {
          _icon = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          _title = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          _message = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          _actions = actionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          _identificationResult = booleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          _success = booleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          _showMsgScreen = booleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means bits 1 to 7 are all cleared. If only title is absent, bit 2 stays set,
    // giving 0xffffff05, and the reflective path runs.
    if (_mask0 == 0xffffff01.toInt()) {
      return ScreensDto(_pages, _icon, _title, _message, _actions, _identificationResult, _success,
          _showMsgScreen)
    } else {
      val localConstructorRef = constructorRef
      // In the default-arguments constructor, the set bits of the trailing Int pick which
      // parameters take their declared defaults; the marker argument is null.
      val _result = (localConstructorRef ?: ScreensDto::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          constructorRef = it })
          .newInstance(_pages, _icon, _title, _message, _actions, _identificationResult, _success,
          _showMsgScreen, _mask0, null)
      return _result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreensDto?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Names are written even for null values; the writer's serializeNulls setting decides
      // whether those pairs appear.
      writer.beginObject()
      writer.name("pages")
      pagesAdapter.toJson(writer, value_.pages)
      writer.name("icon")
      stringAdapter.toJson(writer, value_.icon)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.name("actions")
      actionsAdapter.toJson(writer, value_.actions)
      writer.name("identificationResult")
      booleanAdapter.toJson(writer, value_.identificationResult)
      writer.name("success")
      booleanAdapter.toJson(writer, value_.success)
      writer.name("showMsgScreen")
      booleanAdapter.toJson(writer, value_.showMsgScreen)
      writer.endObject()
  }
}
