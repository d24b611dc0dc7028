/*
 * Opens the premium and profile screens through the bottom navigation and checks what they show
 * before and after rows are written straight into the database. Each screen is opened again after
 * the write, because PremiumFragment reads the tariffs in onCreate and ProfileFragment reads the
 * account when its view is built. The screen's texts come from the resource strings, so the
 * expected texts hold the resolved wording.
 */
package com.rg.nomadvpn.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.AccountEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumProfileTest {

    @After
    public void tearDown() throws Exception {
        Reset.statics();
    }

    /** Selects the bottom-navigation item as a user does, checks the bar marks it, returns the shown screen's view. */
    private static View open(MainActivity activity, int itemId) {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav_view);
        navigation.setSelectedItemId(itemId);
        // Runs the posted navigation work so the new fragment and its view exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The bar must mark the selected item, so the check covers the bar's state as well as the
        // screen.
        assertEquals(itemId, navigation.getSelectedItemId());
        // The fragment shown in the navigation host is the one just opened.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumListsTheTariffsRows() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            RecyclerView list = (RecyclerView) open(activity, R.id.nav_premium);
            // Start-up writes no tariffs, so the list starts empty.
            assertEquals(0, list.getAdapter().getItemCount());

            // Eight bound values fill two rows; image 0 and active 1 are written as literals in
            // both rows.
            MyApplicationDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO tariffs (tariffId, name, duration, price, image, active) VALUES (?, ?, ?, ?, 0, 1), (?, ?, ?, ?, 0, 1)",
                    new Object[]{1, "Month", 30, 299, 2, "Year", 365, 1999});
            list = (RecyclerView) open(activity, R.id.nav_premium);
            // getChildCount counts only laid-out rows, so both rows must fit on the screen.
            assertEquals(2, list.getChildCount());
            assertEquals("Month", text(list.getChildAt(0), R.id.tariff_name));
            assertEquals("Duration: 30", text(list.getChildAt(0), R.id.tariff_duration));
            assertEquals("Year", text(list.getChildAt(1), R.id.tariff_name));
            assertEquals("Price: 1999", text(list.getChildAt(1), R.id.tariff_price));
        }
    }

    @Test
    public void profileShowsTheStoredAccount() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            View profile = open(activity, R.id.nav_profile);
            assertEquals("Logged out", text(profile, R.id.profile_state));
            // With no account row the email view keeps its empty text.
            assertEquals("", text(profile, R.id.profile_email));

            AccountEntity account = new AccountEntity();
            account.setLogged(true);
            account.setEmail("user@example.com");
            account.setExpires("2030-01-01");
            // Written through the DAO so the row exists before the screen is opened again.
            MyApplicationDatabase.getInstance().accountDao().insert(account);
            profile = open(activity, R.id.nav_profile);
            assertEquals("user@example.com", text(profile, R.id.profile_email));
            assertEquals("Logged in", text(profile, R.id.profile_state));
            assertEquals("2030-01-01", text(profile, R.id.profile_expires));
        }
    }
}
