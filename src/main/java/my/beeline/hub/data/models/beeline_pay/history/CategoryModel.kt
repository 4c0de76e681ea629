/*
 * History entry that carries only a title and is Parcelable, so it can be passed through a Bundle
 * or Intent.
 */
package my.beeline.hub.data.models.beeline_pay.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryModel(
    val title: String
) : BaseHistoryModel(), Parcelable {

    constructor() : this("")
}
