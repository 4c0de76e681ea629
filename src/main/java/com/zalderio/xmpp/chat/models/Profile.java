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

  /**
   * Not written to the parcel on its own, because writeToParcel serializes the whole object as one
   * string.
   */
  public String image;

  public String status;

  public String phoneNumber;

  public String timezone;

  /** Instantiates a new profile. */
  public Profile() {}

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
    // One string holds all the fields, so createFromParcel must call readString exactly once to
    // stay in step.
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
          // Rebuilds the profile from the single string written by writeToParcel, using the
          // Profile class literal to pick the type.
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
}
