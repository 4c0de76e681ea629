/*
 * Describes one action-bar button that Gson reads from the keys id, title, imageUrl and deeplink,
 * with value equality over those four strings.
 */
package my.beeline.hub.data.models.velviVia.actionbar

import com.google.gson.annotations.SerializedName

data class ButtonInfo(@SerializedName("id") val id: String, @SerializedName("title") val title: String, @SerializedName("imageUrl") val imageUrl: String, @SerializedName("deeplink") val deeplink: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonInfo) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.imageUrl != other.imageUrl) {
            return false
        }
        // The deeplink decides the result only when id, title and imageUrl already match.
        return this.deeplink == other.deeplink
    }

    /**
     * Combines the four string hashes in declaration order with multiplier 31, over the same
     * fields equals compares, so equal buttons hash alike.
     */
    override fun hashCode(): Int {
        return ((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.deeplink.hashCode()
    }

    override fun toString(): String {
        val id = this.id
        val title = this.title
        val imageUrl = this.imageUrl
        val deeplink = this.deeplink
        return "ButtonInfo(id=$id, title=$title, imageUrl=$imageUrl, deeplink=$deeplink)"
    }
}
