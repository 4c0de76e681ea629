/*
 * Holds one barcode result: raw bytes and text, format and type codes, a list of lines, and nested
 * messages for text, email, detail, person, phone, contact, geo, calendar and parsed data. Nested
 * getters never return null; when a field is unset they fall back to that type's default instance.
 * Format and type are passed through NetUtils and ComponentUtils helpers, and TypeVerifier and
 * FormatVerifier, which sit in q's table, accept the same codes. setLines may replace the lines
 * list before it writes.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.M_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;
import app.ui.NetUtils;
import app.utils.ComponentUtils;

public final class BarcodeResult extends x0_2 implements Y0_2 {
private static final BarcodeResult defaultInstance;
private int bitField0;
private int formatCode;
private PersonInfo person;
private PhoneInfo phone;
private BarcodeText textInfo;
private BarcodeEmail emailInfo;
private BarcodeDetail detailInfo;
private c0_2 rawBytes;
private String rawText;
private D0_2 lines;
private ParsedInfo parsedInfo;
private C0_2 extra;
private String errorMessage;
private ContactInfo contact;
private GeoPoint geo;
private M_2 calendar;
private boolean flag17;
private D0_2 items;
private c0_2 cachedBytes;
private ResultPoints points;
private double confidence;
private SourceMessage primary;
private int typeCode;
/**
 * Starts at 2; q with i = 2, or any unmatched i, sets it to 0 or 1 by whether message is null.
 */
private byte memoizedIsInitialized;

static {
BarcodeResult barcodeResult = new BarcodeResult();
defaultInstance = barcodeResult;
x0_2.i(BarcodeResult.class, barcodeResult);
}

public static BarcodeResult getDefaultInstance() {
return defaultInstance;
}

public BarcodeResult() {
// lines and items both start as this same g1_2.d object, which is why setLines checks d() and may
// swap the list before writing.
g1_2 emptyList = g1_2.d;
this.memoizedIsInitialized = (byte) 2;
this.rawBytes = c0_2.b;
this.rawText = "";
this.lines = emptyList;
this.extra = y0_2.d;
this.errorMessage = "";
this.items = emptyList;
this.flag17 = true;
// This must follow the rawBytes assignment, otherwise cachedBytes would stay null instead of
// sharing c0_2.b.
this.cachedBytes = this.rawBytes;
}

public final Object q(int i, x0_2 message) {
switch (i - 1) {
case 0:
return Byte.valueOf(this.memoizedIsInitialized);
case 1:
default:
byte b;
if (message == null) {
b = (byte) 0;
} else {
b = (byte) 1;
}
this.memoizedIsInitialized = b;
return null;
case 2:
Object[] objArr = {"", "", TypeVerifier.INSTANCE, "", "", "", FormatVerifier.INSTANCE, "", "", "", "", "", "", "", ResultLine.class, "", "", ResultLine.class, "", "", "", "", "", "", "", "", ""};
BarcodeResult barcodeResult = defaultInstance;
return new h1_2(barcodeResult, "", objArr);
case 3:
return new BarcodeResult();
case 4:
return new BarcodeResultBuilder(defaultInstance);
case 5:
return defaultInstance;
}
}

public final int getType() {
int mapIndexToCode = ComponentUtils.mapIndexToCode(this.typeCode);
// mapIndexToCode returning 0 is reported as 1, so the result is never 0; TypeVerifier accepts
// exactly the codes whose mapped value is not 0.
return mapIndexToCode == 0 ? 1 : mapIndexToCode;
}

public final BarcodeDetail getDetailInfo() {
BarcodeDetail barcodeDetail = this.detailInfo;
// The same null fallback is used by every nested getter below, so callers can chain calls without
// null checks.
return barcodeDetail == null ? BarcodeDetail.getDefaultInstance() : barcodeDetail;
}

public final BarcodeText getTextInfo() {
BarcodeText barcodeText = this.textInfo;
return barcodeText == null ? BarcodeText.getDefaultInstance() : barcodeText;
}

public final c0_2 getRawBytes() {
return this.rawBytes;
}

public final int getLinesCount() {
return this.lines.size();
}

public final BarcodeEmail getEmailInfo() {
BarcodeEmail barcodeEmail = this.emailInfo;
return barcodeEmail == null ? BarcodeEmail.getDefaultInstance() : barcodeEmail;
}

public final PersonInfo getPerson() {
PersonInfo personInfo = this.person;
return personInfo == null ? PersonInfo.getDefaultInstance() : personInfo;
}

public final PhoneInfo getPhone() {
PhoneInfo phoneInfo = this.phone;
return phoneInfo == null ? PhoneInfo.getDefaultInstance() : phoneInfo;
}

public final M_2 getCalendar() {
M_2 calendar = this.calendar;
// The calendar falls back to M_2.u() rather than a default instance of this package.
return calendar == null ? M_2.u() : calendar;
}

public final ParsedInfo getParsedInfo() {
ParsedInfo parsedInfo = this.parsedInfo;
return parsedInfo == null ? ParsedInfo.getDefaultInstance() : parsedInfo;
}

public final ContactInfo getContact() {
ContactInfo contactInfo = this.contact;
return contactInfo == null ? ContactInfo.getDefaultInstance() : contactInfo;
}

public final GeoPoint getGeo() {
GeoPoint geoPoint = this.geo;
return geoPoint == null ? GeoPoint.getDefaultInstance() : geoPoint;
}

public final D0_2 getLines() {
return this.lines;
}

public final String getRawText() {
return this.rawText;
}

/**
 * Each hasBit method tests one single-bit mask against bitField0; nothing in this class sets the
 * bits.
 */
public final boolean hasBit4096() {
return (this.bitField0 & 4096) != 0;
}

public final boolean hasBit32() {
return (this.bitField0 & 32) != 0;
}

public final boolean hasBit8192() {
return (this.bitField0 & 8192) != 0;
}

public final boolean hasBit64() {
return (this.bitField0 & 64) != 0;
}

public final boolean hasBit2048() {
return (this.bitField0 & 2048) != 0;
}

public final boolean hasBit128() {
return (this.bitField0 & 128) != 0;
}

public final boolean hasBit256() {
return (this.bitField0 & 256) != 0;
}

public final boolean hasBit1024() {
return (this.bitField0 & 1024) != 0;
}

public final boolean hasBit512() {
return (this.bitField0 & 512) != 0;
}

public final int getFormat() {
int incrementOrZero = NetUtils.incrementOrZero(this.formatCode);
// As with getType, a helper result of 0 becomes 1; FormatVerifier accepts exactly the codes for
// which incrementOrZero is not 0.
return incrementOrZero == 0 ? 1 : incrementOrZero;
}

/**
 * Writes resultLine at index i of the instance's lines list. When d() on the current list is
 * false, the list is first replaced by k(capacity), and the write then goes to the new list.
 */
public static void setLines(BarcodeResult barcodeResult, int i, ResultLine resultLine) {
BarcodeResult barcodeResult2;
D0_2 list = barcodeResult.lines;
if (!list.d()) {
int size = list.size();
// A list of size 0 asks for capacity 10, and a list of size 4 asks for 8.
int capacity = size == 0 ? 10 : size + size;
barcodeResult2 = barcodeResult;
barcodeResult2.lines = list.k(capacity);
} else {
barcodeResult2 = barcodeResult;
}
// The write reads barcodeResult2.lines again, so it reaches the replaced list, not the local one.
barcodeResult2.lines.set(i, resultLine);
}
}
