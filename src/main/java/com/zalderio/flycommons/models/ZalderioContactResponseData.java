package com.zalderio.flycommons.models;

import app.annotations2.b_2;

/**
 *
 * Response data of the contact sync.
 *
 */
public class ZalderioContactResponseData {

    /**
     * The created count of data.
     */
    @b_2("createdCount")
    private int createdCount;

    /**
     * The Zalderio contact list.
     */
    @b_2("data")
    private Contuscontactlist data;

    /**
     * The deleted count of data.
     */
    @b_2("deletedCount")
    private int deletedCount;

    /**
     * Whether the response is an error.
     */
    @b_2("error")
    private boolean error;

    /**
     * The message of contacts.
     */
    @b_2("message")
    private String message;

    /**
     * The status message.
     */
    @b_2("status")
    private String status;

    /**
     * The updated count of data.
     */
    @b_2("updatedCount")
    private int updatedCount;

    public int getCreatedCount() {
        return createdCount;
    }

    public Contuscontactlist getData() {
        return data;
    }

    public int getDeletedCount() {
        return deletedCount;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getUpdatedCount() {
        return updatedCount;
    }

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
