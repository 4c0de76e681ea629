/*
 * Function1 that binds a target object and an int position and, on invoke, passes both plus its
 * argument to one static method picked by selector: 0 goes to
 * PortationDao_Impl.updatePriceplanIdOnConnection with an a_2, and any other value goes to
 * NumberItemPageSource.mapPageToLoadResult with a List.
 */
package my.beeline.selfservice.data;

import java.util.List;

import O4.a_2;

import kotlin.jvm.functions.Function1;

import my.beeline.selfservice.ui.buynumber.numbers.paging_source.NumberItemPageSource;

public final class PortationOrPageSourceInvoker implements Function1 {

    public final int selector;

    /**
     * A String for selector 0 and a NumberItemPageSource otherwise; a mismatch only fails, with
     * ClassCastException, when invoke runs.
     */
    public final Object target;

    public final int position;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return PortationDao_Impl.updatePriceplanIdOnConnection((String) this.target, this.position, (a_2) obj);
            default:
                return NumberItemPageSource.mapPageToLoadResult((NumberItemPageSource) this.target, this.position, (List) obj);
        }
    }

    public PortationOrPageSourceInvoker(int position, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.position = position;
    }
}
