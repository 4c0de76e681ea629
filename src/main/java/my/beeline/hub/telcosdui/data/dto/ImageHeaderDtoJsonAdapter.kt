/*
 * Reads and writes ImageHeaderDto as a flat JSON object with four string-valued keys. One string
 * adapter from the Moshi instance decodes every field. fromJson matches names by index into a
 * fixed options table and leaves unmatched or absent keys out. toJson writes all four names in
 * table order.
 */
package my.beeline.hub.telcosdui.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageHeaderDto>() {
    /**
     * This order defines the indices used in fromJson: imageUrl 0, title 1, description 2, price
     * 3. Reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "description", "price")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): ImageHeaderDto {
        // IMAGE_URL
        var imageUrl: String? = null

        // TITLE
        var title: String? = null

        // DESCRIPTION
        var description: String? = null

        // PRICE
        var price: String? = null

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> imageUrl = stringAdapter.fromJson(reader)
            1 -> title = stringAdapter.fromJson(reader)
            2 -> description = stringAdapter.fromJson(reader)
            3 -> price = stringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        // endObject must follow the loop so the reader is left just past this object for the
        // caller.
        reader.endObject()
        return ImageHeaderDto(
            imageUrl = imageUrl,
            title = title,
            description = description,
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageHeaderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("price")
        stringAdapter.toJson(writer, value_.price)

        writer.endObject()
    }

    /**
     * 36 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(ImageHeaderDto)")
    }
}
