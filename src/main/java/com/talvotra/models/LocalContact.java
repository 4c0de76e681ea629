/*
 * Holds a contact's JID, display name and mobile number; the setters and the two-argument
 * constructor trim the name and number.
 */
package com.talvotra.models;

public class LocalContact {


    public String jid;

    private String mobileNumber;

    public String name;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public LocalContact(String jid, String nm, String mNumber) {
        this.jid = jid;
        name = nm;
        mobileNumber = mNumber;
    }

    /**
     * The three-argument constructor stores the number untrimmed, so trimming happens here on
     * read; the number must be non-null for either path.
     */
    public String getMobileNumber() {

        return mobileNumber.trim();
    }

    public void setmobileNumber(String mNumber) {
        mobileNumber = mNumber.trim();
    }

    public void setname(String nm) {
        name = nm.trim();
    }

    public String getname() {
        return name;
    }

    public LocalContact(String nm, String mNumber) {
        name = nm.trim();
        mobileNumber = mNumber.trim();
    }

}
