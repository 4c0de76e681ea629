/*
 * Carries a shared contact inside a chat message: the contact's jid, name, phone numbers and a
 * list of Boolean flags, alongside the owning messageId. It parcels itself like ChatMessage does,
 * writing one string from PayByBalanceCallback.d().j(this) and reading it back through
 * PayByBalanceCallback.d().b.
 */
package com.talvotra.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.PayByBalanceCallback;

import java.util.List;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class ContactChatMessage implements Parcelable {

  public String messageId;

  public String contactJid;

  public String contactName;

  /**
   * The two lists are set independently; nothing here checks that contactPhoneNumbers and
   * isChatAppUser have the same length or order.
   */
  public List<String> contactPhoneNumbers;

  public List<Boolean> isChatAppUser;

  public ContactChatMessage() {}

  public String getMessageId() {
    return messageId;
  }

  public String getContactJid() {
    return contactJid;
  }

  public String getContactName() {
    return contactName;
  }

  public List<String> getContactPhoneNumbers() {
    return contactPhoneNumbers;
  }

  public List<Boolean> getIsChatAppUser() {
    return isChatAppUser;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setContactJid(String contactJid) {
    this.contactJid = contactJid;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  /**
   * Stores the caller's list reference without copying it, so later edits to that list show
   * through getContactPhoneNumbers().
   */
  public void setContactPhoneNumbers(List<String> contactPhoneNumbers) {
    this.contactPhoneNumbers = contactPhoneNumbers;
  }

  public void setIsChatAppUser(List<Boolean> isChatAppUser) {
    this.isChatAppUser = isChatAppUser;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(PayByBalanceCallback.d().j(this));
  }

  public static final Parcelable.Creator<ContactChatMessage> CREATOR =
      new Creator<ContactChatMessage>() {
        @Override
        public ContactChatMessage createFromParcel(Parcel parcel) {
          return PayByBalanceCallback.d().b(ContactChatMessage.class, parcel.readString());
        }

        @Override
        public ContactChatMessage[] newArray(int i) {
          return new ContactChatMessage[i];
        }
      };

  @Override
  public int describeContents() {
    // Returns 0 because only a string is written, with no file descriptors.
    return 0;
  }
}
