/*
 * Restart lambda for SearchBarKt.SearchBar. It keeps the two strings, the content callback, the
 * modifier and both flag values, and invoke calls SearchBar again with them and the given
 * composer.
 */
package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContactsScreenLambda implements Function2 {

  public final String title;

  public final Function1 content;

  public final String subtitle;

  public final Modifier modifier;

  public final int changed;

  public final int changedDefault;

  public ContactsScreenLambda(
      String title,
      Function1 content,
      String subtitle,
      Modifier modifier,
      int changed,
      int changedDefault
  ) {
    this.title = title;
    this.content = content;
    this.subtitle = subtitle;
    this.modifier = modifier;
    this.changed = changed;
    this.changedDefault = changedDefault;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    Modifier currentModifier = modifier;
    // changed gets its low bit set before updateChangedFlags, while changedDefault passes through
    // unchanged as the defaults mask.
    SearchBarKt.SearchBar(title, content, subtitle, currentModifier, (Composer) composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
        changedDefault);
    return Unit.INSTANCE;
  }
}
