/*
 * Models the balance states a dashboard can show: loading, empty, or a success carrying balance
 * text, available gigabytes, service cost and a numeric balance. The class itself only holds a
 * Preferences reference alongside these nested states.
 */
package app.dashboard.state

import my.beeline.hub.data.preferences.Preferences

class BalanceStore(
    private val preferences: Preferences
) {

    sealed class BalanceState {
        /**
         * Loading and Empty are plain classes rather than objects, so equals falls back to
         * identity and two separate Loading instances compare unequal.
         */
        class Loading : BalanceState()

        class Empty : BalanceState()

        /**
         * As a data class, Success compares all four fields in equals, while its hand-written
         * hashCode folds them with multiplier 31, so equal instances still hash alike.
         */
        data class Success(
            val availableBalance: String,
            val availableGb: Int,
            val serviceCost: Int,
            val availableBalanceNumber: Int
        ) : BalanceState() {
            // Hash and string follow the order availableGb, serviceCost, availableBalance, availableBalanceNumber.
            override fun hashCode(): Int =
                ((availableGb * 31 + serviceCost) * 31 + availableBalance.hashCode()) * 31 + availableBalanceNumber

            override fun toString(): String =
                "Success(availableGb=$availableGb, serviceCost=$serviceCost, availableBalance=$availableBalance, availableBalanceNumber=$availableBalanceNumber)"
        }
    }
}
