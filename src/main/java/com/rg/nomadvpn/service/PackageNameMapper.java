package com.rg.nomadvpn.service;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/** An installed app's package name. */
public final class PackageNameMapper implements Function<ApplicationInfo, String> {
    /** The kind number that the caller passes; apply gives the package name whatever it is. */
    private final int kind;

    public PackageNameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(ApplicationInfo info) {
        return info.packageName;
    }
}
