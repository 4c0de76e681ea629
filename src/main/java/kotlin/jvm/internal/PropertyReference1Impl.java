/*
 * Concrete unbound one-receiver property reference whose get calls the reflected getter with the
 * receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends PropertyReference1 {
   public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
      // owner has to be a ClassBasedDeclarationContainer or the cast throws; flag 1 is passed when
      // owner is not a KClass, and 0 when it is.
      super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
   }

   public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
      super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }
}
