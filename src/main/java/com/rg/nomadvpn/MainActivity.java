/*
 * Hosts the app's one main screen. It sets the toolbar as the action bar, wires the bottom
 * navigation to swap the connection, premium, profile and settings fragments into a single
 * container, and shows the connection fragment on a fresh start. It also publishes itself in a
 * static field so other code can reach the live activity.
 */
package com.rg.nomadvpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;
import com.rg.nomadvpn.ui.premium.PremiumFragment;
import com.rg.nomadvpn.ui.profile.ProfileFragment;
import com.rg.nomadvpn.ui.settings.SettingsFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Reassigned on every onCreate, so after a recreation it refers to the newest instance.
     */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the layout's toolbar act as the activity's action bar.
        setSupportActionBar(toolbar);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        // Each tap builds a new fragment, so a screen keeps no state when the user switches tabs.
        // An item id matched by no case leaves fragment null, and the container is left as it is.
        bottomNavigationView.setOnItemSelectedListener(item -> {
                    Fragment fragment = null;
                    switch (item.getItemId()) {
                        case R.id.nav_connection:
                            fragment = new ConnectionFragment();
                            break;
                        case R.id.nav_premium:
                            fragment = new PremiumFragment();
                            break;
                        case R.id.nav_profile:
                            fragment = new ProfileFragment();
                            break;
                        case R.id.nav_settings:
                            fragment = new SettingsFragment();
                            break;
                    }
                    if (fragment != null) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Only the enter and exit animations are set; the pop animations are 0,
                        // meaning none. Because the transaction is not added to the back stack,
                        // Back does not return to the previous tab.
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, 0, 0);
                        transaction.replace(R.id.nav_host_fragment_content_main, fragment, null);
                        transaction.commit();
                    }
            // Returning true marks the tapped item as selected, even when no fragment matched it.
            return true;
        });

        // The connection screen is the first screen.
        if (savedInstanceState == null) {
            // Skipped after a recreation, because the fragment manager restores the fragment it
            // already showed, and replacing it here would discard that restored screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment_content_main, new ConnectionFragment())
                    .commit();
        }
    }
}
