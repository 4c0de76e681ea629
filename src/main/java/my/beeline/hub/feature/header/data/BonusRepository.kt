/*
 * Loads an account's bonus info, possibly null; force asks to skip a cached value.
 */
package my.beeline.hub.feature.header.data

import my.beeline.hub.feature.header.domain.models.BonusInfo

interface BonusRepository {

    suspend fun getBonusInfo(account: String, force: Boolean): BonusInfo?
}
