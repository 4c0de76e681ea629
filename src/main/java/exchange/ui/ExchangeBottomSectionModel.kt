/*
 * Holds the four display strings for the exchange screen's bottom block.
 */
package exchange.ui

data class ExchangeBottomSectionModel(
    val serviceCostText: String,
    val currentBalanceText:String,
    val currentBalanceValue:String,
    val exchangeButtonText:String
)
