package com.talvotra.model;

/**
 * Entity of table "STATUS" (see StatusDao): one profile or busy status text, with its type
 * ("user_status" or "user_busy_status").
 */
public class Status {

    private Long id;
    private String type;
    private String status;

    public Status() {
    }

    public Status(Long id, String type, String status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
