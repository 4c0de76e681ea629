/*
 * Immutable value holding OpenGL and EGL version and extension strings, with equality and hashing
 * over all four. equals compares through DeviceInfo accessors, so any DeviceInfo reporting the
 * same four strings counts as equal. The nested Builder only carries the same four values as
 * mutable fields.
 */
package app.services5;

public final class GraphicDeviceInfo extends DeviceInfo {
   public final String eglExtensions;
   public final String eglVersion;
   public final String glExtensions;
   public final String glVersion;

   /**
    * Nothing is null-checked here, yet equals and hashCode dereference every field, so all four
    * must be non-null.
    */
   public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
      this.glVersion = glVersion;
      this.eglVersion = eglVersion;
      this.glExtensions = glExtensions;
      this.eglExtensions = eglExtensions;
   }

   public String eglExtensions() {
      return this.eglExtensions;
   }

   public String eglVersion() {
      return this.eglVersion;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         boolean result;
         if (o instanceof DeviceInfo) {
            DeviceInfo other = (DeviceInfo)o;
            if (this.glVersion.equals(other.glVersion()) && this.eglVersion.equals(other.eglVersion()) && this.glExtensions.equals(other.glExtensions()) && this.eglExtensions.equals(other.eglExtensions())) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   public String glExtensions() {
      return this.glExtensions;
   }

   public String glVersion() {
      return this.glVersion;
   }

   public int hashCode() {
      // Folds each field's hash in order: start with glVersion's hash XOR 1000003, then for each
      // later field multiply by 1000003 and XOR in its hash, with int overflow wrapping.
      return (((this.glVersion.hashCode() ^ 1000003) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
   }

   public String toString() {
      // With values a, b, c, d this yields GraphicDeviceInfo{glVersion=a, eglVersion=b,
      // glExtensions=c, eglExtensions=d}.
      StringBuilder builder = new StringBuilder();
      builder.append("GraphicDeviceInfo{glVersion=");
      builder.append(this.glVersion);
      builder.append(", eglVersion=");
      builder.append(this.eglVersion);
      builder.append(", glExtensions=");
      builder.append(this.glExtensions);
      builder.append(", eglExtensions=");
      builder.append(this.eglExtensions);
      builder.append("}");
      return builder.toString();
   }

   public static final class Builder extends DeviceInfo.Builder {
      public String glVersion;
      public String eglVersion;
      public String glExtensions;
      public String eglExtensions;
   }
}
