package com.zalderio.xmpp.chat.models;

/**
 * Holds one group entry as read from the server. Every field is a String, including
 * isAdminBlocked, so callers must compare text rather than test a boolean. Any field stays null
 * until its setter is called.
 */
public class GroupModel {
    /**
     * Group Id of Unique group.
     */
    private String groupId;

    /**
     * Group affiliation based on user affiliation.
     */
    private String groupAffiliation;

    /**
     * Group created Time based on user affiliation.
     */
    private String groupCreatedTime;

    /**
     * Indicate Group name of Unique group.
     */
    private String groupName;

    /**
     * Indicate Group image based on user affiliation.
     */
    private String groupImage;

    /**
     * Item id of the group.
     */
    private String groupItemId;

    /**
     * Indicate whether group Blocked by admin.
     */
    private String isAdminBlocked;


    public String getGroupAffiliation() {
        return groupAffiliation;
    }

    public String getGroupCreatedTime() {
        return groupCreatedTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public String getGroupItemId() {
        return groupItemId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the raw text of the flag, not a parsed boolean, and null if never set.
     */
    public String getIsAdminBlocked() {
        return isAdminBlocked;
    }

    public void setGroupAffiliation(String groupAffiliation) {
        this.groupAffiliation = groupAffiliation;
    }

    public void setGroupCreatedTime(String groupCreatedTime) {
        this.groupCreatedTime = groupCreatedTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public void setGroupItemId(String groupItemId) {
        this.groupItemId = groupItemId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsAdminBlocked(String isAdminBlocked) {
        this.isAdminBlocked = isAdminBlocked;
    }
}
