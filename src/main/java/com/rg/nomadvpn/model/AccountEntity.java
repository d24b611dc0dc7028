/*
 * Room row of the account table. It holds the signed-in account's login flag, type, token, email,
 * active flag and expiry, the expiry kept as text. AccountDao reads and inserts this row and
 * deletes all rows on logout.
 */
package com.rg.nomadvpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "account")
public class AccountEntity {

    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private boolean logged;
    private String type;
    private String token;
    private String email;
    private boolean active;
    /**
     * Kept as the string it was given; nothing here parses it.
     */
    private String expires;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
