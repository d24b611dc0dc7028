/*
 * Drives MainActivity from its server button, through the country list, to a picked pool, and
 * checks that the pick is written to the settings table and shown on the connection card. Each
 * click is followed by a one-second idle of the main looper, so that posted navigation and list
 * layout finish before the next lookup. tearDown runs Reset.statics() after every test.
 */
package com.rg.nomadvpn.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.ui.country.CountryFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerChoiceTest {

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods even when the test fails, so this runs after every test.
        Reset.statics();
    }

    @Test
    public void pickedPoolIsStoredAndShownOnTheCard() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the looper is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling for a simulated second runs the main-looper tasks posted during startup,
        // including delayed ones due within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.button_server).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        assertTrue(list instanceof CountryFragment);
        // The cast holds only while CountryFragment's root view is the RecyclerView itself.
        RecyclerView recyclerView = (RecyclerView) list.requireView();
        // the header row, then the visible pools of the stored protocol
        assertEquals(33, recyclerView.getAdapter().getItemCount());

        // Pool 2 is read from the database so the country and city checks compare against stored
        // values rather than literals.
        PoolEntity germany = MyApplicationDatabase.getInstance().poolDao().getPool(2);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row 3
        // must be on screen after the idle.
        RecyclerView.ViewHolder row = recyclerView.findViewHolderForAdapterPosition(3);
        assertEquals(germany.getCountry(), ((TextView) row.itemView.findViewById(R.id.item_country)).getText().toString());
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The pick is stored as the pool id, so the setting must now hold 2.
        assertEquals(2, MyApplicationDatabase.getInstance().settingDao().getSettings().getPool());
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        assertTrue(screen instanceof ConnectionFragment);
        assertEquals(1, screen.requireArguments().getInt("isDisconnect"));
        // findViewById on the activity returns the first matching view in the hierarchy, which
        // here is the connection card now in the container.
        assertEquals(germany.getCountry(), ((TextView) activity.findViewById(R.id.item_country)).getText().toString());
        assertEquals(germany.getCity(), ((TextView) activity.findViewById(R.id.item_city)).getText().toString());
    }
}
