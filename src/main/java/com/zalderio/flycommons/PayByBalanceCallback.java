package com.zalderio.flycommons;

import com.google.gson.Gson;

/**
 * The SDK's shared JSON serializer: its parcelable models cross a parcel as one JSON string,
 * written with {@link #j} and read back with {@link #b}.
 */
public final class PayByBalanceCallback {

  private static final PayByBalanceCallback INSTANCE = new PayByBalanceCallback();

  private final Gson gson = new Gson();

  private PayByBalanceCallback() {}

  public static PayByBalanceCallback d() {
    return INSTANCE;
  }

  public String j(Object value) {
    return gson.toJson(value);
  }

  public <T> T b(Class<T> type, String json) {
    return gson.fromJson(json, type);
  }
}
