/*
 * Rebuilds a SignInPassword from a Parcel out of two strings, field 1 and field 2, picked by the
 * low 16 bits of each header until the position reaches end. Other ids go to z, and either string
 * stays null if its field is absent.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      String str = null;
      String str1 = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               str = SafeParcelReader.h(parcel, header);
               break;
            case 2:
               str1 = SafeParcelReader.h(parcel, header);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new SignInPassword(str, str1);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInPassword[size];
   }
}
