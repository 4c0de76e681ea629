/*
 * Empty abstract base type; DashboardListener is the subclass shown extending it.
 */
package app.invoice;

public abstract class InvoiceState {
}
