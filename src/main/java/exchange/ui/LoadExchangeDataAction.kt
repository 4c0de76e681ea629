/*
 * Turns the exchange block cached in the repository's dashboard preferences into either new
 * exchange screen state or an error screen. invoke derives rates, exchangeable amounts, current
 * amounts and a formatted price into an ExchangeResult, then branches on it: Success is copied
 * into the view model's exchangeState, and the other outcomes become an ErrorContentState passed
 * to its stateListener.
 */
package exchange.ui

import app.callbacks2.UtilityHelpers
import app.utils.ComponentUtils
import exchange.ExchangeRepository
import kotlinx.coroutines.flow.update
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.error.api.ErrorContentState
import java.text.DecimalFormatSymbols
import java.util.Locale

class LoadExchangeDataAction(private val viewModel: ExchangeViewModel) {
    /**
     * Nothing is fetched, so the result reflects the preferences at call time. A null dashboard or
     * brariLia makes the let chain null, and the trailing elvis yields ErrorNotAvailable.
     */
    fun invoke() {
        val deps       = viewModel.dependencies
        val repository = deps.exchangeRepository
        val prefs      = repository.preferences
        val translator = deps.translator

        // Получаем обменные данные из prefs.dashboard
        val result = prefs.dashboard?.brariLia?.let { bex ->

            val minimalValue = bex.pricePerGb ?: 0.0

            // A missing pricePerGb has already become 0.0 above.
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)

            // These arguments ask for thousands grouped by a space, '.' as the decimal point and
            // at most two fraction digits, e.g. 1234567.891 as "1 234 567.89".
            val formatter = UtilityHelpers.createDecimalFormat(
                symbols = symbols,
                decimalSeparator = '.',
                groupingSeparator = ' ',
                pattern = "###,###,###.##",
                symbolsFormat = symbols
            )

            // If formatting throws, the value is logged and falls back to the Double's plain text,
            // e.g. 1234.5 becomes "1234.5" with no grouping.
            val formattedMinimalValue = try {
                formatter.format(minimalValue)
            } catch (e : Exception){
                AppLogger.d("Ошибка форматирования числа: ${minimalValue}\n${e.message}")
                String.format(Locale.ENGLISH, "%s", minimalValue)
            }
            // The rounded price, or 0 without a price, later fills the kzt field, while the
            // formatted text fills seb.
            val seb =  bex.pricePerGb?.let { roundAmount(it) } ?: 0

            // ── Итоговая доступность в доменных единицах ───────────────────────
            val inet = bex.internet ?: return@let ExchangeRepository.ExchangeResult.ErrorNotAvailable
            // A missing internet or calls block returns ErrorNotAvailable from the let before the
            // try, so neither case becomes Error.
            val phon = bex.calls    ?: return@let ExchangeRepository.ExchangeResult.ErrorNotAvailable
            val detailsUrl = bex.detailsUrl
            val repoTranslator = translator

            try {
                // ── Нормализуем таблицу курсов ─────────────────────────────────────
                val intGb  = inet.exchangeRate?.let { ComponentUtils.toGigabytes(it) } ?: 0.0
                // A missing rate counts as 0.0, and a null ratioPercent below counts as 0.
                val minPer = phon.exchangeRate?.let { ComponentUtils.toMinutes(it) }   ?: 0.0
                val percentInet = ExchangeRepository.ratioPercent(inet.exchangeableValue?.amount, inet.exchangeRate?.amount) ?: 0
                val percentCall = ExchangeRepository.ratioPercent(phon.exchangeableValue?.amount, phon.exchangeRate?.amount) ?: 0
                // Ratio times converted rate, then rounded; e.g. a ratio of 3 and a rate of 2.0
                // give roundAmount(6.0).
                val maxGb = roundAmount(percentInet * intGb)
                val maxMin = roundAmount(percentCall * minPer)
                // Курс обмена не меньше единицы
                val exchangeRate = ExchangeRepository.ExchangeRate(if (roundAmount(intGb) < 1) 1 else roundAmount(intGb), if (roundAmount(minPer) < 1) 1 else roundAmount(minPer))
                // The rate just built clamps each rounded side to at least 1, so a rate of 0.0
                // becomes 1. ostatok joins the translated "seb.of", a translated space and the
                // current internet text.
                val ostatok = repoTranslator.translate("seb.of") + repoTranslator.translate(" ") + inet.currentValue?.text
                // Read from the dashboard, not from bex; stays null when any link is missing.
                val balanceData = prefs.dashboard?.balance?.currentValue?.amount?.let { roundAmount(it) }
                // Null when currentValue is absent; these fill maxGigabytes and maxMinutes, while
                // the ratio-based values fill the available fields.
                val gb = inet.currentValue?.let { roundAmount(ComponentUtils.toGigabytes(it)) }
                val min = phon.currentValue?.let { roundAmount(ComponentUtils.toMinutes(it)) }
                ExchangeRepository.ExchangeResult.Success(
                    ExchangeRepository.ExchangeData(
                        currentBalance = balanceData,
                        exchangeRate = exchangeRate,
                        exchangeRateText = ostatok,
                        seb = formattedMinimalValue,
                        kzt = seb,
                        detailsUrl = detailsUrl,
                        availableGigabytes = maxGb,
                        availableMinutes = maxMin,
                        maxGigabytes = gb,
                        maxMinutes = min
                    )
                )
            } catch (e: Exception) {
                // The exception's message, or the translated generic_error when it has none.
                ExchangeRepository.ExchangeResult.Error(e.message ?: repoTranslator.translate("generic_error"))
            }
        } ?: ExchangeRepository.ExchangeResult.ErrorNotAvailable

        // Only Success touches exchangeState; each other branch shows the same error image, and
        // Error alone uses its own message as the description.
        when (result) {
            is ExchangeRepository.ExchangeResult.Success -> {
                // update applies copy to the current value, so fields not set here, such as
                // exchangeType, are kept. A null balance shows as 0 in the bottom text, e.g. 1500
                // gives "1500 ₸", while balance keeps the null.
                val data = result.data
                //Заменяем свойства состояния(на основании полученных из результата данных)
                viewModel.exchangeState.update {
                    //Модели для обменного курса
                    it.copy(
                        exchangeRateModel = ExchangeRateModel(
                            gbAmount= data.exchangeRate.gbAmount,
                            minAmount = data.exchangeRate.minutesAmount
                        ),
                        //Модели для доступных для обмена ГБ и МИН
                        availableForExchangeModel = AvailableForExchangeModel(
                            availableDataToExchange = data.availableGigabytes,
                            availableMinuteToExchange = data.availableMinutes,

                            availableGigabytesForExchange = data.maxGigabytes,
                            availableMinuteForExchange = data.maxMinutes
                        ),
                        //Модели для нижнего блока
                        bottomSectionModel = ExchangeBottomSectionModel(
                            serviceCostText = translator.translate("service_cost"),
                            currentBalanceText = translator.translate("current_balance"),
                            currentBalanceValue = String.format(Locale.ROOT, "%s ₸", data.currentBalance ?: 0),
                            exchangeButtonText = translator.translate("exchange_button")
                        ),
                        serviceCost = data.kzt,
                        balance = data.currentBalance
                    )
                }
            }

            is ExchangeRepository.ExchangeResult.Error ->
                viewModel.stateListener(
                    ErrorContentState(
                        UiText.Plain(translator.translate("syritro.fail.title")),
                        UiText.Plain(translator.translate("stub_content_button_text")),
                        UiText.Plain(result.message),
                        image = UiImage.Res(my.beeline.hub.appfeature.balance.R.drawable.balance_banner_error_exchange_image)
                    )
                )

            // Reached when the dashboard, brariLia, internet or calls data is missing.
            ExchangeRepository.ExchangeResult.ErrorNotAvailable ->
                viewModel.stateListener(
                    ErrorContentState(
                        UiText.Plain(translator.translate("balance-exchange.error-not-available.title")),
                        UiText.Plain(translator.translate("balance-exchange.error-not-available.button-text")),
                        UiText.Plain(translator.translate("balance-exchange.error-not-available.description")),
                        image = UiImage.Res(my.beeline.hub.appfeature.balance.R.drawable.balance_banner_error_exchange_image)
                    )
                )
            ExchangeRepository.ExchangeResult.ErrorNotEnough ->
                viewModel.stateListener(
                    ErrorContentState(
                        UiText.Plain(translator.translate("balance-exchange.error-not-enough.title")),
                        UiText.Plain(translator.translate("balance-exchange.error-not-enough.button-text")),
                        UiText.Plain(translator.translate("balance-exchange.error-not-enough.description")),
                        image = UiImage.Res(my.beeline.hub.appfeature.balance.R.drawable.balance_banner_error_exchange_image)
                    )
                )
        }
    }
}
