/*
 * Holds the balance screen state in a MutableStateFlow and fills it from two independent
 * repository calls started on construction: one for the amounts and one for whether the card is
 * attached. Each load turns on its own loading flag, then in a coroutine on the view model's scope
 * writes either formatted values or an error message. Since each touches only its own fields, the
 * two can finish in any order. Balance visibility starts from preferences, and the component
 * writes to both preferences and this flow when it changes.
 */
package simply.balance

import app.money.Failure
import app.money.Success
import app.viewmodel2.ScopedViewModel
import balance.widgets.BalanceCardModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import pricing.PriceFormatter
import simply.balance.BalanceComponent.State
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences

class BalanceViewModel(
  private val repository: BalanceRepository,
  val attachState: BalancePreferences,
  private val formatter: PriceFormatter,
  private val strings: Translator
) : ScopedViewModel() {
  /**
   * Must stay above init: property initializers and init blocks run in declaration order, and the
   * loads started there update this flow.
   */
  val stateFlow = MutableStateFlow(
    State(
      balanceIsVisible = attachState.getBalanceVisibilityState(),
      showAttachInfoText = strings.translate("payment.more.details"),
      cardAttachLabel = strings.translate("payment.wallet.attach.to.balance"),
      balance = null,
      balanceIsLoading = false,
      balanceError = null,
      cardIsAttached = null,
      cardAttachStateIsLoading = false,
      cardAttachStateError = null,
      attachInfoIsShowed = false
    )
  )

  init {
    loadBalance()
    loadCardAttachState()
  }

  fun loadBalance() {
    stateFlow.update {
      it.copy(
        balanceIsLoading = true
      )
    }
    scope.launch {
      val balanceState = repository.getBalance()
      if (balanceState is Success) {
        stateFlow.update {
          it.copy(
            balance = BalanceCardModel(
              currentBalance = formatter.formatPrice(
                formatter.appConfig.translate("payment.current.balance"),
                balanceState.value.total.value
              ),
              walletBalance = formatter.formatPrice(
                formatter.appConfig.translate("payment.wallet"),
                balanceState.value.account.value
              ),
              mobileBalance = balanceState.value.mobile?.let {
                formatter.formatPrice(
                  formatter.appConfig.translate("payment.mobile"),
                  it.value
                )
              },
              overdraft = balanceState.value.overdraft?.let {
                formatter.formatPrice(
                  formatter.appConfig.translate("payment.overdraft"),
                  it.value
                )
              }
            ),
            balanceIsLoading = false
          )
        }
      }
      // A null message becomes an empty string, so balanceError is non-null after any failure.
      // balance keeps whatever it held before.
      if (balanceState is Failure) {
        stateFlow.update {
          it.copy(
            balanceIsLoading = false,
            balanceError = balanceState.message.orEmpty()
          )
        }
      }
    }
  }

  fun loadCardAttachState() {
    stateFlow.update {
      it.copy(
        cardAttachStateIsLoading = true
      )
    }
    scope.launch {
      // This local shadows the attachState preferences property inside the coroutine.
      val attachState = repository.getAttachState()
      if (attachState is Success) {
        stateFlow.update {
          it.copy(
            cardAttachLabel = strings.translate(
              if (attachState.value) {
                "payment.wallet.attached.to.balance"
              } else {
                "payment.wallet.attach.to.balance"
              }
            ),
            cardIsAttached = attachState.value,
            cardAttachStateIsLoading = false
          )
        }
      }
      // On failure cardIsAttached and the label keep their previous values, which on a first load
      // are null and the unattached text.
      if (attachState is Failure) {
        stateFlow.update {
          it.copy(
            cardAttachStateIsLoading = false,
            cardAttachStateError = attachState.message.orEmpty()
          )
        }
      }
    }
  }

  fun setAttachInfoShowed(isShowed: Boolean) {
    stateFlow.update {
      it.copy(
        attachInfoIsShowed = isShowed
      )
    }
  }
}
