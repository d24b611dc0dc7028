/*
 * Builds the settings screen, shows the log-in or the log-out row according to the shared
 * AppContextHolder.loggedIn flag, and wires a click handler on each of seven row containers. A
 * SettingsHolder carries the database instance and a reference back to this fragment, and every
 * handler reaches both through it. Log-out runs 150 ms after the click: it writes through the
 * account DAO, clears the flag and swaps the rows. Log-in opens an external link, and the other
 * five rows push a screen through navigateTo. The show and hide methods need onCreateView to have
 * run first, since the view fields are only assigned there.
 */
package com.rg.nomadvpn.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.ui.dns.DnsFragment;
import com.rg.nomadvpn.ui.filter.FilterTabFragment;
import com.rg.nomadvpn.ui.privacy.PrivacyFragment;
import com.rg.nomadvpn.ui.rating.RatingFragment;
import com.rg.nomadvpn.ui.share.ShareFragment;

public class SettingsFragment extends Fragment {

    /**
     * Assigned in onCreateView before initButton; every click handler reads the database and this
     * fragment through it when it fires.
     */
    private SettingsHolder settingsPresenter;

    private View view;

    private LinearLayout buttonLoginLayout;
    private LinearLayout buttonLogoutLayout;
    private LinearLayout buttonDns;
    private LinearLayout buttonFilter;
    private LinearLayout buttonRate;
    private LinearLayout buttonShare;
    private LinearLayout buttonPrivacy;

    private void initButton() {
        buttonLogoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The work is posted to the view's message queue and runs on the UI thread 150 ms
                // after the click, not inside onClick itself.
                view.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                SettingsHolder presenter = settingsPresenter;
                                // Write transaction on the database, then back to the logged-out state
                                presenter.appDatabase.accountDao().logout();
                                // Clearing the shared flag makes later onCreateView calls on this
                                // screen start with the log-in row visible.
                                AppContextHolder.loggedIn = false;
                                SettingsFragment fragment = presenter.settingsFragment;
                                // The rows are swapped in place so the current screen matches the
                                // new flag without being recreated.
                                fragment.showLogInButton();
                                fragment.hideLogOutButton();
                            }
                        },
                        150
                );
            }
        });

        buttonLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The external link also opens after a 150 ms delay. startActivity is the
                // fragment's own, so the fragment must still be attached when the runnable runs.
                view.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Uri uri = Uri.parse("https://t.me/example_group");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        },
                        150
                );
            }
        });

        buttonDns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // settingsFragment is this same fragment, so this is a plain navigateTo call on
                // it.
                settingsPresenter.settingsFragment.navigateTo(DnsFragment.class);
            }
        });

        buttonFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsPresenter.settingsFragment.navigateTo(FilterTabFragment.class);
            }
        });

        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsPresenter.settingsFragment.navigateTo(RatingFragment.class);
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsPresenter.settingsFragment.navigateTo(ShareFragment.class);
            }
        });

        buttonPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsPresenter.settingsFragment.navigateTo(PrivacyFragment.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);

        buttonLoginLayout = view.findViewById(R.id.buttonlogin_layout);
        buttonLogoutLayout = view.findViewById(R.id.buttonlogout_layout);

        buttonDns = view.findViewById(R.id.button_dns);
        buttonFilter = view.findViewById(R.id.button_filter);
        buttonRate = view.findViewById(R.id.button_rate);
        buttonShare = view.findViewById(R.id.button_share);
        buttonPrivacy = view.findViewById(R.id.button_privacy);

        // The holder is filled before initButton attaches the handlers that dereference it.
        settingsPresenter = new SettingsHolder();
        settingsPresenter.appDatabase = MyApplicationDatabase.getInstance();
        settingsPresenter.settingsFragment = this;

        // Exactly one of the two rows is visible. The other is GONE, so it takes no layout space.
        if (AppContextHolder.loggedIn) {
            showLogOutButton();
            hideLogInButton();
        } else {
            showLogInButton();
            hideLogOutButton();
        }

        // Runs after every findViewById above, because it sets listeners on those fields.
        initButton();

        return view;
    }

    public void showLogInButton() {
        buttonLoginLayout.setVisibility(View.VISIBLE);
    }

    public void hideLogInButton() {
        buttonLoginLayout.setVisibility(View.GONE);
    }

    public void showLogOutButton() {
        buttonLogoutLayout.setVisibility(View.VISIBLE);
    }

    public void hideLogOutButton() {
        buttonLogoutLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the main host container's content with a new instance of the given class, created
     * by the FragmentManager with null arguments. The transaction goes on the back stack under the
     * class's simple name, so Back returns here. For example, navigateTo(DnsFragment.class)
     * records the entry "DnsFragment". The same slide pair is used for enter/exit and for pop
     * enter/pop exit.
     */
    public void navigateTo(Class<? extends Fragment> fragmentClass) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
        fragmentTransaction.addToBackStack(fragmentClass.getSimpleName());
        fragmentTransaction.replace(R.id.nav_host_fragment_content_main, fragmentClass, null);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
