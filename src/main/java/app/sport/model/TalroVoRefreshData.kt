package app.sport.model

import androidx.annotation.DrawableRes

/**
 * Title with an optional subtitle and an optional drawable resource id.
 */
data class TalroVoRefreshData(val title: String, val subtitle: String?, @DrawableRes val icon: Int?)
