/*
 * Calls one of seven composables with two captured values. invoke treats its first argument as the
 * Composer and ignores the second. It computes a changed mask through ComposeUtils.changedBitsFor,
 * using a constant fixed per kind. Kinds 0 to 5 have their own cases, and any other kind calls
 * Content on a DefaultAgnosticComponent. Values that do not match the types a kind expects fail
 * only when the lambda is invoked.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.contract.NumberCatalogContract;
import app.lifestyle.LifestyleCategoryOrders;
import app.shop.model.SpecificationModel;
import app.ui.screen.ContactsScreenKt;

import agnostic2.DefaultAgnosticComponent;

import banner.info.BannerInfo;

import kotlin.Unit;

import lifestyle.OrderStatusKt;

import settings3.ApplicationSettingsContentKt;

import tariff.component.BottomSheetItemKt;
import tariff.component.TariffCardKt;

import my.beeline.hub.data.models.offers.BottomSheetItem;

import runtime.ComposeUtils;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    /**
     * Usually first holds the data for the composable and second the Modifier. Kind 0 is the
     * exception: there second is a Function0 callback.
     */
    public final Object first;
    public final Object second;

    public ComposableContentLambda(Object first, int flags, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedBitsFor;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // The constants differ per kind: 1 for kinds 0 and 2, 385 for kind 1, 49 for kinds
                // 3 and 4, and 7 for kind 5 and the default.
                changedBitsFor = ComposeUtils.changedBitsFor(1);
                PricePlanPaymentHolder.render((BannerInfo) this.first, (Function0) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 1:
                changedBitsFor = ComposeUtils.changedBitsFor(385);
                ContactsScreenKt.Content((NumberCatalogContract) this.first, (Modifier) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 2:
                changedBitsFor = ComposeUtils.changedBitsFor(1);
                // Here second must be Modifier.Companion itself; any other Modifier instance
                // causes a ClassCastException.
                ApplicationSettingsContentKt.appVersionContent((String) this.first, (Modifier.Companion) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 3:
                changedBitsFor = ComposeUtils.changedBitsFor(49);
                OrderStatusKt.OrderStatusPager((LifestyleCategoryOrders) this.first, (Modifier) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 4:
                changedBitsFor = ComposeUtils.changedBitsFor(49);
                BottomSheetItemKt.BottomSheetItem((BottomSheetItem) this.first, (Modifier) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 5:
                changedBitsFor = ComposeUtils.changedBitsFor(7);
                TariffCardKt.specificationBlock((SpecificationModel) this.first, (Modifier) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
            // The component is the receiver in this case, so first is the component and second is
            // the Modifier it is drawn with.
            default:
                changedBitsFor = ComposeUtils.changedBitsFor(7);
                ((DefaultAgnosticComponent) this.first).Content((Modifier) this.second, composer, changedBitsFor);
                return Unit.INSTANCE;
        }
    }
}
