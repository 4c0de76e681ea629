/*
 * Rebuilds a GetPhoneNumberHintIntentRequest from a Parcel. Its only value is the int in field 1,
 * found by the low 16 bits of each header read before the position reaches end. Other ids go to z,
 * and without field 1 the request is built with 0.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetPhoneNumberHintIntentRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.A(parcel);
      int i = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         switch (fieldId) {
            case 1:
               i = SafeParcelReader.u(parcel, header);
               break;
            default:
               SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.m(parcel, end);
      return new GetPhoneNumberHintIntentRequest(i);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GetPhoneNumberHintIntentRequest[size];
   }
}
