/*
 * Converts MessengerConfigDto to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed options table and passes the value to the adapter for that field's type, then
 * builds the DTO from whatever was read. toJson writes all six fields in a fixed order. The three
 * type adapters are fetched from the given Moshi once, when this adapter is built.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessengerConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessengerConfigDto>() {
    /**
     * The order here fixes the index selectName returns, so it must match the branches in
     * fromJson: 0 is token and 5 is config.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "username",
            "password", "isExisting", "isProfileUpdated", "config")

    /**
     * Shared by token, username and password, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExisting")

    private val nullableConfigAdapter: JsonAdapter<Config?> =
            moshi.adapter(Config::class.java, emptySet(), "config")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MessengerConfigDto").append(')')
    }

    override fun fromJson(reader: JsonReader): MessengerConfigDto {
        var token: String? = null
        var username: String? = null
        var password: String? = null
        var isExisting: Boolean? = null
        var isProfileUpdated: Boolean? = null
        var config: Config? = null
        reader.beginObject()
        // A name seen twice is assigned twice, so the last value wins; a name never seen leaves
        // its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
                3 -> isExisting = nullableBooleanAdapter.fromJson(reader)
                4 -> isProfileUpdated = nullableBooleanAdapter.fromJson(reader)
                5 -> config = nullableConfigAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a name outside options; both the name and its value
                    // must be consumed so the reader sits at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessengerConfigDto(
            token = token,
            username = username,
            password = password,
            isExisting = isExisting,
            isProfileUpdated = isProfileUpdated,
            config = config
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessengerConfigDto?) {
        // Only a null root is rejected; null fields inside are still passed to their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("isExisting")
        nullableBooleanAdapter.toJson(writer, value_.isExisting)
        writer.name("isProfileUpdated")
        nullableBooleanAdapter.toJson(writer, value_.isProfileUpdated)
        writer.name("config")
        nullableConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
