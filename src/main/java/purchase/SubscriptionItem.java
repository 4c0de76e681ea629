/*
 * Immutable value holder for one subscription entry and its offer data. Equality, hash code and
 * text form all cover the same seven fields, so items with equal values compare and hash alike.
 */
package purchase;

import my.beeline.hub.coredata.models.OfferData;

public final class SubscriptionItem {
   public final String name;
   public final String soc;
   public final String description;
   public final String price;
   public final boolean isConnected;
   public final boolean isExtraPackage;
   public final OfferData offerData;

   /**
    * The argument order differs from the field order: soc comes before name.
    */
   public SubscriptionItem(String soc, String name, String description, String price, boolean isConnected, boolean isExtraPackage, OfferData offerData) {
      this.soc = soc;
      this.name = name;
      this.description = description;
      this.price = price;
      this.isConnected = isConnected;
      this.isExtraPackage = isExtraPackage;
      this.offerData = offerData;
   }

   @Override
   public final boolean equals(Object value) {
      boolean equal;
      if (this == value) {
         equal = true;
      } else {
         equal = false;
         if (value instanceof SubscriptionItem) {
            value = (SubscriptionItem) value;
            equal = false;
            // Each of this item's fields is dereferenced, so a null field here throws
            // NullPointerException. A null field in the other item just makes the comparison
            // false.
            if (this.soc.equals(((SubscriptionItem) value).soc) && this.name.equals(((SubscriptionItem) value).name) && this.description.equals(((SubscriptionItem) value).description) && this.price.equals(((SubscriptionItem) value).price) && this.isConnected == ((SubscriptionItem) value).isConnected && this.isExtraPackage == ((SubscriptionItem) value).isExtraPackage && this.offerData.equals(((SubscriptionItem) value).offerData)) {
               equal = true;
            }
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int isConnected;
      if (this.isConnected) {
         // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
         isConnected = 1231;
      } else {
         isConnected = 1237;
      }

      int isExtraPackage;
      if (this.isExtraPackage) {
         isExtraPackage = 1231;
      } else {
         isExtraPackage = 1237;
      }

      // Fields are folded in with the multiplier 31 in a fixed order, and offerData is added after
      // the last multiplication. Any field added to equals must be added here too.
      int result = (((((this.soc.hashCode() * 31 + this.name.hashCode()) * 31 + this.description.hashCode()) * 31 + this.price.hashCode()) * 31 + isConnected) * 31 + isExtraPackage) * 31;
      return this.offerData.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "SubscriptionItem(soc=" + this.soc + ", name=" + this.name + ", description=" + this.description + ", price=" + this.price + ", isConnected=" + this.isConnected + ", isExtraPackage=" + this.isExtraPackage + ", offerData=" + this.offerData + ")";
   }
}
