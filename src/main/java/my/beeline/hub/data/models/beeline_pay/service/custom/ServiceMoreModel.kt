/*
 * An empty parcelable class with no properties, so its parcel carries no field data.
 */
package my.beeline.hub.data.models.beeline_pay.service.custom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceMoreModel(): Parcelable
