/*
 * Runs VpnProfileSelectActivity under Robolectric as a shortcut picker: it hands two profiles to
 * the activity's list fragment, taps the second one and checks the result the activity returns.
 * The result must name the picked profile, carry a launch intent holding that profile's UUID, and
 * point to the shortcut icon.
 */
package org.strongswan.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.rg.nomadvpn.Reset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.strongswan.android.R;
import org.strongswan.android.data.VpnProfile;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VpnProfileSelectActivityTest {

    @After
    public void tearDown() throws Exception {
        Reset.statics();
    }

    @Test
    public void pickedProfileReturnsShortcutIntent() {
        // ACTION_CREATE_SHORTCUT is the action a launcher uses when it asks an app for a shortcut.
        Intent start = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // try-with-resources closes the controller, so the activity is torn down even when an
        // assertion fails.
        try (ActivityController<VpnProfileSelectActivity> controller =
                     Robolectric.buildActivity(VpnProfileSelectActivity.class, start).setup()) {
            VpnProfileSelectActivity activity = controller.get();
            // Before anything is picked, the result code is still RESULT_CANCELED, the Activity
            // default.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            VpnProfileListFragment list = (VpnProfileListFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.profile_list);
            VpnProfile home = new VpnProfile("Home");
            VpnProfile office = new VpnProfile("Office");
            // Each new VpnProfile gets a random UUID, so the expected profile id is read from
            // office rather than written out.
            list.setProfiles(Arrays.asList(home, office));
            ListView listView = list.getListView();
            // Position 1 is "Office", the second entry; a row view is built from the adapter
            // because performItemClick needs one.
            listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);

            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("Office", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent.class);
            assertEquals("org.strongswan.android.action.START_PROFILE", shortcut.getAction());
            assertEquals(office.getUUID().toString(), shortcut.getStringExtra("org.strongswan.android.VPN_PROFILE_ID"));
            Intent.ShortcutIconResource icon = result.getParcelableExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.class);
            assertEquals("com.rg.nomadvpn:mipmap/ic_shortcut", icon.resourceName);
        }
    }
}
