package support

import app.annotations2.FieldAlias

class TopicsResponse {
    /**
     * Null, not empty, by default when no list is set.
     */
    @FieldAlias("topicsList")
    var topicsList: List<TopicEntry>? = null
}
