/*
 * Wraps a Java class as a declaration container whose equality, hash and text all come from that
 * class alone.
 */
package kotlin.jvm.internal;

public final class ClassBasedContainer implements ClassBasedDeclarationContainer {
   public final Class<?> jClass;

   /**
    * moduleName is accepted but not stored, so two containers for one class are equal whatever
    * module they name.
    */
   public ClassBasedContainer(Class<?> jClass, String moduleName) {
      this.jClass = jClass;
   }

   @Override
   public final Class<?> getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ClassBasedContainer && Intrinsics.areEqual(this.jClass, ((ClassBasedContainer)other).jClass);
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass + " (Kotlin reflection is not available)";
   }
}
