/*
 * Fetches MNP offers and turns each raw offer into a TariffCardModel, returning the mapped cards,
 * the raw offers and an error text together in one Result. loadOffers may first log the session
 * out, depending on the stored view type. It then calls the offer API and passes the response to
 * handleResponse. handleResponse fills missing fields with empty strings or empty lists, and
 * builds optional blocks only when their source data exists. Failures carry only an error text and
 * leave both lists empty.
 */
package priceplan3

import app.money.Failure
import app.money.Failure2
import app.money.ApiResult
import app.money.Success
import my.beeline.hub.domain.tariff.WeldeTecBlockModel
import my.beeline.hub.domain.tariff.WeldeTecBlockModel.Button
import my.beeline.hub.domain.tariff.SuperPower
import my.beeline.hub.domain.tariff.SuperPowerBlock
import my.beeline.hub.domain.tariff.TariffCardModel
import my.beeline.hub.domain.tariff.TariffCardModel.ShortSebFixBlock
import localization.Translator
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import offers2.OfferApi
import tariff.AccessType

/**
 * Keeps only its dependencies: preferences drive the logout step, offerApi supplies the offers,
 * and the translator supplies the fixed texts used in some blocks.
 */
class OfferListMapper(
    private val offerApi: OfferApi,
    private val stringProvider: Translator,
    private val preferences: Preferences,
) {

    /**
     * Logout runs before the request and does not depend on its outcome, so a failed request
     * leaves the session already logged out.
     */
    suspend fun loadOffers(): Result {
        // Sessions of any view type other than the agnostic ones and FTTB are logged out first
        if (preferences.viewType != AccessType.FULL_AGNOSTIC &&
            preferences.viewType != AccessType.AGNOSTIC &&
            preferences.viewType != AccessType.FTTB
        ) {
            preferences.logout()
        }

        // Nothing here catches an exception thrown by getMnpOffers, so one would reach the caller
        // instead of becoming an error Result.
        return handleResponse(offerApi.getMnpOffers())
    }

    /**
     * Builds one card per offer, in the same order as response.value. The superpower block is null
     * when the product has no superpower group, and a group whose superpower list is null gets an
     * empty list. The fixed internet button exists only when the block has a deeplink. A Failure
     * joins code and message, so code 500 with message "Oops" gives "500: Oops".
     */
    private fun handleResponse(response: ApiResult<List<OfferData>>): Result {
        // The when is used as a statement, so a response that matches none of the three branches
        // falls through to the fallback return below.
        when (response) {
            is Success ->
                response.value.map { offer ->
                    TariffCardModel(
                        id = offer.id.orEmpty(),
                        name = offer.product?.name.orEmpty(),
                        superPowerBlock = offer.product?.superPowerConnectedGroup?.let { superPowerConnectedGroup ->
                            SuperPowerBlock(
                                title = superPowerConnectedGroup.title.orEmpty(),
                                superPowerList = superPowerConnectedGroup.superpowers?.map { power ->
                                    SuperPower(
                                        name = power.name.orEmpty(),
                                        iconUrl = power.iconUrl.orEmpty(),
                                    )
                                } ?: emptyList(),
                            )
                        },
                        bundleGroups = offer.product?.bundleGroups ?: emptyList(),
                        price = offer.product?.price?.text.orEmpty(),
                        oldPrice = offer.product?.price?.oldValue?.text.orEmpty(),
                        miniHeader = offer.product?.bonusShortDescription,
                        discount = offer.bonusShortDescription,
                        priorityService = offer.product?.priorityService,
                        shortSebFixBlock =
                            offer.product?.bundleGroups
                                ?.find { bundle ->
                                    bundle.bundleType?.lowercase()?.startsWith("family_") == true
                                }.let { bundleGroup ->
                                    when {
                                        // When the offer has both a family bundle and a fixed
                                        // internet block, fixed translated texts are used instead
                                        // of the bundle's own texts; imageStack holds two empty
                                        // entries.
                                        bundleGroup != null && offer.product?.weldeTecBlock != null ->
                                            ShortSebFixBlock(
                                                title = stringProvider.translate("telco.seb.offer.title"),
                                                description = stringProvider.translate("telco.fix_internet.add_text"),
                                                imageStack = listOf("", ""),
                                            )
                                        // The family group is the first bundle group whose
                                        // lowercased type starts with "family_", so "FAMILY_PLUS"
                                        // matches. Without a fixed internet block, its texts come
                                        // from the group's first bundle: shortDescription "A" and
                                        // name "B" give title "A" and description "B", while a
                                        // group with no bundles gives two empty strings.
                                        bundleGroup != null -> {
                                            ShortSebFixBlock(
                                                title =
                                                    bundleGroup.bundles
                                                        ?.firstOrNull()
                                                        ?.shortDescription
                                                        .orEmpty(),
                                                description = bundleGroup.bundles?.firstOrNull()?.name.orEmpty(),
                                                imageStack = emptyList(),
                                            )
                                        }

                                        else -> null
                                    }
                                },
                        weldeTecBlock =
                            offer.product?.weldeTecBlock?.let { weldeTecBlock ->
                                WeldeTecBlockModel(
                                    title = weldeTecBlock.title,
                                    subTitle = weldeTecBlock.subTitle,
                                    titleIconUrl = weldeTecBlock.titleIconUrl,
                                    description = weldeTecBlock.description,
                                    subDescription = weldeTecBlock.subDescription,
                                    hint = weldeTecBlock.hint,
                                    button =
                                        weldeTecBlock.deeplink?.let { deeplink ->
                                            Button(
                                                title = stringProvider.translate("telco.fix-connectivity-check.sheet.check-button"),
                                                deeplink = deeplink,
                                            )
                                        },
                                )
                            },
                    )
                }
                    .let { data -> return Result(data, response.value) }

            is Failure -> return Result(error = "${response.code}: ${response.message}")
            is Failure2 -> return Result(error = response.error.message)
        }
        // Reached only when no branch matched; both lists stay empty.
        return Result(error = "Unknown error")
    }

    /**
     * Defaults let each branch set only the fields it needs. On success the two lists are equally
     * long and error is null, even when the API returned no offers.
     */
    data class Result(
        val tariff: List<TariffCardModel> = emptyList(),
        val offerData: List<OfferData> = emptyList(),
        val error: String? = null,
    )
}
