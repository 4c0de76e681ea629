package support

import com.google.gson.annotations.SerializedName as FieldAlias

class TopicsResponse {
    /**
     * Null, not empty, by default when no list is set.
     */
    @FieldAlias("topicsList")
    var topicsList: List<TopicEntry>? = null
}
