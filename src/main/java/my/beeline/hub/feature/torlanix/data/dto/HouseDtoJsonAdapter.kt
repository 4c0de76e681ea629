/*
 * Converts HouseDto to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * reads the object's keys once and matches each against the options table by position. It sends
 * each value through the shared string adapter, or through objectAdapter for mpkp, into a local,
 * and builds the DTO only after endObject. toJson writes the same thirteen keys in a fixed order.
 * The order of options must match the when branches, so adding or moving a key means changing
 * both.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.formatting.StringFormatter

class HouseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HouseDto>() {
    /**
     * The position of a key here is the index selectName returns: "house_id" is 0, "mpkp" is 9 and
     * "technology" is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("house_id", "street_id",
        "city_id", "house_kladr", "house", "building", "avail_status", "ip_tv_is_available",
        "ksk_id", "mpkp", "sector_id", "subsector_id", "technology")

    /**
     * One adapter serves all twelve string properties, even though the label passed is only the
     * name of the first.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "houseId")

    /**
     * Reading mpkp as Any accepts any JSON type. Moshi gives objects as maps, arrays as lists and
     * numbers as Double, so an input of 5 comes back as 5.0.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "mpkp")

    /**
     * Each field starts null and stays null if its key is absent, and a repeated key overwrites
     * the earlier value. A token that is not an object makes beginObject throw, so JSON null needs
     * a nullSafe wrapper.
     */
    override fun fromJson(reader: JsonReader): HouseDto? {
        var houseId: String? = null
        var streetId: String? = null
        var cityId: String? = null
        var houseKladr: String? = null
        var house: String? = null
        var building: String? = null
        var availStatus: String? = null
        var ipTvIsAvailable: String? = null
        var kskId: String? = null
        var mpkp: Any? = null
        var sectorId: String? = null
        var subsectorId: String? = null
        var technology: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> houseId = stringAdapter.fromJson(reader)
                1 -> streetId = stringAdapter.fromJson(reader)
                2 -> cityId = stringAdapter.fromJson(reader)
                3 -> houseKladr = stringAdapter.fromJson(reader)
                4 -> house = stringAdapter.fromJson(reader)
                5 -> building = stringAdapter.fromJson(reader)
                6 -> availStatus = stringAdapter.fromJson(reader)
                7 -> ipTvIsAvailable = stringAdapter.fromJson(reader)
                8 -> kskId = stringAdapter.fromJson(reader)
                9 -> mpkp = objectAdapter.fromJson(reader)
                10 -> sectorId = stringAdapter.fromJson(reader)
                11 -> subsectorId = stringAdapter.fromJson(reader)
                12 -> technology = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the unknown name
                    // and its value must be skipped before reading the next key; an extra "floor"
                    // key is simply dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HouseDto(
            houseId = houseId,
            streetId = streetId,
            cityId = cityId,
            houseKladr = houseKladr,
            house = house,
            building = building,
            availStatus = availStatus,
            ipTvIsAvailable = ipTvIsAvailable,
            kskId = kskId,
            mpkp = mpkp,
            sectorId = sectorId,
            subsectorId = subsectorId,
            technology = technology
        )
    }

    override fun toJson(writer: JsonWriter, value_: HouseDto?) {
        // A null DTO is rejected outright. Null properties are still passed to the adapters, and
        // the writer's null setting decides whether their keys appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("house_id")
        stringAdapter.toJson(writer, value_.houseId)
        writer.name("street_id")
        stringAdapter.toJson(writer, value_.streetId)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("house_kladr")
        stringAdapter.toJson(writer, value_.houseKladr)
        writer.name("house")
        stringAdapter.toJson(writer, value_.house)
        writer.name("building")
        stringAdapter.toJson(writer, value_.building)
        writer.name("avail_status")
        stringAdapter.toJson(writer, value_.availStatus)
        writer.name("ip_tv_is_available")
        stringAdapter.toJson(writer, value_.ipTvIsAvailable)
        writer.name("ksk_id")
        stringAdapter.toJson(writer, value_.kskId)
        writer.name("mpkp")
        objectAdapter.toJson(writer, value_.mpkp)
        writer.name("sector_id")
        stringAdapter.toJson(writer, value_.sectorId)
        writer.name("subsector_id")
        stringAdapter.toJson(writer, value_.subsectorId)
        writer.name("technology")
        stringAdapter.toJson(writer, value_.technology)
        writer.endObject()
    }

    override fun toString(): String = StringFormatter.build(30, "GeneratedJsonAdapter(HouseDto)")
}
