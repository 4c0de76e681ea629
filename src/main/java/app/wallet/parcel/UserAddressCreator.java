package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field15 = null;
        String field16 = null;
        boolean field14 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    field2 = SafeParcelReader.h(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.h(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.h(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.h(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.h(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.h(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.h(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.h(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.h(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.h(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.h(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.h(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.n(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.h(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.h(parcel, header);
                    break;
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.m(parcel, end);
        UserAddress userAddress = new UserAddress(0);
        userAddress.a = field2;
        userAddress.b = field3;
        userAddress.c = field4;
        userAddress.d = field5;
        userAddress.e = field6;
        userAddress.f = field7;
        userAddress.g = field8;
        userAddress.h = field9;
        userAddress.i = field10;
        userAddress.j = field11;
        userAddress.k = field12;
        userAddress.l = field13;
        userAddress.m = field14;
        userAddress.n = field15;
        userAddress.o = field16;
        return userAddress;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new UserAddress[size];
    }
}
