/*
 * A Gson-mapped topic that pairs a key with its topic text; both are nullable.
 */
package support

import com.google.gson.annotations.SerializedName

class TopicEntry {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("topic")
    var topic: String? = null
}
