/*
 * Rebuilds a BeginSignInResult holding a single PendingIntent, reading headers from the Parcel
 * until the position reaches end. Only field id 1, taken from the header's low 16 bits, is kept,
 * and every other id goes to z. A parcel without field 1 yields a result whose PendingIntent is
 * null.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator implements Parcelable.Creator {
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
      return new BeginSignInResult(pendingIntent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BeginSignInResult[size];
   }
}
