/*
 * One Function2 class stands for three different restart lambdas, told apart by kind, which each
 * constructor fixes. The shared fields text, payload, subject and extra hold different arguments
 * for each kind. invoke casts them back and calls OrderScreenKt.OrderTextContent for kind 0,
 * availablePackagesContent for kind 1, and dashboardB2bUbBalance for any other kind.
 */
package app.gartadex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import my.beeline.hub.ui.b2b.balance_details.viewholders.B2BBalanceViewHolder.BalanceModel;

import my.beeline.hub.ui.dashboard.components.DashboardBalanceKt;

import app.priceplan.usages.B2BExtraInternetPackageBottomSheetContentKt;

import kotlin.Unit;

public final class OrderDialogLambda implements Function2 {

  public final int kind;

  public final String text;

  /**
   * Holds a String for kind 0, the ImmutableList for kind 1 and a String for kind 2, and each
   * invoke branch casts it back to the type its constructor stored.
   */
  public final Object payload;

  /**
   * Holds a String for kind 0, the Modifier for kind 1 and the BalanceModel for kind 2.
   */
  public final Object subject;

  /**
   * Holds the Modifier.Companion for kind 0 and the Function1 event handler for kinds 1 and 2.
   */
  public final Object extra;

  /**
   * Kind 0 passes this value as the defaults argument, while kinds 1 and 2 OR it with 1 to build
   * the changed flags.
   */
  public final int changed;

  /**
   * changedFlags is not stored. Only the last argument is kept, in changed.
   */
  public OrderDialogLambda(
      String text,
      Modifier.Companion modifier,
      String payload,
      String subject,
      int changedFlags,
      int changed
  ) {
    kind = 0;
    this.text = text;
    this.extra = modifier;
    this.payload = payload;
    this.subject = subject;
    this.changed = changed;
  }

  public OrderDialogLambda(
      int changed,
      ImmutableList event,
      Modifier modifier,
      String text,
      Function1 onEvent
  ) {
    kind = 1;
    this.text = text;
    this.payload = event;
    this.subject = modifier;
    this.extra = onEvent;
    this.changed = changed;
  }

  public OrderDialogLambda(
      BalanceModel balance,
      String text,
      String payload,
      Function1 onEvent,
      int changed
  ) {
    kind = 2;
    this.subject = balance;
    this.text = text;
    this.payload = payload;
    this.extra = onEvent;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    switch (kind) {
      case 0: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        String subjectText = (String) subject;
        int defaults = changed;
        OrderScreenKt.OrderTextContent(text, (Modifier.Companion) extra,
            (String) payload, subjectText, (Composer) composer, flags, defaults);
        return Unit.INSTANCE;
      }
      case 1: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Modifier modifier = (Modifier) subject;
        Function1 onEvent = (Function1) extra;
        B2BExtraInternetPackageBottomSheetContentKt.availablePackagesContent(flags, (ImmutableList) payload,
            (Composer) composer, modifier, text, onEvent);
        return Unit.INSTANCE;
      }
      default: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Kind 2 stores no modifier, so Modifier.Companion is passed.
        Modifier.Companion companion = Modifier.Companion;
        String payloadText = (String) payload;
        Function1 onEvent = (Function1) extra;
        DashboardBalanceKt.dashboardB2bUbBalance((BalanceModel) subject, text,
            companion, payloadText, onEvent, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
