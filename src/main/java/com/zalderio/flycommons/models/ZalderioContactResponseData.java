/*
 * Holds the contact sync reply parsed by Gson. data holds the created, updated and deleted contact
 * lists. The other fields hold their three counts and the error flag, message and status from the
 * same JSON object.
 */
package com.zalderio.flycommons.models;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Response data of the contact sync.
 *
 */
public class ZalderioContactResponseData {

    /**
     * The created count of data.
     */
    @SerializedName("createdCount")
    private int createdCount;

    /**
     * The Zalderio contact list.
     */
    @SerializedName("data")
    private Contuscontactlist data;

    /**
     * The deleted count of data.
     */
    @SerializedName("deletedCount")
    private int deletedCount;

    /**
     * Whether the response is an error.
     */
    @SerializedName("error")
    private boolean error;

    /**
     * The message of contacts.
     */
    @SerializedName("message")
    private String message;

    /**
     * The status message.
     */
    @SerializedName("status")
    private String status;

    /**
     * The updated count of data.
     */
    @SerializedName("updatedCount")
    private int updatedCount;

    /**
     * 0 when createdCount is missing, as for the other two counts.
     */
    public int getCreatedCount() {
        return createdCount;
    }

    /**
     * Null when the reply has no data key; the counts are not checked against the list sizes here.
     */
    public Contuscontactlist getData() {
        return data;
    }

    public int getDeletedCount() {
        return deletedCount;
    }

    public String getMessage() {
        return message;
    }

    /**
     * status is text, separate from the boolean error flag.
     */
    public String getStatus() {
        return status;
    }

    public int getUpdatedCount() {
        return updatedCount;
    }

    /**
     * A primitive, so it reads false when the reply omits error.
     */
    public boolean isError() {
        return error;
    }

    public void setCreatedCount(final int createdCount) {
        this.createdCount = createdCount;
    }

    public void setData(final Contuscontactlist data) {
        this.data = data;
    }

    public void setDeletedCount(final int deletedCount) {
        this.deletedCount = deletedCount;
    }

    public void setError(final boolean error) {
        this.error = error;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUpdatedCount(final int updatedCount) {
        this.updatedCount = updatedCount;
    }

}
