/*
 * Rebuilds a SignInCredential from a Parcel: seven strings, a Uri in field 5 and a
 * PublicKeyCredential in field 9, the last two read with their own CREATOR. The low 16 bits of
 * each header pick the field until the position reaches end, and ids outside 1 to 9 go to z.
 */
package auth.identity.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      String str = null;
      String str1 = null;
      String str2 = null;
      String str3 = null;
      // Field 5 sits between the fourth and fifth string, and the constructor takes it in that
      // same slot.
      Uri uri = null;
      String str4 = null;
      String str5 = null;
      String str6 = null;
      // Every field defaults to null, so a parcel with no field 9 gives a credential without a
      // PublicKeyCredential.
      PublicKeyCredential credential = null;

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
            case 3:
               str2 = SafeParcelReader.h(parcel, header);
               break;
            case 4:
               str3 = SafeParcelReader.h(parcel, header);
               break;
            case 5:
               uri = (Uri)SafeParcelReader.g(parcel, header, Uri.CREATOR);
               break;
            case 6:
               str4 = SafeParcelReader.h(parcel, header);
               break;
            case 7:
               str5 = SafeParcelReader.h(parcel, header);
               break;
            case 8:
               str6 = SafeParcelReader.h(parcel, header);
               break;
            case 9:
               credential = (PublicKeyCredential)SafeParcelReader.g(parcel, header, PublicKeyCredential.CREATOR);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      // Argument order matches ids 1 to 9, so adding a field means a case above and a matching
      // slot here.
      return new SignInCredential(str, str1, str2, str3, uri, str4, str5, str6, credential);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInCredential[size];
   }
}
