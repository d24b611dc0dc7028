package com.rg.nomadvpn.service;

import android.content.pm.ApplicationInfo;

import java.util.function.Predicate;
import java.util.regex.Pattern;

/** Type 0 keeps every app; any other type only the packages that match one of the two patterns. */
public final class PackagePatternFilter implements Predicate<ApplicationInfo> {
    private final Pattern first;
    private final Pattern second;
    private final int type;

    public PackagePatternFilter(Pattern first, Pattern second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public boolean test(ApplicationInfo info) {
        // With type 0 the patterns are never read, so they may be null. matches() needs the whole
        // package name to match, not part of it.
        return type == 0 || first.matcher(info.packageName).matches() || second.matcher(info.packageName).matches();
    }
}
