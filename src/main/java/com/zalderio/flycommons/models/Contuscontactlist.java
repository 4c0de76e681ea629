package com.zalderio.flycommons.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Lists of the created, deleted and updated contacts.
 *
 */
public class Contuscontactlist {

    /**
     * List of the created contact details.
     */
    @SerializedName("created")
    List<ZalderioContacts> created;

    /**
     * List of the deleted contact details.
     */
    @SerializedName("deleted")
    List<ZalderioContacts> deleted;

    /**
     * List of the updated contact details.
     */
    @SerializedName("updated")
    List<ZalderioContacts> updated;

    public List<ZalderioContacts> getCreated() {
        return created;
    }

    public List<ZalderioContacts> getDeleted() {
        return deleted;
    }

    public List<ZalderioContacts> getUpdated() {
        return updated;
    }

    public void setCreated(final List<ZalderioContacts> created) {
        this.created = created;
    }

    public void setDeleted(final List<ZalderioContacts> deleted) {
        this.deleted = deleted;
    }

    public void setUpdated(final List<ZalderioContacts> updated) {
        this.updated = updated;
    }

}
