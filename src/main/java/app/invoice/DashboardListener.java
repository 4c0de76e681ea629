/*
 * InvoiceState subclass that only holds the ViewModelState that creates it.
 */
package app.invoice;

public final class DashboardListener extends InvoiceState {
   public final ViewModelState viewModel;

   public DashboardListener(ViewModelState viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
