/*
 * Converts ContactPayload to and from a JSON object with four required keys. Both list fields
 * share one Moshi list adapter for UserContact, and both flags share one Boolean adapter. fromJson
 * stores each key in a nullable local as it arrives, in any order, and checks after closing the
 * object that all four are set. toJson writes them back in a fixed order.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ContactPayload>() {
    /**
     * The order of this list fixes selectName's indices: 0 addContacts, 1 contactPermission, 2
     * deleteContacts, 3 forceDelete. The branches of the when below must match it.
     */
    private val options = JsonReader.Options.of(
        "addContacts",
        "contactPermission",
        "deleteContacts",
        "forceDelete",
    )
    /**
     * It is created under the addContacts name, yet this same instance also reads and writes
     * deleteContacts.
     */
    private val listOfUserContactAdapter = moshi.adapter<List<UserContact>>(
        Types.newParameterizedType(List::class.java, UserContact::class.java),
        emptySet(),
        "addContacts",
    )
    /**
     * Serves forceDelete as well as contactPermission.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "contactPermission",
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContactPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactPayload {
        var addContacts: List<UserContact>? = null
        var contactPermission: Boolean? = null
        var deleteContacts: List<UserContact>? = null
        var forceDelete: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats in the input overwrites the earlier value, so its last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> addContacts = listOfUserContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addContacts", "addContacts", reader)
                1 -> contactPermission = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactPermission", "contactPermission", reader)
                2 -> deleteContacts = listOfUserContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleteContacts", "deleteContacts", reader)
                3 -> forceDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceDelete", "forceDelete", reader)
                -1 -> {
                    // Unknown keys are dropped: the name is skipped, then the value, whatever its
                    // nesting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so input missing several keys reports only the
        // first. For example, {"forceDelete":true} fails on addContacts.
        if (addContacts == null) {
            throw Util.missingProperty("addContacts", "addContacts", reader)
        }
        if (contactPermission == null) {
            throw Util.missingProperty("contactPermission", "contactPermission", reader)
        }
        if (deleteContacts == null) {
            throw Util.missingProperty("deleteContacts", "deleteContacts", reader)
        }
        if (forceDelete == null) {
            throw Util.missingProperty("forceDelete", "forceDelete", reader)
        }
        return ContactPayload(
            addContacts = addContacts,
            contactPermission = contactPermission,
            deleteContacts = deleteContacts,
            forceDelete = forceDelete,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactPayload?) {
        // Null is rejected here; to write nullable values, callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The keys go out in this fixed order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("addContacts")
        listOfUserContactAdapter.toJson(writer, value_.addContacts)
        writer.name("contactPermission")
        booleanAdapter.toJson(writer, value_.contactPermission)
        writer.name("deleteContacts")
        listOfUserContactAdapter.toJson(writer, value_.deleteContacts)
        writer.name("forceDelete")
        booleanAdapter.toJson(writer, value_.forceDelete)
        writer.endObject()
    }
}
