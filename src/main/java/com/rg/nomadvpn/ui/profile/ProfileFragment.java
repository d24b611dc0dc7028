/*
 * Reads the single account row through accountDao when the view is built and fills the email,
 * state and expiry views from it. The data is read once per view, so a changed account appears
 * only once the screen is built again.
 */
package com.rg.nomadvpn.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.AccountEntity;

/**
 * Shows the stored account: email, logged-in state and expiry. With no account row the state is
 * logged out and the other fields stay empty.
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        TextView emailView = view.findViewById(R.id.profile_email);
        TextView stateView = view.findViewById(R.id.profile_state);
        TextView expiresView = view.findViewById(R.id.profile_expires);

        AccountEntity account = MyApplicationDatabase.getInstance().accountDao().getAccount();
        // The logged-in text needs both a row and its logged flag set; a row with the flag cleared
        // shows as logged out.
        if (account != null && account.getLogged()) {
            stateView.setText(R.string.profile_logged_in);
        } else {
            stateView.setText(R.string.profile_logged_out);
        }
        // Email and expiry are filled even when the row is not logged in.
        if (account != null) {
            emailView.setText(account.getEmail());
            expiresView.setText(account.getExpires());
        }
        return view;
    }
}
