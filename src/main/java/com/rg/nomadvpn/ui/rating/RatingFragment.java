/*
 * Inflates the fragment_rating layout, which holds the whole screen; there is no code behind it.
 */
package com.rg.nomadvpn.ui.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.R;

/**
 * Screen that asks the user to rate the app.
 */
public class RatingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rating, container, false);
    }
}
