/*
 * Holds parsed text parts (type, title, body, footer, summary) and two points. Point getters fall
 * back to Point.getDefaultInstance() when unset. Unlike the other messages it has no memo byte: q
 * reports a constant 1, ignores the store request, and returns null for unknown selectors. A
 * default instance is built at class load and given to x0_2.i.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ParsedInfo extends x0_2 implements Y0_2 {
private static final ParsedInfo defaultInstance;
private int bitField0;
private String footer;
private Point primaryPoint;
private String body;
private String summary;
private String title;
private String type;
private Point secondaryPoint;

public final String getSummary() {
return this.summary;
}

public final String getType() {
return this.type;
}

public final Point getPrimaryPoint() {
Point point = this.primaryPoint;
// Returns the shared default Point when unset, so callers never receive null.
return point == null ? Point.getDefaultInstance() : point;
}

public final Point getSecondaryPoint() {
Point point = this.secondaryPoint;
return point == null ? Point.getDefaultInstance() : point;
}

public final String getTitle() {
return this.title;
}

public final String getBody() {
return this.body;
}

public final String getFooter() {
return this.footer;
}

static {
ParsedInfo parsedInfo = new ParsedInfo();
defaultInstance = parsedInfo;
x0_2.i(ParsedInfo.class, parsedInfo);
}

public static ParsedInfo getDefaultInstance() {
return defaultInstance;
}

/**
 * The two Point fields stay null; only their getters substitute the default.
 */
public ParsedInfo() {
this.type = "";
this.title = "";
this.body = "";
this.footer = "";
this.summary = "";
}

public final Object q(int i, x0_2 message) {
// Cases 1 and 2 never read message: 1 always answers byte 1, 2 stores nothing, and unmatched i
// returns null instead of sharing case 1.
switch (i - 1) {
case 0:
return (byte) 1;
case 1:
return null;
case 2:
Object[] objArr = {"", "", "", "", "", "", "", ""};
ParsedInfo parsedInfo = defaultInstance;
return new h1_2(parsedInfo, "", objArr);
case 3:
return new ParsedInfo();
case 4:
return new ParsedInfoBuilder(defaultInstance);
case 5:
return defaultInstance;
default:
return null;
}
}
}
