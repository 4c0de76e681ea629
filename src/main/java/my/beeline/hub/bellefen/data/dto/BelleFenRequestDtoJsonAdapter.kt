/*
 * Converts BelleFenRequestDto to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table, decodes the value with a shared string adapter, skips unknown keys
 * and records in a bit mask which optional fields appeared. If every optional field appeared, the
 * primary constructor is called; otherwise a cached default-arguments constructor lets missing
 * fields take their defaults. Writing emits all six keys in a fixed order.
 */
package my.beeline.hub.bellefen.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [BelleFenRequestDto]: `account` is required, the other fields are optional
 * and fall back to their defaults through the synthetic default-arguments constructor.
 */
class BelleFenRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BelleFenRequestDto>() {
    /**
     * Indices in this table are the branch numbers in fromJson, so adding or reordering names
     * means shifting those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "campaignId",
            "flowExecutionId", "activityId", "responseActivityId", "channel")

    private val accountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "account")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "campaignId")

    /**
     * Filled on first use and volatile so other threads see the stored reference; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BelleFenRequestDto>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BelleFenRequestDto").append(')')
    }

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): BelleFenRequestDto {
        var account: String? = null
        var campaignId: String? = null
        var flowExecutionId: String? = null
        var activityId: String? = null
        var responseActivityId: String? = null
        var channel: String? = null
        // Starts with all bits set, and each optional field that appears clears its bit
        // (campaignId is bit 1 through channel at bit 5); bits still set tell the
        // default-arguments constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key fails later
                // through missingProperty.
                0 -> {
                    // account (kotlin.String) cannot be null
                    account = accountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("account", "account", reader)
                }

                1 -> {
                    // For example, with only campaignId and channel present, -1 becomes 0xfffffffd
                    // and then 0xffffffdd, which leaves bits 2 to 4 set.
                    mask0 = mask0 and 0xfffffffd.toInt()
                    campaignId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    mask0 = mask0 and 0xfffffffb.toInt()
                    flowExecutionId = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    mask0 = mask0 and 0xfffffff7.toInt()
                    activityId = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    mask0 = mask0 and 0xffffffef.toInt()
                    responseActivityId = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    mask0 = mask0 and 0xffffffdf.toInt()
                    channel = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value have to be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 means bits 1 to 5 were all cleared, and bit 0 for account is never touched; a
        // field sent as null still counts as present.
        if (mask0 == 0xffffffc1.toInt()) {
            // All optional fields were present, so the primary constructor can be used directly
            @Suppress("UNCHECKED_CAST")
            return BelleFenRequestDto(
                    account = account ?: throw Util.missingProperty("account", "account", reader),
                    campaignId = campaignId,
                    flowExecutionId = flowExecutionId,
                    activityId = activityId,
                    responseActivityId = responseActivityId,
                    channel = channel,
            )
        } else {
            // Six strings followed by the int mask and the marker type select Kotlin's synthetic
            // default-arguments constructor.
            val localConstructor: Constructor<BelleFenRequestDto> = this.constructorRef
                ?: BelleFenRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter, and account is checked again because its
            // key may never have appeared.
            return localConstructor.newInstance(
                account ?: throw Util.missingProperty("account", "account", reader),
                campaignId,
                flowExecutionId,
                activityId,
                responseActivityId,
                channel,
                mask0,
                null)
        }
    }

    /**
     * Writes every property even when it is null; whether a null value is emitted follows the
     * writer's own null settings.
     */
    override fun toJson(writer: JsonWriter, value: BelleFenRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value.campaignId)
        writer.name("flowExecutionId")
        nullableStringAdapter.toJson(writer, value.flowExecutionId)
        writer.name("activityId")
        nullableStringAdapter.toJson(writer, value.activityId)
        writer.name("responseActivityId")
        nullableStringAdapter.toJson(writer, value.responseActivityId)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
