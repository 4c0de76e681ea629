/*
 * Rebuilds a zzm object from a Parcel read through SafeParcelReader. The loop reads one header at
 * a time up to an end position, keeps up to fourteen strings by field id, and copies them into a
 * new zzm once the loop ends. newArray only sizes an array of the same type.
 */
package app.barcode.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;

public final class BarcodeParcelCreator implements Parcelable.Creator
{

    public final Object createFromParcel(Parcel parcel)
    {
        // header holds the current field's header int; end is the position returned by A, and the
        // loop stops when the parcel's read position reaches it.
        int header, end;
        end = SafeParcelReader.A(parcel);
        // Each string stays null unless its field id appears, so absent fields reach the result as
        // null.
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
        String field14 = null;
        String field15 = null;
        while (parcel.dataPosition() < end)
        {
            header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header for the case match. For
            // example, a header of 0x00200003 selects case 3 and fills field3. A repeated id
            // overwrites the earlier string.
            switch ((char)header)
            {
            // Ids 0, 1 and anything above 15 are passed to z together with the header rather than
            // stored.
            default:
                SafeParcelReader.z(parcel, header);
                break;

            case 2: // '\002'
                field2 = SafeParcelReader.createString(parcel, header);
                break;

            case 3: // '\003'
                field3 = SafeParcelReader.createString(parcel, header);
                break;

            case 4: // '\004'
                field4 = SafeParcelReader.createString(parcel, header);
                break;

            case 5: // '\005'
                field5 = SafeParcelReader.createString(parcel, header);
                break;

            case 6: // '\006'
                field6 = SafeParcelReader.createString(parcel, header);
                break;

            case 7: // '\007'
                field7 = SafeParcelReader.createString(parcel, header);
                break;

            case 8: // '\b'
                field8 = SafeParcelReader.createString(parcel, header);
                break;

            case 9: // '\t'
                field9 = SafeParcelReader.createString(parcel, header);
                break;

            case 10: // '\n'
                field10 = SafeParcelReader.createString(parcel, header);
                break;

            case 11: // '\013'
                field11 = SafeParcelReader.createString(parcel, header);
                break;

            case 12: // '\f'
                field12 = SafeParcelReader.createString(parcel, header);
                break;

            case 13: // '\r'
                field13 = SafeParcelReader.createString(parcel, header);
                break;

            case 14: // '\016'
                field14 = SafeParcelReader.createString(parcel, header);
                break;

            case 15: // '\017'
                field15 = SafeParcelReader.createString(parcel, header);
                break;
            }
        }

        SafeParcelReader.m(parcel, end);
        // Values are copied in id order, field2 through field15, onto the result's fields a
        // through n.
        zzm result = new zzm(0);
        result.a = field2;
        result.b = field3;
        result.c = field4;
        result.d = field5;
        result.e = field6;
        result.f = field7;
        result.g = field8;
        result.h = field9;
        result.i = field10;
        result.j = field11;
        result.k = field12;
        result.l = field13;
        result.m = field14;
        result.n = field15;
        return result;
    }

    public final Object[] newArray(int i)
    {
        return new zzm[i];
    }

}
