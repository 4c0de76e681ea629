/*
 * Mutable property reference taking one receiver: Reflection.factory.mutableProperty1 builds its
 * reflected form, the getter and setter come from that form, and invoke(receiver) forwards to
 * get(receiver).
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyReference1 extends MutablePropertyReference implements KMutableProperty1 {
   public MutablePropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KCallable computeReflected() {
      return Reflection.factory.mutableProperty1(this);
   }

   @Override
   public final KProperty1.Getter getGetter() {
      // Casts the result of getReflected, which throws for a synthetic reference instead of
      // returning.
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   @Override
   public final KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
