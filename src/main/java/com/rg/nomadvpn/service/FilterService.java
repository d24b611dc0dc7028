package com.rg.nomadvpn.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.rg.nomadvpn.AppContextHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FilterService {
    public static ArrayList cachedAllApps;
    public static ArrayList cachedFilteredApps;
    public final ArrayList selectedApps = new ArrayList();
    public final ArrayList excludedApps = new ArrayList();
    public final ApplicationService applicationService = new ApplicationService();

    public static List getInstalledAppsByType(int type) {
        // With GET_META_DATA each result carries its meta-data.
        Collection packages = AppContextHolder.context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        // With DOTALL the wildcards also match line breaks in a package name.
        Pattern googlePattern = Pattern.compile("(.*?)(com\\.google\\.android)(.*?)", Pattern.DOTALL);
        Pattern chromePattern = Pattern.compile("(.*?)(com\\.android\\.chrome)(.*?)", Pattern.DOTALL);
        return (List) packages.stream().filter(new AppFilterPredicate(type, ApplicationInfo.FLAG_SYSTEM))
                .filter(new PackagePatternFilter(googlePattern, chromePattern, type))
                .collect(Collectors.toList());
    }

    public final void deleteAppsNotIn(int type, List selectedApps) {
        // Reduces the selected entries to package names, which the NOT IN clause compares against.
        List packageNames = (List) selectedApps.stream().map(new PackageNameMapper(2)).collect(Collectors.toList());
        // Removes stored apps of this type whose package is not in the given list
        this.applicationService.applicationDao.deleteAppsNotIn(type, packageNames);
    }

    /** Brings the stored apps of this type in line with the installed ones; new ones start switched on. */
    public final void updateApps(int type) {
        List installedApps = getInstalledAppsByType(type);
        deleteAppsNotIn(type, installedApps);
        PackageManager packageManager = AppContextHolder.context.getPackageManager();
        for (Object app : installedApps) {
            ApplicationInfo info = (ApplicationInfo) app;
            applicationService.applicationDao.insertApp(info.packageName, info.loadLabel(packageManager).toString(), type, true);
        }
    }
}
