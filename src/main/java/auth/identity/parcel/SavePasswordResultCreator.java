/*
 * Rebuilds a SavePasswordResult holding one PendingIntent, reading headers from the Parcel until
 * the position reaches end. Only id 1 in a header's low 16 bits is read, using
 * PendingIntent.CREATOR, and every other id goes to z. Without field 1 the result carries a null
 * PendingIntent.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      PendingIntent pendingIntent = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               pendingIntent = (PendingIntent)SafeParcelReader.g(parcel, header, PendingIntent.CREATOR);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new SavePasswordResult(pendingIntent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavePasswordResult[size];
   }
}
