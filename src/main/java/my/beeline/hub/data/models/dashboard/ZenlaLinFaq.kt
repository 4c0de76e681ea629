/*
 * Parcelable question and answer pair; either text may be null.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenlaLinFaq(
    val question: String?,
    val answer: String?
) : Parcelable
