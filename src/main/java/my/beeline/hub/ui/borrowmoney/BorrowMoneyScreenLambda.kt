/*
 * Provides a fixed sample of the borrow-money info screen. The lambda is created once when the
 * object loads, and that one instance passes BorrowMoneyInfoScreen a title, a question, three info
 * items, a call-to-action label and empty callbacks.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.R
import my.beeline.hub.feature.superpower.ImmutableList

/**
 * Static sample of the full borrow-money info screen, with confirm and back doing nothing.
 */
internal object BorrowMoneyScreenLambda {
    /**
     * The items are a plain listOf wrapped in ImmutableList. Each BorrowMoneyInfo is built
     * positionally from two strings and a drawable id, and the first item repeats the question
     * text word for word. Explicit \n breaks fix where lines wrap, and fillMaxSize lets the screen
     * take all the space its parent allows.
     */
    val instance: @Composable () -> Unit = {
        BorrowMoneyInfoScreen(
            title = "Доверительный платеж",
            question = "Закончились деньги на балансе?\n«Доверительный платеж» выручит!",
            infoList = ImmutableList(
                listOf(
                    BorrowMoneyInfo(
                        "Закончились деньги на балансе?\n«Доверительный платеж» выручит!",
                        "Позволяет пополнить баланс, когда на нем недостаточно средств для оплаты услуги.",
                        R.drawable.ic_kzt_borrow_money,
                    ),
                    BorrowMoneyInfo(
                        "Срок действия 3 дня",
                        "Долг спишется с баланса, \nдаже если на нём нет средств",
                        R.drawable.ic_clock_borrow_money,
                    ),
                    BorrowMoneyInfo(
                        "Комиссия 20%",
                        "Минимальная комиссия — 20 ₸",
                        R.drawable.ic_percent_borrow_money,
                    ),
                )
            ),
            cta = "Взять в долг",
            ctaAction = {},
            backAction = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}
