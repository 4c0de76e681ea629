/*
 * Rebuilds a SavePasswordRequest from a Parcel out of a SignInPassword from field 1 (read with
 * SignInPassword.CREATOR), a string from field 2 and an int from field 3. Fields are chosen by the
 * low 16 bits of each header until the position reaches end. Other ids go to z.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      SignInPassword s = null;
      String s2 = null;
      // The defaults null, null and 0 reach the constructor for any field the parcel lacks.
      int i = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               s = (SignInPassword)SafeParcelReader.g(parcel, header, SignInPassword.CREATOR);
               break;
            case 2:
               s2 = SafeParcelReader.h(parcel, header);
               break;
            case 3:
               i = SafeParcelReader.u(parcel, header);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new SavePasswordRequest(s, s2, i);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavePasswordRequest[size];
   }
}
