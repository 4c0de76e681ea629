/*
 * Converts TurnsItem to and from a JSON object with string fields password, turn and username
 * using Moshi. fromJson reads matching names into locals and skips unknown ones. It then builds
 * the object through the primary constructor when all three fields were present. Otherwise it uses
 * a cached reflective constructor that applies defaults for the missing fields. toJson always
 * writes all three names in fixed order.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TurnsItemJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<TurnsItem>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is password, 1 is turn and 2
     * is username, so reordering these strings would mismatch the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password", "turn", "username")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "password")

    @Volatile
    private var constructorRef: Constructor<TurnsItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TurnsItem)"

    override fun fromJson(reader: JsonReader): TurnsItem {
        var password: String? = null
        var turn: String? = null
        var username: String? = null

        // Each cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    turn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown names and their values, including nested objects, are skipped so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, so every field appeared; for example, a missing
        // turn leaves the mask at -6 and takes the reflective path.
        if (mask == 0xFFFFFFF8.toInt()) {
            return TurnsItem(password, turn, username)
        }
        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the constructor that takes the three values plus a mask int and a marker
            // argument.
            constructor = TurnsItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }
        // Set mask bits tell that constructor which arguments to replace with TurnsItem's declared
        // defaults; the null fills the marker slot.
        return constructor.newInstance(
            password,
            turn,
            username,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TurnsItem?) {
        if (value_ == null) {
            // Only non-null items are accepted; nullSafe() is the wrapper for writing nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("turn")
        nullableStringAdapter.toJson(writer, value_.turn)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
