/*
 * Holds an email address and a subject behind plain getters. A shared default instance is created
 * at class load and passed to x0_2.i. q dispatches on i from 1 to 6 the same way BarcodeDetail.q
 * does, and uses a table with no verifier.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class BarcodeEmail extends x0_2 implements Y0_2 {
private static final BarcodeEmail defaultInstance;
private int bitField0;
private String address;
private String subject;
private byte memoizedIsInitialized;

public final String getAddress() {
return this.address;
}

public final String getSubject() {
return this.subject;
}

static {
BarcodeEmail barcodeEmail = new BarcodeEmail();
defaultInstance = barcodeEmail;
x0_2.i(BarcodeEmail.class, barcodeEmail);
}

public static BarcodeEmail getDefaultInstance() {
return defaultInstance;
}

/**
 * Both strings start empty, so the getters of a fresh instance return "" rather than null.
 */
public BarcodeEmail() {
this.memoizedIsInitialized = (byte) 2;
this.address = "";
this.subject = "";
}

public final Object q(int i, x0_2 message) {
switch (i - 1) {
case 0:
return Byte.valueOf(this.memoizedIsInitialized);
case 1:
// Any i outside 1 to 6 falls into this branch as well, so a bad selector overwrites the memo byte
// instead of failing.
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
Object[] objArr = {"", "", ""};
BarcodeEmail barcodeEmail = defaultInstance;
return new h1_2(barcodeEmail, "", objArr);
case 3:
return new BarcodeEmail();
case 4:
return new BarcodeEmailBuilder(defaultInstance);
case 5:
return defaultInstance;
}
}
}
