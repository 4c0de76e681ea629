/*
 * Parcelable class with no fields, so every instance carries no data.
 */
package my.beeline.hub.data.models.beeline_pay.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryMoreModel: Parcelable
