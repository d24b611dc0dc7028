package com.rg.nomadvpn.service;

import android.content.pm.ApplicationInfo;

import java.util.function.Predicate;

/** Type 0 keeps the installed apps without the flag (user apps), any other type those with it. */
public final class AppFilterPredicate implements Predicate<ApplicationInfo> {
    private final int type;
    private final int flag;

    public AppFilterPredicate(int type, int flag) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public boolean test(ApplicationInfo info) {
        // Any set bit of flag counts: with flag 0b101 and flags 0b100, type 1 passes and type 0
        // fails.
        return type == 0 ? (info.flags & flag) == 0 : (info.flags & flag) != 0;
    }
}
