/*
 * Converts CityDto to and from JSON objects with one shared string adapter. fromJson walks the
 * object's keys, matches each against a fixed name table and stores the value in a local, then
 * builds the DTO. toJson writes all ten keys in the same fixed order.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.formatting.StringFormatter

class CityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CityDto>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "created_at",
        "updated_at",
        "city_id",
        "city_kladr",
        "city_type",
        "name",
        "location_id",
        "market_code",
        "invisible"
    )

    /**
     * One nullable String adapter serves all ten fields; the "id" argument only names a field in
     * Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Keys may come in any order; a key that never appears stays null, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): CityDto {
        var id: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var cityId: String? = null
        var cityKladr: String? = null
        var cityType: String? = null
        var name: String? = null
        var locationId: String? = null
        var marketCode: String? = null
        var invisible: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any key not
            // listed.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                2 -> updatedAt = stringAdapter.fromJson(reader)
                3 -> cityId = stringAdapter.fromJson(reader)
                4 -> cityKladr = stringAdapter.fromJson(reader)
                5 -> cityType = stringAdapter.fromJson(reader)
                6 -> name = stringAdapter.fromJson(reader)
                7 -> locationId = stringAdapter.fromJson(reader)
                8 -> marketCode = stringAdapter.fromJson(reader)
                9 -> invisible = stringAdapter.fromJson(reader)
                -1 -> reader.run {
                    // Both the name and its value must be consumed, otherwise the reader would
                    // stay positioned inside the unknown pair.
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()

        return CityDto(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            cityId = cityId,
            cityKladr = cityKladr,
            cityType = cityType,
            name = name,
            locationId = locationId,
            marketCode = marketCode,
            invisible = invisible
        )
    }

    /**
     * A null property goes through the string adapter as a JSON null, which the writer emits or
     * drops according to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CityDto?) {
        if (value == null) {
            // Non-null values only; wrapping this adapter with nullSafe() lets a null DTO be
            // written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)

        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)

        writer.name("city_id")
        stringAdapter.toJson(writer, value.cityId)

        writer.name("city_kladr")
        stringAdapter.toJson(writer, value.cityKladr)

        writer.name("city_type")
        stringAdapter.toJson(writer, value.cityType)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)

        writer.name("market_code")
        stringAdapter.toJson(writer, value.marketCode)

        writer.name("invisible")
        stringAdapter.toJson(writer, value.invisible)
        writer.endObject()
    }

    /**
     * The first argument, 29, matches the character count of the label passed with it.
     */
    override fun toString(): String = StringFormatter.build(29, "GeneratedJsonAdapter(CityDto)")
}
