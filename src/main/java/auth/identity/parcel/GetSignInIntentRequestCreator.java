/*
 * Rebuilds a GetSignInIntentRequest from a Parcel: four strings from fields 1 to 4, a boolean from
 * 5 and an int from 6. Fields are picked by the low 16 bits of each header until the position
 * reaches end. The values go to the constructor in field-id order, and ids outside 1 to 6 go to z.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      String s = null;
      String s2 = null;
      String s3 = null;
      String s4 = null;
      // Missing fields default to null, false and 0, and the constructor receives these defaults
      // unchanged.
      boolean z = false;
      int i = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               s = SafeParcelReader.h(parcel, header);
               break;
            case 2:
               s2 = SafeParcelReader.h(parcel, header);
               break;
            case 3:
               s3 = SafeParcelReader.h(parcel, header);
               break;
            case 4:
               s4 = SafeParcelReader.h(parcel, header);
               break;
            case 5:
               z = SafeParcelReader.n(parcel, header);
               break;
            case 6:
               i = SafeParcelReader.u(parcel, header);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new GetSignInIntentRequest(s, s2, s3, s4, z, i);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GetSignInIntentRequest[size];
   }
}
