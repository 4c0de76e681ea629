/*
 * Binds a country string to a single-argument callback so it can be handed on as a no-argument
 * action. Invoking it passes that country to the callback and returns Unit.
 */
package roaming.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CountrySelectAction implements Function0<Unit> {

    public final Function1<String, Unit> $onCountry;

    public final String $country;

    public CountrySelectAction(Function1<? super String, Unit> function1, String str) {
        this.$onCountry = (Function1<String, Unit>) function1;
        this.$country = str;
    }

    public final Unit invoke() {
        this.$onCountry.invoke(this.$country);
        return Unit.INSTANCE;
    }
}
