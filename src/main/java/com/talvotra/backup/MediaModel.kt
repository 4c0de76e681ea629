/*
 * Describes a media attachment: its file, caption, duration, thumbnail and sizes for two display
 * targets. It is copied through an Android Parcel. The reader in CREATOR consumes fields in
 * exactly the order writeToParcel emits them, so both must change together.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

data class MediaModel(
    val fileUrl: String?,
    val fileType: String?,
    val fileKey: String?,
    val fileSize: Long?,
    val fileName: String?,
    val caption: String?,
    val duration: Long?,
    val thumbImage: String?,
    val localFileName: String,
    val webWidth: Int,
    val webHeight: Int,
    val androidWidth: Int,
    val androidHeight: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileUrl)
        dest.writeString(fileType)
        dest.writeString(fileKey)
        // Each of the two nullable Long fields gets an int flag first: 0 for null, or 1 followed
        // by the long, since a plain long slot cannot hold null. A null fileSize writes only 0.
        fileSize.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(fileName)
        dest.writeString(caption)
        duration.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(thumbImage)
        dest.writeString(localFileName)
        dest.writeInt(webWidth)
        dest.writeInt(webHeight)
        dest.writeInt(androidWidth)
        dest.writeInt(androidHeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                // fileSize is tested for 0 and duration for nonzero, and both tests read the same
                // flag layout. localFileName is non-null, so a null string in its slot throws at
                // the !!.
                return MediaModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
