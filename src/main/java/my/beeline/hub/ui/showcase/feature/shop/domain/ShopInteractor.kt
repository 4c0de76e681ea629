/*
 * Loads shop devices for the held sub-account from the showcase repository and maps the response
 * to ShopData.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopData
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopMapper

class ShopInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder,
) {
    suspend fun getShopDevices(): ShopData {
        // subAccount is read on each call rather than cached, so every request uses whatever the
        // holder returns at that moment.
        val response = showcaseRepository.getShopDevices(accountHolder.subAccount)
        return ShopMapper.map(response)
    }
}
