package com.rg.nomadvpn.model;

/** One entry of the leak search answer's result array. */
public class LeakModelResult {
    /**
     * Null when the entry has no email field.
     */
    private String email;

    public String getEmail() {
        return email;
    }
}
