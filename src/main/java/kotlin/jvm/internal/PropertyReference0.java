/*
 * Read-only property reference taking no receiver: Reflection.factory.property0 builds its
 * reflected form, the getter comes from that form, and a bare invoke() returns get(), which
 * subclasses supply.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class PropertyReference0 extends PropertyReference implements KProperty0 {
   public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KCallable computeReflected() {
      return Reflection.factory.property0(this);
   }

   @Override
   public final Object invoke() {
      return this.get();
   }

   @Override
   public final KProperty0.Getter getGetter() {
      return ((KProperty0)this.getReflected()).getGetter();
   }
}
