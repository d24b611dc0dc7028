package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/** An installed app's package name. */
public final class PackageNameMapper implements Function<ApplicationInfo, String> {
    /** Which of the merged mappers this was; kind 2, the package name, is the only one called. */
    private final int kind;

    public PackageNameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(ApplicationInfo info) {
        return info.packageName;
    }
}
