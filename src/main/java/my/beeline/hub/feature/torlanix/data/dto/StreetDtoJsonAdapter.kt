/*
 * Converts StreetDto to and from a JSON object with Moshi's streaming API. fromJson matches each
 * key by its position in options, reads the value with the single string adapter into a local, and
 * builds the DTO after the object closes. toJson writes all ten keys in a fixed order. Options
 * order and the when branches must stay aligned whenever a key is added or moved.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.formatting.StringFormatter

class StreetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StreetDto>() {
    /**
     * The position of a key is its selectName index: "id" is 0, "street_kladr" is 5 and "name" is
     * 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
        "updated_at", "street_id", "city_id", "street_kladr", "street_type_id", "street_type_full",
        "street_type_short", "name")

    /**
     * All ten properties are strings, so this one adapter handles every key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Absent keys leave nulls, and a duplicated key keeps its last value. Any token other than an
     * object makes beginObject throw, and an object with only unknown keys yields a DTO whose
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader): StreetDto? {
        var id: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var streetId: String? = null
        var cityId: String? = null
        var streetKladr: String? = null
        var streetTypeId: String? = null
        var streetTypeFull: String? = null
        var streetTypeShort: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> updatedAt = stringAdapter.fromJson(reader)
                3 -> streetId = stringAdapter.fromJson(reader)
                4 -> cityId = stringAdapter.fromJson(reader)
                5 -> streetKladr = stringAdapter.fromJson(reader)
                6 -> streetTypeId = stringAdapter.fromJson(reader)
                7 -> streetTypeFull = stringAdapter.fromJson(reader)
                8 -> streetTypeShort = stringAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending after selectName returns -1, so it is
                    // skipped before its value to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StreetDto(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            streetId = streetId,
            cityId = cityId,
            streetKladr = streetKladr,
            streetTypeId = streetTypeId,
            streetTypeFull = streetTypeFull,
            streetTypeShort = streetTypeShort,
            name = name
        )
    }

    /**
     * Only a non-null StreetDto is accepted. Null properties are handed to the string adapter, and
     * the writer's null setting decides whether they are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: StreetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("street_id")
        stringAdapter.toJson(writer, value_.streetId)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("street_kladr")
        stringAdapter.toJson(writer, value_.streetKladr)
        writer.name("street_type_id")
        stringAdapter.toJson(writer, value_.streetTypeId)
        writer.name("street_type_full")
        stringAdapter.toJson(writer, value_.streetTypeFull)
        writer.name("street_type_short")
        stringAdapter.toJson(writer, value_.streetTypeShort)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = StringFormatter.build(31, "GeneratedJsonAdapter(StreetDto)")
}
