package com.rg.nomadvpn.model;

import java.util.List;

/** The leak search answer {success, found, quota, result[]}; the screen reads only result. */
public class LeakModel {
    /**
     * Gson leaves this null when the answer has no result field.
     */
    private List<LeakModelResult> result;

    public List<LeakModelResult> getResult() {
        return result;
    }
}
