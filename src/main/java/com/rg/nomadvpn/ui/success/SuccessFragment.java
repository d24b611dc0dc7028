/*
 * Shows a success screen with one button. A click replaces the main content container with a new
 * ConnectionFragment. The transaction goes through MainActivity.instance's fragment manager, not
 * the fragment's own activity, so that static must be set.
 */
package com.rg.nomadvpn.ui.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;

public class SuccessFragment extends Fragment {

    private View view;

    private LinearLayout buttonLayout;

    public void buttonHandler() {
        FragmentManager fragmentManager = MainActivity.instance.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Pop animations of 0 mean none. The transaction is not added to the back stack, so Back
        // cannot reverse this replacement to show this screen again.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, 0, 0);
        fragmentTransaction.replace(R.id.nav_host_fragment_content_main, ConnectionFragment.class, null);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_success, container, false);

        buttonLayout = view.findViewById(R.id.button_layout);

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonHandler();
            }
        });

        return view;
    }
}
