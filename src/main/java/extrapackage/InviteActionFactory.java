/*
 * Builds the B2B price plan usage component for a given component context. Each call to map
 * creates a new component, passing the context and the same stored view model factory.
 */
package extrapackage;

import app.priceplan.usages.PostpaidRoamingViewModel;

import com.arkivanov.decompose.ComponentContext;

public final class InviteActionFactory implements ExtraPackageView.ExtraInternetPackageMapper {
  public final PostpaidRoamingViewModel.Factory delegate;

  public InviteActionFactory(PostpaidRoamingViewModel.Factory postpaidRoamingViewModel) {
    this.delegate = postpaidRoamingViewModel;
  }

  @Override
  public final DefaultB2BPricePlanUsageComponent map(ComponentContext componentContext) {
    return new DefaultB2BPricePlanUsageComponent(componentContext, this.delegate);
  }
}
