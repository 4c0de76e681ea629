/*
 * Parcelable, Gson-mapped delivery details in which every field may be null, and displayAddress
 * reads and writes the JSON key deliveryAddress instead of its own name.
 */
package my.beeline.selfservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import my.beeline.selfservice.entity.delivery.DeliveryAddress

@Parcelize
class DeliveryInfo(
    @SerializedName("regionName") val regionName: String?,
    @SerializedName("regionId") val regionId: String?,
    @SerializedName("deliveryAddress") val displayAddress: DeliveryAddress?,
    @SerializedName("contactNumber") val contactNumber: String?,
    @SerializedName("notes") val notes: String?
) : Parcelable
