// Stands in for the BR class the Android data-binding compiler generates (the compiler does not run in this
// Maven build): one id per bindable name the bindings use, _all first, the rest in name order.
package my.beeline.hub;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int item = 2;

  public static final int pagerViewModel = 3;

  public static final int position = 4;

  public static final int uiField = 5;

  public static final int viewModel = 6;
}
