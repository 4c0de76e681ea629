/*
 * Mutable property reference with no receiver: Reflection.factory.mutableProperty0 builds its
 * reflected form, and the getter and setter are read from that form.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class MutablePropertyReference0 extends MutablePropertyReference implements KMutableProperty0 {
   public MutablePropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KCallable computeReflected() {
      return Reflection.factory.mutableProperty0(this);
   }

   @Override
   public final KMutableProperty0.Setter getSetter() {
      // Goes through getReflected, so a synthetic reference throws here.
      return ((KMutableProperty0)this.getReflected()).getSetter();
   }

   /**
    * Invoking with no arguments reads the property through get(), which subclasses supply.
    */
   @Override
   public final Object invoke() {
      return this.get();
   }

   @Override
   public final KProperty0.Getter getGetter() {
      return ((KMutableProperty0)this.getReflected()).getGetter();
   }
}
