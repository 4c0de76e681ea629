/*
 * One composable lambda taking (Composer, change flags) that draws different content depending on
 * kind. Kind 0 draws an icon button that uses arg directly as its click and the shared header
 * lambda as its content. Kind 1 draws an icon button whose click is a BackClickAdapter around a
 * NumberCatalogContract arg, cached in the composer. Any other kind draws arg as text in the
 * theme's label style and informative label color. The casts of arg depend on kind, so the
 * constructor's pair must match.
 */
package app.ui.topup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.contract.NumberCatalogContract;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.colors.LabelColors;

import app.ui.screen.BackClickAdapter;
import app.ui.screen.ContactsComposables;

import designsystem.buttons.InitiumIconButtonKt;

import theme.AppTheme;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

public final class SheetContentLambda implements Function2 {
  public final int kind;
  public final Object arg;

  public SheetContentLambda(int kind, Object arg) {
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Unit result = null;
    switch(this.kind) {
      case 0: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        // Low bits of changed equal to 2 mean no input changed; together with getSkipping, the
        // whole group is skipped and keeps its earlier output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-320377991, changed, -1, "my.beeline.hub.payment.ui.screen.topup.TopAppBarContent.<anonymous>.<anonymous> (TopUpContent.kt:161)");
          }

          // arg must already be a Function0 here; unlike kind 1, it is passed straight through
          // with no remembered wrapper.
          InitiumIconButtonKt.InitiumIconButton((Function0)this.arg, null, false, null, (Function2) TopUpComposables.INSTANCE.getHeaderLambda(), composer, 24576, 14);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
        break;
      }
      case 1: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(113327368, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ContactsScreen.<anonymous>.<anonymous> (ContactsScreen.kt:101)");
          }

          // Opens a group that composer.endReplaceGroup() must close before the button call.
          composer.startReplaceGroup(5004770);
          NumberCatalogContract contract = (NumberCatalogContract)this.arg;
          boolean changedContract = composer.changedInstance(contract);
          Object remembered = composer.rememberedValue();
          // A new adapter is created only when the contract instance differs or the slot is still
          // empty; otherwise the stored one is reused, which keeps the button's click stable.
          if (changedContract || remembered == Composer.Companion.getEmpty()) {
            remembered = new BackClickAdapter(contract);
            composer.updateRememberedValue(remembered);
          }

          Function0 action = (Function0)remembered;
          composer.endReplaceGroup();
          // The button's content comes from a shared lambda on ContactsComposables; only the click
          // depends on arg.
          InitiumIconButtonKt.InitiumIconButton(action, null, false, null, (Function2) ContactsComposables.contactsScreenLambda, composer, 24576, 14);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
        break;
      }
      default: {
        int changed = ((Number)object2).intValue();
        Composer composer = (Composer)object;
        if ((changed & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(548328758, changed, -1, "my.beeline.hub.feature.elmetix.ui.ObbeFenFilterHeader.<anonymous>.<anonymous> (WeldeTecOrderFilterBottomSheets.kt:472)");
          }

          // Typography and colors are read from the theme during composition, so a theme change
          // restyles the text on the next recomposition.
          TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getLabel();
          LabelColors labelColors = AppTheme.INSTANCE.getColors(composer, 0).getLabel();
          // Only the text, color and style are supplied; the trailing mask marks the rest as
          // defaults.
          TextKt.Text((String)this.arg, null, labelColors.getInformative(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        result = Unit.INSTANCE;
      }
    }

    return result;
  }
}
