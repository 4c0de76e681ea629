/*
 * Zero-argument click handler that binds one package info to a callback. Invoking it passes the
 * stored info to onClick and returns Unit. The info is fixed at construction, so each item needs
 * its own instance.
 */
package app.priceplan.usages;

import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UsageItemClickAction implements Function0 {
    public final ExtraPackageView.ExtraInternetPackageInfo $info;
    public final Function1<ExtraPackageView.ExtraInternetPackageInfo, Unit> $onClick;

    public UsageItemClickAction(Function1<? super ExtraPackageView.ExtraInternetPackageInfo, Unit> onClick, ExtraPackageView.ExtraInternetPackageInfo info) {
        this.$onClick = (Function1<ExtraPackageView.ExtraInternetPackageInfo, Unit>) onClick;
        this.$info = info;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(this.$info);
        return Unit.INSTANCE;
    }
}
