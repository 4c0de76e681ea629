/*
 * Converts FullAddressDto to and from JSON and preserves Kotlin default values for the five utm_*
 * parameters. fromJson reads keys into locals and clears one bit of a mask for each utm_* key it
 * finds. If all five were seen, it calls the normal constructor. Otherwise it calls the synthetic
 * defaults constructor, found by reflection and cached, with the mask so that Kotlin fills in the
 * absent values. toJson always writes all eleven keys.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.formatting.StringFormatter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FullAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FullAddressDto>() {
    /**
     * Indices 0 to 10 follow the DTO's parameter order, which is also the bit numbering used by
     * markCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fullName", "phone",
        "city", "street",
        "houseNumber", "apartNumber",
        "utm_source", "utm_medium",
        "utm_campaign", "utm_term",
        "utm_content"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fullName"
    )

    @Volatile
    private var constructorRef: Constructor<FullAddressDto>? = null

    override fun fromJson(reader: JsonReader): FullAddressDto {
        var fullName: String? = null
        var phone: String? = null
        var city: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var apartNumber: String? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmCampaign: String? = null
        var utmTerm: String? = null
        var utmContent: String? = null

        // Starts with every bit set; a bit still set at the end means the parameter at that index
        // should take its default value.
        var markCount = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullName = stringAdapter.fromJson(reader)
                1 -> phone = stringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                3 -> street = stringAdapter.fromJson(reader)
                4 -> houseNumber = stringAdapter.fromJson(reader)
                5 -> apartNumber = stringAdapter.fromJson(reader)
                6 -> {
                    utmSource = stringAdapter.fromJson(reader)
                    // Clears bit 6 (0x40) for parameter index 6. An explicit JSON null also clears
                    // the bit, which gives the same null the default would.
                    markCount = markCount and 0x40.inv()
                }
                7 -> {
                    utmMedium = stringAdapter.fromJson(reader)
                    markCount = markCount and 0x80.inv()
                }
                8 -> {
                    utmCampaign = stringAdapter.fromJson(reader)
                    markCount = markCount and 0x100.inv()
                }
                9 -> {
                    utmTerm = stringAdapter.fromJson(reader)
                    markCount = markCount and 0x200.inv()
                }
                10 -> {
                    utmContent = stringAdapter.fromJson(reader)
                    markCount = markCount and 0x400.inv()
                }
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()

        // Every parameter with a default value was present, so no defaults are needed
        if (markCount == 0xFFFFF83F.toInt()) {
            return FullAddressDto(
                fullName = fullName,
                phone = phone,
                city = city,
                street = street,
                houseNumber = houseNumber,
                apartNumber = apartNumber,
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                utmTerm = utmTerm,
                utmContent = utmContent
            )
        } else {
            // The lookup must list exactly the DTO's eleven String parameters, followed by the Int
            // mask and the marker type. If the DTO's parameters change, getDeclaredConstructor
            // throws NoSuchMethodException.
            val currentConstructor = constructorRef ?: FullAddressDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    constructorRef = it
                }

            // Example: if utm_medium, utm_campaign and utm_content are missing, the mask is ~0x580
            // = 0xFFFFFA7F, so only those three take their defaults. The trailing null fills the
            // marker slot.
            return currentConstructor.newInstance(
                fullName,
                phone,
                city,
                street,
                houseNumber,
                apartNumber,
                utmSource,
                utmMedium,
                utmCampaign,
                utmTerm,
                utmContent,
                markCount,
                null
            )
        }
    }

    /**
     * Every key is written, including the utm_* ones; nulls go out as JSON null or are dropped,
     * depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FullAddressDto?) {
        if (value == null) {
            // Non-null values only; use nullSafe() to write a nullable FullAddressDto.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("street")
        stringAdapter.toJson(writer, value.street)

        writer.name("houseNumber")
        stringAdapter.toJson(writer, value.houseNumber)

        writer.name("apartNumber")
        stringAdapter.toJson(writer, value.apartNumber)

        writer.name("utm_source")
        stringAdapter.toJson(writer, value.utmSource)

        writer.name("utm_medium")
        stringAdapter.toJson(writer, value.utmMedium)

        writer.name("utm_campaign")
        stringAdapter.toJson(writer, value.utmCampaign)

        writer.name("utm_term")
        stringAdapter.toJson(writer, value.utmTerm)

        writer.name("utm_content")
        stringAdapter.toJson(writer, value.utmContent)

        writer.endObject()
    }

    /**
     * 36 matches the character count of the label passed with it.
     */
    override fun toString(): String = StringFormatter.build(36, "GeneratedJsonAdapter(FullAddressDto)")
}
