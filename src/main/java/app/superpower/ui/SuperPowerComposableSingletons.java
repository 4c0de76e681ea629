/*
 * Holds the SuperPower navigation icon as a shared ComposableLambda, created once at class
 * initialization by wrapping SuperPowerSnackbarLambda.INSTANCE under key -473783343, the same key
 * that lambda traces with.
 */
package app.superpower.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class SuperPowerComposableSingletons {
   public static final ComposableLambda navigationIcon;

   static {
      SuperPowerSnackbarLambda lambda = SuperPowerSnackbarLambda.INSTANCE;
      navigationIcon = new ComposableLambdaImpl(-473783343, false, lambda);
   }
}
