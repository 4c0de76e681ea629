/*
 * Base for property references: it splits the flag bits, and for a synthetic property it stands in
 * for its own reflected form and refuses getReflected, while still comparing and hashing by owner,
 * name and signature.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty {
   public final boolean isSynthetic;

   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      // the lowest flag bit goes on to CallableReference, the second one marks a synthetic property
      super(receiver, owner, name, signature, (flags & 1) == 1);
      // Example: flags 3 passes true to the superclass and marks the property synthetic; flags 2
      // passes false and marks it synthetic; flags 1 only passes true.
      this.isSynthetic = (flags & 2) == 2;
   }

   public PropertyReference() {
      this.isSynthetic = false;
   }

   @Override
   public final KCallable compute() {
      // Synthetic references return themselves, so toString and the KProperty branch of equals
      // never reach the superclass computation for them.
      return this.isSynthetic ? (KCallable)this : super.compute();
   }

   @Override
   public final KProperty getReflected() {
      if (this.isSynthetic) {
         throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
      } else {
         return (KProperty)super.getReflected();
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof PropertyReference) {
         PropertyReference that = (PropertyReference)other;
         return this.getOwner().equals(that.getOwner()) && this.getName().equals(that.getName()) && this.getSignature().equals(that.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), that.getBoundReceiver());
      } else if (other instanceof KProperty) {
         // A KProperty that is not a PropertyReference decides equality against this reference's
         // computed form.
         return other.equals(this.compute());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The bound receiver is left out of the hash; references that are equal still hash alike,
      // because equals also compares owner, name and signature.
      int ownerHash = this.getOwner().hashCode();
      int nameHash = this.getName().hashCode();
      return ((ownerHash * 31 + nameHash) * 31 + this.getSignature().hashCode());
   }

   @Override
   public final String toString() {
      KCallable reflected = this.compute();
      if (reflected != this) {
         return reflected.toString();
      } else {
         return "property " + this.getName() + " (Kotlin reflection is not available)";
      }
   }
}
