/*
 * Restart callback for B2BServiceListContent. When Compose invokes it, it calls that composable
 * again with the content, state, selection, modifier and enabled flag stored in its fields. The
 * Integer argument Compose passes is read and ignored; the stored changed and defaults values are
 * used instead.
 */
package app.servicelist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lists.ListState;

import purchase.OrderViewModel;

public final class ServiceRowContent implements Function2 {
  public final Function2 content;
  public final boolean enabled;
  public final Modifier.Companion modifier;
  public final ListState state;
  public final OrderViewModel.SubscriptionUiState.Selection selected;
  /**
   * Change flags saved from the original call, adjusted again before each restart.
   */
  public final int changed;
  /**
   * Passed back unchanged as the final argument.
   */
  public final int defaults;

  public ServiceRowContent(Function2 function2, ListState listState, OrderViewModel.SubscriptionUiState.Selection selection, Modifier.Companion modifierCompanion, boolean z, int i, int i2) {
    this.content = function2;
    this.state = listState;
    this.selected = selection;
    this.modifier = modifierCompanion;
    this.enabled = z;
    this.changed = i;
    this.defaults = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // ORing in bit 0 before updateChangedFlags marks this call as a forced recomposition.
    B2BServiceListContentKt.B2BServiceListContent(this.content, this.state, this.selected, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
    return Unit.INSTANCE;
  }
}
