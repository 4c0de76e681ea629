/*
 * Turns one OfferData into a TariffCardModelUpdated. mapOffer calls four private extension
 * functions on the offer, and each returns null when the product data it needs is absent. The card
 * receives these pieces as they are, nulls included. The Translator supplies only the fixed labels
 * of the price block, and the companion's buildDescription turns bundle HTML into one-line plain
 * text for the family rows.
 */
package app.offers

import androidx.core.text.HtmlCompat
import app.shop.model.CostCashbackModel
import app.shop.model.BenefitModel
import app.shop.model.SpecificationModel
import app.shop.model.TariffCardModelUpdated
import app.shop.model.ShopOfferModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.coredata.models.OfferData

class OfferMapper(
    private val stringProvider: Translator
) {

    fun mapOffer(offer: OfferData): TariffCardModelUpdated {
        val idToOrder = offer.idToOrder.orEmpty()
        val summary = offer.marketingDescription?.let { UiText.Plain(it) }
        val name = offer.product?.name?.let { UiText.Plain(it) }

        val titleBundlesTextItem = offer.getTitleBundlesTextItem_updated()

        val resources = offer.getResources()

        val specificationItems = offer.getBenefits()
        val costCashbackModel = offer.mapCostCashbackModel()
        // The getResources output goes to benefitsList and the getBenefits output to
        // specificationsList.
        return TariffCardModelUpdated(
            tariffSoc = idToOrder,
            marketingLine = summary,
            title = name,
            shopOfferModel = titleBundlesTextItem,
            benefitsList = resources,
            specificationsList = specificationItems,
            costCashbackModel = costCashbackModel
        )
    }

    private fun OfferData.getTitleBundlesTextItem_updated(): ShopOfferModel? {
        // Requires a group of type contract-shop that holds a bundle with id title; otherwise the
        // result is null.
        val group = product?.bundleGroups?.firstOrNull { it.bundleType == "contract-shop" } ?: return null
        val titleBundle = group.bundles?.firstOrNull { it.id == "title" } ?: return null
        val title = group.name?.let { UiText.Plain(it) }
        // The text puts the bundle name and short list description on two lines, so "A" and "B"
        // give "A\nB"; if either is null, the text and the result are null.
        val text = titleBundle.name?.let { bundleName ->
            titleBundle.shortListDescription?.let { UiText.Plain("$bundleName\n$it") }
        }
        return if (title != null && text != null) ShopOfferModel(title, text) else null
    }

    private fun OfferData.getResources(): ImmutableList<BenefitModel>? {
        val blsOffer = product ?: return null
        // First bundle of the first group whose type starts with "family_"
        val bundles = blsOffer.bundleGroups
            ?.firstOrNull { group ->
                val bundleType = group.bundleType
                // Matching ignores case, so FAMILY_X matches too; null or empty types are skipped.
                !bundleType.isNullOrEmpty() && bundleType.lowercase().startsWith("family_")
            }
            ?.bundles
            ?.firstOrNull()
        val weldeTecBlock = blsOffer.weldeTecBlock
        val superPowerConnectedGroup = blsOffer.superPowerConnectedGroup
        // The first three branches exclude each other, so at most one family or home-internet row
        // is added, optionally followed by one superpower row; if a product exists and none apply,
        // the result is an empty list, not null.
        return buildList {
            if (bundles != null && weldeTecBlock == null) {
                val description = buildDescription(bundles.shortDescription, bundles.shortListDescription)
                add(BenefitModel(description, persistentListOf(UiImage.Res(R.drawable.ic_offer_family))))
            }
            if (weldeTecBlock != null && bundles == null) {
                val title = UiText.Plain(weldeTecBlock.title.toString())
                add(BenefitModel(title, persistentListOf(UiImage.Res(R.drawable.ic_offer_home_internet))))
            }
            if (bundles != null && weldeTecBlock != null) {
                val description = buildDescription(bundles.shortDescription, bundles.shortListDescription)
                // When both are present, the family description and home-internet title share one
                // row on two lines, with both icons.
                val text = UiText.Plain("$description\n${weldeTecBlock.title}")
                add(
                    BenefitModel(
                        text,
                        persistentListOf(UiImage.Res(R.drawable.ic_offer_family), UiImage.Res(R.drawable.ic_offer_home_internet))
                    )
                )
            }
            if (superPowerConnectedGroup != null) {
                val title = UiText.Plain(superPowerConnectedGroup.title ?: "")
                // Superpowers without an icon URL are dropped, and a null superpowers list gives a
                // row with no icons.
                val icons = superPowerConnectedGroup.superpowers?.mapNotNull { power ->
                    power.iconUrl?.let { UiImage.Url(it) }
                }
                add(BenefitModel(title, (icons ?: emptyList()).toImmutableList()))
            }
        }.toImmutableList()
    }

    private fun OfferData.getBenefits(): ImmutableList<SpecificationModel>? {
        val bundleGroups = product?.bundleGroups
        // A missing product or null or empty groups return null instead of an empty list.
        if (bundleGroups.isNullOrEmpty()) {
            return null
        }
        return buildList {
            // Only the first internet group counts and adds one row named after the group; the
            // first calls group then adds one row per bundle.
            bundleGroups.firstOrNull { it.bundleType == "internet" }?.let { group ->
                add(SpecificationModel(UiImage.Res(R.drawable.ic_offer_internet), UiText.Plain(group.name ?: "")))
            }
            bundleGroups.firstOrNull { it.bundleType == "calls" }?.bundles?.forEach { bundle ->
                add(SpecificationModel(UiImage.Res(R.drawable.ic_offer_calls), UiText.Plain(bundle.name ?: "")))
            }
        }.toImmutableList()
    }

    private fun OfferData.mapCostCashbackModel(): CostCashbackModel? {
        val cost = product?.price ?: return null

        val priceText = stringProvider.translate("fttb.priceplan.priceplanprice")

        // A missing value text or main text returns null from inside the argument list, so no
        // model is built; cashback values and the bonus description may stay null.
        return CostCashbackModel(
            costText = UiText.Plain(priceText),
            costValue = cost.value?.text?.let { UiText.Plain(it) } ?: return null,
            mainCost = cost.text?.let { UiText.Plain(it) } ?: return null,
            cashbackText = stringProvider.translate("cashback").let { UiText.Plain(it) },
            cashbackValue = cost.cashBackSum?.let { UiText.Plain(it) },
            cashbackInfoDeeplink = null,
            costWithCashbackText = stringProvider.translate("cost_with_cashback").let { UiText.Plain(it) },
            costWithCashbackValue = cost.priceWithCashBack?.let { UiText.Plain(it) },
            oldCost = null,
            costOffer = bonusShortDescription?.let { UiText.Plain(it) }
        )
    }

    private companion object {

        /**
         * Returns empty text when both inputs are null or empty. Otherwise a non-null
         * shortDescription, trimmed, wins over shortListDescription, its HTML becomes plain text
         * and newlines are removed, so "<b>5 GB</b><br>calls" becomes "5 GBcalls".
         */
        fun buildDescription(shortDescription: String?, shortListDescription: String?): UiText.Plain {
            if (shortDescription.isNullOrEmpty() && shortListDescription.isNullOrEmpty()) {
                return UiText.Plain("")
            }
            val text = shortDescription?.trim() ?: shortListDescription.orEmpty()
            return UiText.Plain(
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replace("\n", "")
            )
        }
    }
}
