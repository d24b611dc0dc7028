/*
 * Opens MainActivity on its settings tab and follows each settings row. DNS and app-filter choices
 * are checked in the database, in their list highlights or switches, and in the parameters that a
 * fresh ConfigCallable.loadConfig builds. Share, rate, privacy, logout and login are checked by
 * the fragment or intent they produce. Every test must call openSettings first, because it creates
 * the controller that tearDown closes. ConfigCallable.reloadPending is cleared before a change, so
 * that finding it true afterwards ties it to that change.
 */
package com.rg.nomadvpn.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.model.AccountEntity;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.ui.filter.FilterAdapter;
import com.rg.nomadvpn.ui.filter.FilterTabFragment;
import com.rg.nomadvpn.ui.privacy.PrivacyFragment;
import com.rg.nomadvpn.ui.rating.RatingFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Kept so tearDown can close the activity, which runs its pause, stop and destroy steps.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        controller.close();
        Reset.statics();
    }

    private static void idle() {
        // Half a simulated second lets posted navigation and list updates finish before views or
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.nav_settings);
        idle();
    }

    /**
     * Clicks a settings row by id and returns the fragment then in the main container, which
     * callers cast to the screen they expect.
     */
    private Fragment tap(int rowId) {
        activity.findViewById(rowId).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    private static void assertBackground(int drawable, View row) {
        assertSame(row.getContext().getDrawable(drawable).getConstantState(), row.getBackground().getConstantState());
    }

    /**
     * Fetches the shared ConfigCallable from ServiceLocator and rebuilds its parameters, so the
     * checks read values derived from the current database state.
     */
    private static ConfigCallable loadConfig() {
        ConfigCallable config = (ConfigCallable) ServiceLocator.getService(ConfigCallable.class);
        config.loadConfig();
        return config;
    }

    @Test
    public void dnsPickIsStoredHighlightedAndUsedByTheNextConfig() {
        openSettings();
        RecyclerView list = (RecyclerView) tap(R.id.button_dns).getView();
        // row 0 is the header; the stored dns 0 (Quad9) is row 1
        View quad9 = list.findViewHolderForAdapterPosition(1).itemView;
        View google = list.findViewHolderForAdapterPosition(2).itemView;
        // The stored dns 0 row starts highlighted and the next row plain.
        assertBackground(R.drawable.item_backgroundselected, quad9);
        assertBackground(R.drawable.item_background, google);
        // Cleared before the click, so reading true afterwards shows that the DNS pick flagged a
        // config reload.
        ConfigCallable.reloadPending = false;

        google.performClick();
        idle();

        // Row 2 maps to dns 1, so the pick stores 1 and moves the highlight from the Quad9 row to
        // the Google row.
        assertEquals(1, MyApplicationDatabase.getInstance().settingDao().getSettings().getDns());
        assertBackground(R.drawable.item_backgroundselected, google);
        assertBackground(R.drawable.item_background, quad9);
        assertTrue(ConfigCallable.reloadPending);
        assertEquals("8.8.8.8", loadConfig().xorParam.dnsServer);
    }

    /**
     * Scans from adapter position 2, past the select-all row at position 1, and needs every app
     * row laid out, since findViewHolderForAdapterPosition returns null for rows that are not. It
     * fails the test if the package is absent.
     */
    private static FilterAdapter.ViewHolder appRow(RecyclerView list, String packageName) {
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            FilterAdapter.ViewHolder row = (FilterAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i);
            if (row.mItem.getPackageName().equals(packageName)) {
                return row;
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    @Test
    public void filterSwitchesAreStoredAndDecideTheAllowedApps() {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        openSettings();
        // Installed after the activity starts but before the filter screen opens, so the list
        // built for that screen includes it.
        shadowOf(activity.getPackageManager()).installPackage(notes);

        FilterTabFragment tabs = (FilterTabFragment) tap(R.id.button_filter);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the first page among the tab fragment's child fragments.
        RecyclerView userApps = (RecyclerView) tabs.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertEquals("Notes", appRow(userApps, notes.packageName).mTitle.getText().toString());
        // A newly listed app starts switched on and already appears in allowedApps of a freshly
        // built config.
        assertTrue(appRow(userApps, notes.packageName).mSwitch.isChecked());
        assertTrue(loadConfig().xorParam.allowedApps.contains(notes.packageName));
        ConfigCallable.reloadPending = false;

        // select-all off switches every user app off
        userApps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_switchall).performClick();
        idle();
        assertFalse(appRow(userApps, notes.packageName).mSwitch.isChecked());
        assertFalse(loadConfig().xorParam.allowedApps.contains(notes.packageName));
        assertTrue(ConfigCallable.reloadPending);

        // Switching the one app back on stores it among the package names marked true and puts it
        // back into allowedApps.
        appRow(userApps, notes.packageName).mSwitch.performClick();
        idle();
        assertTrue(MyApplicationDatabase.getInstance().applicationDao().getPackageNames(true).contains(notes.packageName));
        assertTrue(loadConfig().xorParam.allowedApps.contains(notes.packageName));
    }

    @Test
    public void shareOpensTheSendChooser() {
        openSettings();
        // The share screen's button_layout wraps a plain ACTION_SEND intent in a chooser.
        tap(R.id.button_share).getView().findViewById(R.id.button_layout).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void rateAndPrivacyOpenAndBackReturnsToSettings() {
        openSettings();
        assertTrue(tap(R.id.button_rate) instanceof RatingFragment);
        // Back from the rating screen must land on settings again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main) instanceof SettingsFragment);
        assertTrue(tap(R.id.button_privacy) instanceof PrivacyFragment);
    }

    @Test
    public void logoutClearsTheAccountAndLoginOpensTheGroup() {
        AccountEntity account = new AccountEntity();
        account.setLogged(true);
        account.setEmail("user@example.com");
        // Set before openSettings so the settings screen starts with the login button hidden.
        AppContextHolder.loggedIn = true;
        openSettings();
        MyApplicationDatabase.getInstance().accountDao().insert(account);
        View login = activity.findViewById(R.id.buttonlogin_layout);
        View logout = activity.findViewById(R.id.buttonlogout_layout);
        assertEquals(View.GONE, login.getVisibility());

        logout.performClick();
        idle();

        // The account table is counted with raw SQL; try-with-resources closes the cursor even if
        // the assertion fails.
        try (Cursor cursor = MyApplicationDatabase.getInstance().query("SELECT COUNT(*) FROM account", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
        assertFalse(AppContextHolder.loggedIn);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, logout.getVisibility());

        login.performClick();
        idle();
        // After logout, the login button opens the group link with ACTION_VIEW.
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertEquals("https://t.me/example_group", group.getDataString());
    }
}
