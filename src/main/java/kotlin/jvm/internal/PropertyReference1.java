/*
 * Read-only one-receiver property reference: Reflection.factory.property1 builds the reflected
 * form, getGetter reads from it through getReflected, which throws when synthetic, and
 * invoke(receiver) returns get(receiver).
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReference1 extends PropertyReference implements KProperty1 {
   public PropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KCallable computeReflected() {
      return Reflection.factory.property1(this);
   }

   @Override
   public final KProperty1.Getter getGetter() {
      return ((KProperty1)this.getReflected()).getGetter();
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
