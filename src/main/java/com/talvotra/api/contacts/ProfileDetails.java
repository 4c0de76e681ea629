package com.talvotra.api.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.FlyUtils;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class ProfileDetails implements Parcelable {

  public String jid;

  public String status;

  public String name;

  public String email;

  public String image;

  /**
   * The boolean flags default to false, and they cross the parcel inside the same single string as
   * the text fields.
   */
  public boolean isOnline;

  public boolean isMuted;

  public boolean isBlocked;

  public boolean isAdmin;

  public boolean isActive;

  public boolean isVerified;

  public String nickName;

  public String mobileNumber;

  public String imagePrivacyFlag;

  public String lastSeenPrivacyFlag;

  public String mobileNUmberPrivacyFlag;

  public String contactType;

  public String groupCreatedTime;

  public boolean muted;

  public boolean blocked;

  public boolean blockedMe;

  public boolean adminBlocked;

  public boolean groupProfile;

  public boolean itSavedContact;

  public boolean groupInOfflineMode;

  /** Instantiates a new profile. */
  public ProfileDetails() {
  }

  public void setJid(String jid) {
    this.jid = jid;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  public void setLastSeenPrivacyFlag(String lastSeenPrivacyFlag) {
    this.lastSeenPrivacyFlag = lastSeenPrivacyFlag;
  }

  public void setMobileNUmberPrivacyFlag(String mobileNUmberPrivacyFlag) {
    this.mobileNUmberPrivacyFlag = mobileNUmberPrivacyFlag;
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
    // The whole object goes out as one string, so new fields are carried without editing this
    // method.
    dest.writeString(FlyUtils.getGSONInstance().toJson(this));
  }

  /** The Constant CREATOR. */
  public static final Creator<ProfileDetails> CREATOR =
      new Creator<ProfileDetails>() {

        /**
         * Create from parcel.
         *
         * @param source the source
         * @return the profile
         */
        @Override
        public ProfileDetails createFromParcel(Parcel source) {
          // Reads the one string that writeToParcel wrote and passes the ProfileDetails class to
          // pick the result type.
          return FlyUtils.getGSONInstance().fromJson(source.readString(), ProfileDetails.class);
        }

        /**
         * New array.
         *
         * @param size the size
         * @return the profile[]
         */
        @Override
        public ProfileDetails[] newArray(int size) {
          return new ProfileDetails[size];
        }
      };
}
