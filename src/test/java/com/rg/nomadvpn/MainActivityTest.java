/*
 * Starts MainActivity and checks what start-up must leave behind: the static MainActivity.instance
 * and AppContextHolder.context set, a visible toolbar installed as the action bar, exactly four
 * bottom-navigation items in a fixed order, and ConnectionFragment as the first screen.
 */
package com.rg.nomadvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        // Statics carry over from test to test in this runner, so they are reset after every test.
        Reset.statics();
    }

    @Test
    public void startShowsToolbarAndBottomNavigation() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertSame(activity, MainActivity.instance);
            assertNotNull(AppContextHolder.context);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertTrue(toolbar.isShown());
            assertNotNull(activity.getSupportActionBar());
            Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).getMenu();
            // Both the count and each position are checked, so adding, removing or reordering a
            // menu item fails this test.
            assertEquals(4, menu.size());
            assertEquals(R.id.nav_connection, menu.getItem(0).getItemId());
            assertEquals(R.id.nav_premium, menu.getItem(1).getItemId());
            assertEquals(R.id.nav_profile, menu.getItem(2).getItemId());
            assertEquals(R.id.nav_settings, menu.getItem(3).getItemId());
            // The navigation host must start on the connection screen.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                    instanceof ConnectionFragment);
        }
    }
}
