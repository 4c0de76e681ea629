/*
 * Holds three optional PostpaidExpenses figures: expenses, expenses with VAT, and refills, and any
 * of them may be null.
 */
package my.beeline.hub.data.models.details

class PostpaidTotal(
    val expenses: PostpaidExpenses?,
    val expensesWithVat: PostpaidExpenses?,
    val refills: PostpaidExpenses?
)
