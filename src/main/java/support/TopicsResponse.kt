/*
 * A Gson-mapped wrapper for the topic list, left null when the key is missing.
 */
package support

import com.google.gson.annotations.SerializedName

class TopicsResponse {
    @SerializedName("topicsList")
    var topicsList: List<TopicEntry>? = null
}
