package my.beeline.hub.interactors.exchange

/**
 * Модель представляющая количество обмениваемого имущества
 *
 */
data class BalanceCountModel(val format: String, val value: String)
