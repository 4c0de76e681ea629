/*
 * Holds one shared composable lambda that wraps BackButtonLambda under the same key its body
 * traces. PreviewLambda passes it as the back button's icon.
 */
package weldetec.visit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
   public static final ComposableLambdaImpl backIcon;

   static {
      BackButtonLambda lambda = BackButtonLambda.INSTANCE;
      backIcon = new ComposableLambdaImpl(-1859126698, false, lambda);
   }
}
