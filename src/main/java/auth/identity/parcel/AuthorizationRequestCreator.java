/*
 * Rebuilds an AuthorizationRequest from a Parcel by reading tagged fields until the read position
 * reaches end, then passing the collected values to the constructor. Each field starts with a
 * header int whose low 16 bits pick the field. Ids 1 through 10 fill locals, and any other id is
 * handed to z with the same header.
 */
package auth.identity.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the position the while loop reads up to.
      int end = SafeParcelReader.A(parcel);
      ArrayList scopes = null;
      String str = null;
      Account account = null;
      String str1 = null;
      String str2 = null;
      Bundle bundle = null;
      // Fields absent from the parcel keep these defaults: null for the object values and false
      // for the four flags.
      boolean firstValue = false;
      boolean secondValue = false;
      boolean thirdValue = false;
      boolean fourthValue = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps only the low 16 bits, so a header of 0x00100003 selects case 3. A
         // repeated id overwrites the earlier value.
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               scopes = SafeParcelReader.l(parcel, header, Scope.CREATOR);
               break;
            case 2:
               str = SafeParcelReader.h(parcel, header);
               break;
            case 3:
               firstValue = SafeParcelReader.n(parcel, header);
               break;
            case 4:
               secondValue = SafeParcelReader.n(parcel, header);
               break;
            case 5:
               account = (Account)SafeParcelReader.g(parcel, header, Account.CREATOR);
               break;
            case 6:
               str1 = SafeParcelReader.h(parcel, header);
               break;
            case 7:
               str2 = SafeParcelReader.h(parcel, header);
               break;
            case 8:
               thirdValue = SafeParcelReader.n(parcel, header);
               break;
            case 9:
               bundle = SafeParcelReader.b(parcel, header);
               break;
            case 10:
               fourthValue = SafeParcelReader.n(parcel, header);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      // Called once the loop has stopped, with the same end.
      SafeParcelReader.m(parcel, end);
      // Arguments follow field-id order 1 to 10, so a new field needs both its own case above and
      // its slot in this call.
      return new AuthorizationRequest(scopes, str, firstValue, secondValue, account, str1, str2, thirdValue, bundle, fourthValue);
   }

   @Override
   public final Object[] newArray(int size) {
      // The runtime type AuthorizationRequest[] lets callers cast the Object[] result to the
      // element type; every entry starts null.
      return new AuthorizationRequest[size];
   }
}
