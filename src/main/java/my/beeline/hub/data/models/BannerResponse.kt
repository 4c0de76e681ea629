/*
 * Holds one banner offer (text, image URL, channel ids, optional actions and tracking ids) and
 * implements Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added or
 * reordered must change in both methods, or every later read is shifted. Each Action is written
 * and read through Action's own parcel code. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package my.beeline.hub.data.models

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.coredata.models.Action

data class BannerResponse(
    val offerId: String?,
    val name: String?,
    val description: String?,
    val blsChannelId: String?,
    val blsSalesChannelId: String?,
    val backgroundImageUrl: String?,
    val actions:  List<Action>?,
    val campaignId: String? = null,
    val responseActivityId: String? = null,
    val flowExecutionId: String? = null,
    val activityId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(blsChannelId)
        dest.writeString(blsSalesChannelId)
        dest.writeString(backgroundImageUrl)
        // Presence flag, then the size and each action
        val actions = this.actions
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action in actions) {
                // Each Action writes itself inline. The reader must consume it with
                // Action.CREATOR, so both sides depend on the same Action layout.
                action.writeToParcel(dest, flags)
            }
        }
        // These strings follow the action block, so they are read correctly only if the action
        // count and the Action encoding match.
        dest.writeString(campaignId)
        dest.writeString(responseActivityId)
        dest.writeString(flowExecutionId)
        dest.writeString(activityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            val offerId = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val blsChannelId = parcel.readString()
            val blsSalesChannelId = parcel.readString()
            val backgroundImageUrl = parcel.readString()
            val actions: ArrayList<Action>?
            if (parcel.readInt() == 0) {
                actions = null
            } else {
                // The size is read only after a non-zero flag. For example, flag 1 and size 2 read
                // two Actions, while flag 1 and size 0 give an empty list rather than null.
                val size = parcel.readInt()
                actions = ArrayList(size)
                for (i in 0 until size) {
                    actions.add(Action.CREATOR.createFromParcel(parcel))
                }
            }
            val campaignId = parcel.readString()
            val responseActivityId = parcel.readString()
            val flowExecutionId = parcel.readString()
            val activityId = parcel.readString()
            return BannerResponse(
                offerId,
                name,
                description,
                blsChannelId,
                blsSalesChannelId,
                backgroundImageUrl,
                actions,
                campaignId,
                responseActivityId,
                flowExecutionId,
                activityId
            )
        }

        /**
         * Android uses this to allocate typed arrays when a parcel holds an array of banners.
         */
        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerResponse> = Creator()
    }
}
