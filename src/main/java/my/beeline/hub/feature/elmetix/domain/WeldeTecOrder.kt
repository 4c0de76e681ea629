/*
 * Holds one order with its dates, status, topic, category and account, and flattens it into a
 * Parcel so it can be passed between Android components. writeToParcel writes eight fields in a
 * fixed order and nests the topic and category by calling their own writeToParcel.
 * createFromParcel reads that same order back and hands the parcel to each nested CREATOR at its
 * position. equals and hashCode cover all eight fields, so two orders match only when every field
 * matches.
 */
package my.beeline.hub.feature.elmetix.domain

import android.os.Parcel
import android.os.Parcelable

class WeldeTecOrder(
    val id: String,
    val createDate: String,
    val endDate: String,
    val statusKey: OrderStatus,
    val status: String,
    val topic: WeldeTecOrderTopic,
    val category: WeldeTecOrderCategory,
    val weldeTecAccount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.createDate)
        dest.writeString(this.endDate)
        // The enum is stored by its name, so renaming a constant makes valueOf throw
        // IllegalArgumentException when reading data written under the old name.
        dest.writeString(this.statusKey.name)
        dest.writeString(this.status)
        // Topic comes before category: the reader calls their creators in this same order, and
        // each one consumes exactly its two strings.
        this.topic.writeToParcel(dest, flags)
        this.category.writeToParcel(dest, flags)
        dest.writeString(this.weldeTecAccount)
    }

    /**
     * statusKey is the typed status, while the separate status string is stored, compared and
     * hashed alongside it.
     */
    enum class OrderStatus {
        IN_PROGRESS, COMPLETED, CANCELLED
    }

    override fun toString(): String {
        val sb = StringBuilder("WeldeTecOrder(id=").append(this.id)
            .append(", createDate=").append(this.createDate)
            .append(", endDate=").append(this.endDate)
            .append(", statusKey=").append(this.statusKey)
            .append(", status=").append(this.status)
            .append(", topic=").append(this.topic)
            .append(", category=").append(this.category)
            .append(", weldeTecAccount=").append(this.weldeTecAccount)
            .append(')')
        return sb.toString()
    }

    companion object CREATOR : Parcelable.Creator<WeldeTecOrder> {
        override fun createFromParcel(parcel: Parcel): WeldeTecOrder {
            // Arguments are evaluated top to bottom as written, so each read lines up with the
            // write order above. A null string in any field fails at the !! with a
            // NullPointerException.
            return WeldeTecOrder(
                id = parcel.readString()!!,
                createDate = parcel.readString()!!,
                endDate = parcel.readString()!!,
                statusKey = OrderStatus.valueOf(parcel.readString()!!),
                status = parcel.readString()!!,
                topic = WeldeTecOrderTopic.CREATOR.createFromParcel(parcel),
                category = WeldeTecOrderCategory.CREATOR.createFromParcel(parcel),
                weldeTecAccount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WeldeTecOrder?> {
            return arrayOfNulls<WeldeTecOrder?>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeldeTecOrder) return false

        if (id != other.id) return false
        if (createDate != other.createDate) return false
        if (endDate != other.endDate) return false
        if (statusKey != other.statusKey) return false
        if (status != other.status) return false
        if (topic != other.topic) return false
        if (category != other.category) return false
        if (weldeTecAccount != other.weldeTecAccount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + statusKey.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + weldeTecAccount.hashCode()
        return result
    }
}
