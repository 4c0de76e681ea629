/*
 * Records whether the received receipt and the seen receipt have each been acknowledged, for one
 * message id and one target jid, together with a type string. It is a plain holder with no session
 * binding, so it has no database operations of its own.
 */
package com.talvotra.model;

public class OfflineReceipt {
    /**
     * id
     */
    private Long id;
    /**
     * mid
     */
    private String mid;
    /**
     * whether the received receipt is acknowledged
     */
    private boolean doesReceivedReceiptAcknowledged;
    /**
     * whether the seen receipt is acknowledged
     */
    private boolean doesSeenReceiptAcknowledged;
    /**
     * toJid
     */
    private String toJid;

    /**
     * Not set by either constructor; it is filled only through setType and stays null until then.
     */
    private String type;


    public OfflineReceipt(final Long id) {
        this.id = id;
    }

    /**
     * Both acknowledgement flags come from the caller here; the other constructors leave them
     * false, the default for boolean fields.
     */
    public OfflineReceipt(Long id, String mid, boolean doesReceivedReceiptAcknowledged,
                          boolean doesSeenReceiptAcknowledged, String toJid) {
        this.id = id;
        this.mid = mid;
        this.doesReceivedReceiptAcknowledged = doesReceivedReceiptAcknowledged;
        this.doesSeenReceiptAcknowledged = doesSeenReceiptAcknowledged;
        this.toJid = toJid;
    }

    public OfflineReceipt() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public boolean getDoesReceivedReceiptAcknowledged() {
        return this.doesReceivedReceiptAcknowledged;
    }

    public void setDoesReceivedReceiptAcknowledged(boolean doesReceivedReceiptAcknowledged) {
        this.doesReceivedReceiptAcknowledged = doesReceivedReceiptAcknowledged;
    }

    public boolean getDoesSeenReceiptAcknowledged() {
        return this.doesSeenReceiptAcknowledged;
    }

    public void setDoesSeenReceiptAcknowledged(boolean doesSeenReceiptAcknowledged) {
        this.doesSeenReceiptAcknowledged = doesSeenReceiptAcknowledged;
    }

    public String getToJid() {
        return this.toJid;
    }


    public void setToJid(String toJid) {
        this.toJid = toJid;
    }


    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
