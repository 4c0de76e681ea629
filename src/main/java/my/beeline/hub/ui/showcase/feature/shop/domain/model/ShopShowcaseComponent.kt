/*
 * Fixes the generic showcase component contract to ShopData for the shop block.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface ShopShowcaseComponent: ShowcaseComponent<ShopData>
