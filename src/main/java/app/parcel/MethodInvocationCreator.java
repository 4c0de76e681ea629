/*
 * Rebuilds a MethodInvocation from a parcel by reading tagged int, long and String fields up to
 * the end position. It then calls the constructor with the values in field-number order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String value;
        int end = SafeParcelReader.A(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        int i2 = 0;
        int i3 = 0;
        // Field 9 starts at -1 while the other ints start at 0, so a parcel without field 9 passes
        // -1 as the last constructor argument.
        int i4 = -1;
        int i5 = 0;
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The labels '\b' and '\t' are field numbers 8 and 9. Cases 6 and 7 end with break,
            // which leaves only the switch, so they return to the loop just like the continue
            // cases.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.u(parcel, readInt);
                    continue;
                case 2:
                    i3 = SafeParcelReader.u(parcel, readInt);
                    continue;
                case 3:
                    i2 = SafeParcelReader.u(parcel, readInt);
                    continue;
                case 4:
                    j = SafeParcelReader.w(parcel, readInt);
                    continue;
                case 5:
                    j2 = SafeParcelReader.w(parcel, readInt);
                    continue;
                case 6:
                    value = SafeParcelReader.h(parcel, readInt);
                    str = value;
                    break;
                case 7:
                    value = SafeParcelReader.h(parcel, readInt);
                    str2 = value;
                    break;
                case '\b':
                    i5 = SafeParcelReader.u(parcel, readInt);
                    continue;
                case '\t':
                    i4 = SafeParcelReader.u(parcel, readInt);
                    continue;
                // Any field number from 10 up, or 0, is passed to z with its header, and the loop
                // goes on to the next header.
                default:
                    SafeParcelReader.z(parcel, readInt);
                    continue;
            }
        }
        SafeParcelReader.m(parcel, end);
        // Field 2 is held in i3 and field 3 in i2, and the constructor takes i, i3, i2, so the
        // arguments follow field numbers 1, 2, 3. In the same way i5 then i4 are fields 8 and 9.
        return new MethodInvocation(i, i3, i2, j, j2, str, str2, i5, i4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
