/*
 * Rebuilds an AuthorizationResult from a Parcel. A loop reads header ints until the position
 * reaches end and picks fields 1 to 6 by each header's low 16 bits. The six values go to the
 * constructor in that id order: three strings, a list, then a GoogleSignInAccount and a
 * PendingIntent, each read with that type's CREATOR. Ids outside 1 to 6 go to z.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      String str = null;
      String str1 = null;
      String str2 = null;
      // Any of the six fields missing from the parcel stays null in the result.
      ArrayList list = null;
      GoogleSignInAccount account = null;
      PendingIntent pendingIntent = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits of the header choose the case, and a second header with the same
         // id replaces the first value.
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
               list = SafeParcelReader.j(parcel, header);
               break;
            case 5:
               account = (GoogleSignInAccount)SafeParcelReader.g(parcel, header, GoogleSignInAccount.CREATOR);
               break;
            case 6:
               pendingIntent = (PendingIntent)SafeParcelReader.g(parcel, header, PendingIntent.CREATOR);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new AuthorizationResult(str, str1, str2, list, account, pendingIntent);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed array of the given size, with all entries null.
      return new AuthorizationResult[size];
   }
}
