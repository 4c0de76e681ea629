/*
 * Holds the location part of a chat message: the owning messageId, a latitude and longitude pair,
 * and a map URL string. Like the other message models, it parcels through one string in each
 * direction using PayByBalanceCallback.d().
 */
package com.talvotra.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.PayByBalanceCallback;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class LocationChatMessage implements Parcelable {
  public String messageId;
  /**
   * Coordinates are primitive doubles that default to 0.0. An instance whose setters were never
   * called therefore reports 0, 0 rather than an absent position.
   */
  public double latitude;
  public double longitude;
  public String mapLocationUrl;

  public LocationChatMessage() {}

  public String getMessageId() {
    return messageId;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getMapLocationUrl() {
    return mapLocationUrl;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setMapLocationUrl(String mapLocationUrl) {
    this.mapLocationUrl = mapLocationUrl;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(PayByBalanceCallback.d().j(this));
  }

  public static final Parcelable.Creator<LocationChatMessage> CREATOR =
      new Creator<LocationChatMessage>() {
        @Override
        public LocationChatMessage createFromParcel(Parcel parcel) {
          // Must read exactly the single string that writeToParcel wrote, and hands it with
          // LocationChatMessage.class to PayByBalanceCallback.d().b.
          return PayByBalanceCallback.d().b(LocationChatMessage.class, parcel.readString());
        }

        @Override
        public LocationChatMessage[] newArray(int i) {
          return new LocationChatMessage[i];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }
}
