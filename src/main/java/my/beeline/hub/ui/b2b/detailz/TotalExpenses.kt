/*
 * Holds already formatted title and amount strings for expenses, expenses with VAT and refills.
 */
package my.beeline.hub.ui.b2b.detailz

class TotalExpenses(
    val expensesTitle: String,
    val expensesAmount: String,
    val expensesWithVatTitle: String,
    val expensesWithVatAmount: String,
    val refillsTitle: String,
    val refillsAmount: String
)
