/*
 * Wraps one of two composable screen bodies as a two-argument lambda that the Compose runtime
 * calls with a Composer. Kind 0 renders content from a list of blocks with a modifier, a vertical
 * arrangement and a horizontal alignment. Kind 1 renders product details from a text and two
 * immutable lists. Each constructor fixes kind and fills the shared target, first and second
 * fields with its own types, which invoke casts back according to kind.
 */
package app.deferred;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContentKt;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda; {@code kind} selects between the list content
 * and the product details content.
 */
public final class DeferredAction implements Function2 {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    /**
     * Builds the product details variant (kind 1): target holds the text, and first and second
     * hold the two lists that become the details' title and subtitle arguments.
     */
    public DeferredAction(final String text, final ImmutableList title, final ImmutableList subtitle, Modifier modifier, int zero) {
        this.kind = 1;
        this.target = text;
        this.first = title;
        this.second = subtitle;
        this.modifier = modifier;
    }

    /**
     * Builds the list variant (kind 0); first and second hold the vertical arrangement and the
     * horizontal alignment.
     */
    public DeferredAction(final List blocks, Modifier modifier, Arrangement.Vertical needsOneComponent, Alignment.Horizontal getColumnUnits, int zero) {
        this.kind = 0;
        this.target = blocks;
        this.modifier = modifier;
        this.first = needsOneComponent;
        this.second = getColumnUnits;
    }

    @Override
    public final Object invoke(final Object defaultOld, final Object $changed) {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                // first and second are cast back to the arrangement and alignment that the list
                // constructor stored.
                TelcoSduiContentKt.TelcoSdUiContent((List) this.target, this.modifier, (Arrangement.Vertical) this.first, (Alignment.Horizontal) this.second, (Composer) defaultOld, $dirty, 0);
                break;
            default:
                // Any kind other than 0 reaches this branch.
                B2BRoamingDetailsScreenContentKt.ProductDetails(((String) this.target), ((ImmutableList) this.first), ((ImmutableList) this.second), this.modifier, (Composer) defaultOld, $dirty, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
