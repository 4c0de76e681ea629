/*
 * Rebuilds a zat from a parcel by reading int fields 1 and 3 and parcelable fields 2 and 4 up to
 * the end position.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        // The Account and the sign-in account stay null when field 2 or field 4 is missing, and
        // both ints stay 0.
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of each header as the field number. Any number
            // other than 1 to 4 is passed to z with its header.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.u(parcel, readInt);
            } else if (c == 2) {
                account = SafeParcelReader.g(parcel, readInt, Account.CREATOR);
            } else if (c == 3) {
                i2 = SafeParcelReader.u(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                googleSignInAccount = SafeParcelReader.g(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, end);
        // The constructor takes fields 1, 2, 3 and 4 in order, matching i, account, i2 and
        // googleSignInAccount.
        return new zat(i, account, i2, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
