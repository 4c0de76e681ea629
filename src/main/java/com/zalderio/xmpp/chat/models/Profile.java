/*
 * Holds a user or group profile. It has identity fields such as jid, name, email, image and
 * status; group details such as type, category, coordinates and creation time; and several privacy
 * flag strings. The fields are public, so they can be set directly; only name, nickName,
 * mobileNumber and email also have setters. It parcels as one string via
 * PayByBalanceCallback.d().j(this) and is rebuilt from that string by PayByBalanceCallback.d().b.
 */
package com.zalderio.xmpp.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.PayByBalanceCallback;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class Profile implements Parcelable {

  /** The jid. */
  public String jid;

  /** The name. */
  public String name;

  /** The email. */
  public String email;

  public String image;

  public String status;

  /**
   * Unlike mobileNumber, phoneNumber and timezone have no getter, so outside code reads them only
   * through the public fields.
   */
  public String phoneNumber;

  public String timezone;

  public String nickName;
  public String mobileNumber;
  public String groupType;
  /**
   * Group coordinates are kept as strings, unlike the double latitude and longitude of
   * LocationChatMessage; no parsing is done here.
   */
  public String groupLatitude;
  public String groupLongitude;
  public String groupCategory;
  public String createdAt;
  public String imagePrivacyFlag;
  public String statusPrivacyFlag;
  public String lastSeenPrivacyFlag;
  public String mobileNumberPrivacyFlag;

  /** Instantiates a new profile. */
  public Profile() {}

  public void setName(String name) {
    this.name = name;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Describe contents.
   *
   * @return the int
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Write to parcel.
   *
   * @param dest the dest
   * @param flags the flags
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(PayByBalanceCallback.d().j(this));
  }

  /** The Constant CREATOR. */
  public static final Parcelable.Creator<Profile> CREATOR =
      new Parcelable.Creator<Profile>() {

        /**
         * Create from parcel.
         *
         * @param source the source
         * @return the profile
         */
        @Override
        public Profile createFromParcel(Parcel source) {
          // Reads back exactly the one string that writeToParcel wrote and rebuilds a Profile from
          // it.
          return PayByBalanceCallback.d().b(Profile.class, source.readString());
        }

        /**
         * New array.
         *
         * @param size the size
         * @return the profile[]
         */
        @Override
        public Profile[] newArray(int size) {
          return new Profile[size];
        }
      };

  public String getJid() {
    return jid;
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

  public String getImage() {
    return image;
  }

  public String getStatus() {
    return status;
  }

  public String getNickName() {
    return nickName;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getGroupType() {
    return groupType;
  }

  public String getGroupLatitude() {
    return groupLatitude;
  }

  public String getGroupLongitude() {
    return groupLongitude;
  }

  public String getGroupCategory() {
    return groupCategory;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getImagePrivacyFlag() {
    return imagePrivacyFlag;
  }

  public String getStatusPrivacyFlag() {
    return statusPrivacyFlag;
  }

  public String getLastSeenPrivacyFlag() {
    return lastSeenPrivacyFlag;
  }

  /**
   * The getter's name is spelled with a capital U, while the field it returns is
   * mobileNumberPrivacyFlag; callers must use the getter's spelling.
   */
  public String getMobileNUmberPrivacyFlag() {
    return mobileNumberPrivacyFlag;
  }
}
