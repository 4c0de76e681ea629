/*
 * Turns a bonus DTO into the header's bonus info, giving null unless the button flag is true, the
 * link is non-empty and the status yields text.
 */
package my.beeline.hub.feature.header.data.mapper

import my.beeline.hub.feature.header.data.models.BonusInfoDto
import my.beeline.hub.feature.header.data.models.BonusStatus
import my.beeline.hub.feature.header.domain.models.BonusInfo

class BonusDtoMapper {
    fun map(response: BonusInfoDto): BonusInfo? {
        if (response.showButton != true) return null
        return response.simplyUrl?.takeIf(String::isNotEmpty)?.let { url ->
            val amount = response.bonusAmount?.toInt()
            when {
                response.status == BonusStatus.OPT_IN && amount != null ->
                    BonusInfo(BonusInfo.Text.Number(amount), url)
                // OPT_OUT shows generic bonus text and ignores any amount.
                response.status == BonusStatus.OPT_OUT ->
                    BonusInfo(BonusInfo.Text.Bonuses, url)
                else -> null
            }
        }
    }
}
