package com.rg.nomadvpn.service;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.db.ApplicationDao;

public class FilterService {
    public static ArrayList cachedAllApps;
    public static ArrayList cachedFilteredApps;
    public final ArrayList selectedApps = new ArrayList();
    public final ArrayList excludedApps = new ArrayList();
    public final ApplicationService applicationService = new ApplicationService();

    public static List getInstalledAppsByType(int type) {
        // Flag 128 is PackageManager.GET_META_DATA, so each result carries its meta-data.
        Collection packages = AppContextHolder.context.getPackageManager().getInstalledApplications(128);
        // Flag 32 is Pattern.DOTALL, so the wildcards also match line breaks in a package name.
        Pattern googlePattern = Pattern.compile("(.*?)(com\\.google\\.android)(.*?)", 32);
        Pattern chromePattern = Pattern.compile("(.*?)(com\\.android\\.chrome)(.*?)", 32);
        return (List) packages.stream().filter(new AppFilterPredicate(type, 1))
                .filter(new PackagePatternFilter(googlePattern, chromePattern, type))
                .collect(Collectors.toList());
    }

    public final void deleteAppsNotIn(int type, List selectedApps) {
        // Reduces the selected entries to package names, which the NOT IN clause compares against.
        List packageNames = (List) selectedApps.stream().map(new PackageNameMapper(2)).collect(Collectors.toList());
        ApplicationDao applicationDao = this.applicationService.applicationDao;
        // Removes stored apps of this type whose package is not in the given list
        applicationDao.deleteAppsNotIn(type, packageNames);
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
