/*
 * Creates a new DefaultB2BRoamingDetailsComponent for each ComponentContext passed to
 * createPresenter. All of them share this factory's single ProductDetailsDependencies instance.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import com.arkivanov.decompose.ComponentContext;

public final class ProductDetailsComponentFactory implements ProductDetailsView.PresenterFactory {
    public final ProductDetailsViewModel.ProductDetailsDependencies dependencies;

    public ProductDetailsComponentFactory(ProductDetailsViewModel.ProductDetailsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DefaultB2BRoamingDetailsComponent createPresenter(ComponentContext componentContext) {
        // No instance is cached; each call builds a fresh component.
        return new DefaultB2BRoamingDetailsComponent(componentContext, this.dependencies);
    }
}
