package support

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Pairs a topic key with its topic text. Either may be null.
 */
class TopicEntry {
    @FieldAlias("key")
    var key: String? = null

    @FieldAlias("topic")
    var topic: String? = null
}
