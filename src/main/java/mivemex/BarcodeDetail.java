/*
 * Holds a barcode detail made of a title, a content string and a stored int that getKind reads
 * back as a value from 1 to 5. One default instance is built when the class loads and is handed to
 * x0_2.i. Everything else goes through q, which returns the memo byte, a new instance, a builder
 * over the default, the default itself, or an h1_2 built from the default and a table.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class BarcodeDetail extends x0_2 implements Y0_2 {
private static final BarcodeDetail defaultInstance;
private int bitField0;
private boolean flag1_PLACE_HOLDER;
private int keyEmphasis;
/**
 * Set to 2 by the constructor; only q's fallback branch overwrites it, with 0 or 1.
 */
private byte memoizedIsInitialized;
private String title;
private String content;

public final String getDescription() {
return this.content;
}

public final String getTitle() {
return this.title;
}

// Maps the stored value 0..4 to 1..5; anything else counts as 1.
public final int getKind() {
int keyEmphasis = this.keyEmphasis;
int kind;
if (keyEmphasis == 0) {
kind = 1;
} else if (keyEmphasis == 1) {
kind = 2;
} else if (keyEmphasis == 2) {
kind = 3;
} else if (keyEmphasis == 3) {
kind = 4;
} else if (keyEmphasis == 4) {
kind = 5;
} else {
kind = 0;
}
// A kind of 0 comes only from the else branch, so a stored 0 and a stored 9 both come out as 1.
return kind == 0 ? 1 : kind;
}

static {
BarcodeDetail techno = new BarcodeDetail();
defaultInstance = techno;
x0_2.i(BarcodeDetail.class, techno);
}

public static BarcodeDetail getDefaultInstance() {
return defaultInstance;
}

public BarcodeDetail() {
memoizedIsInitialized = 2;
title = "";
content = "";
}

public final Object q(int i, x0_2 message) {
// q expects i from 1: 1 reads the memo byte, 3 builds the h1_2, 4 makes a fresh instance, 5 a
// builder over the default, 6 returns the default, and 2 or any other value records whether
// message is non-null.
switch (i - 1) {
case 0:
return Byte.valueOf(memoizedIsInitialized);
case 1:
default:
byte b = message == null ? (byte) 0 : (byte) 1;
memoizedIsInitialized = b;
return null;
case 2:
// FiveValueVerifier is placed in this table and accepts 0 to 4, the same stored values getKind
// maps.
Object[] objArr = {"", "", "", FiveValueVerifier.INSTANCE, "", ""};
BarcodeDetail techno = defaultInstance;
return new h1_2(techno, "", objArr);
case 3:
return new BarcodeDetail();
case 4:
return new BarcodeDetailBuilder(defaultInstance);
case 5:
return defaultInstance;
}
}
}
