/*
 * Concrete one-receiver mutable reference with no bound receiver, whose reads and writes go
 * through the reflected getter and setter via call.
 */
package kotlin.jvm.internal;

import app.camera2.DispatchChecks;
import kotlin.reflect.KClass;

public final class MutablePropertyReference1Impl extends MutablePropertyReference1 {
   public MutablePropertyReference1Impl(KClass owner, String name, String signature) {
      // owner must be a ClassBasedDeclarationContainer or the cast throws; the flag is 1 when
      // DispatchChecks.isMember(owner) is false and 0 otherwise.
      super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !DispatchChecks.isMember(owner) ? 1 : 0);
   }

   public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
      super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }

   @Override
   public final void set(Object receiver, Object value) {
      this.getSetter().call(receiver, value);
   }
}
