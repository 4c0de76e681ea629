package com.zalderio.xmpp.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.zalderio.flycommons.PayByBalanceCallback;

/**
 * it's a parcelable helper class to handle solve the parcelable messages.
 *
 */
public class CreateGroupModel implements Parcelable {

    private String groupId;
    private String groupName;
    private String groupProfileImage;
    private List<String> groupMembers;

    /**
     * Kept for the Parcelable contract and for the reader that rebuilds this class from the string
     * written by writeToParcel.
     */
    public CreateGroupModel() {

        //need this empty constructor for parcelable implementation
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
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The whole object goes into the parcel as one string, so createFromParcel must read
        // exactly one string back with the same serializer.
        dest.writeString(PayByBalanceCallback.d().j(this));
    }

    /**
     * The Constant CREATOR.
     */
    public static final Parcelable.Creator<CreateGroupModel> CREATOR = new Parcelable.Creator<CreateGroupModel>() {

        /**
         * Create from parcel.
         *
         * @param source the source
         * @return the create group model
         */
        @Override
        public CreateGroupModel createFromParcel(Parcel source) {
            // The class literal passed here picks the type that the single string from
            // writeToParcel is turned back into.
            return PayByBalanceCallback.d().b(CreateGroupModel.class, source.readString());
        }

        /**
         * New array.
         *
         * @param size the size
         * @return the create group model[]
         */
        @Override
        public CreateGroupModel[] newArray(int size) {
            return new CreateGroupModel[size];
        }

    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupProfileImage() {
        return groupProfileImage;
    }

    public void setGroupProfileImage(String groupProfileImage) {
        this.groupProfileImage = groupProfileImage;
    }

    public List<String> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<String> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
