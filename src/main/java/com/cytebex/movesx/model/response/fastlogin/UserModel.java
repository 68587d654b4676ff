package com.cytebex.movesx.model.response.fastlogin;

/**
 * The user of the fast login reply. Fields stay null until set.
 */
public class UserModel {
    private String id;
    /**
     * Account creation time as yyyy-MM-dd'T'HH:mm:ssXXX, e.g. 2019-01-02T08:30:00+08:00.
     */
    private String created_at;

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
