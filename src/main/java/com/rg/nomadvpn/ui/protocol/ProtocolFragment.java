/*
 * Hosts the protocol list. onCreate sets the toolbar title, checks the matching navigation item,
 * reads an optional column count, and builds a list of one header model followed by two protocol
 * models from string and drawable resources. onCreateView then lays that list out in a
 * RecyclerView, as a single column by default or as a grid when more columns are requested, and
 * hands it to ProtocolAdapter. The list is filled in onCreate, which the fragment lifecycle runs
 * before onCreateView.
 */
package com.rg.nomadvpn.ui.protocol;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.model.ProtocolModel;

import java.util.ArrayList;
import java.util.List;

    public class ProtocolFragment extends Fragment {

        /**
         * Key for the column count in the arguments bundle written by newInstance.
         */
        private static final String ARG_COLUMN_COUNT = "column-count";
        /**
         * Stays 1 when no arguments are set; any value of 1 or less gives a single-column list.
         */
        private int mColumnCount = 1;

        private List<ProtocolModel> protocolList = new ArrayList<>();

        /**
         * Mandatory empty constructor for the fragment manager to instantiate the
         * fragment (e.g. upon screen orientation changes).
         */
        public ProtocolFragment() {
        }

        /**
         * The column count travels in the arguments bundle, so it is still there when the system
         * recreates the fragment through the empty constructor.
         */
        @SuppressWarnings("unused")
        public static ProtocolFragment newInstance(int columnCount) {
            ProtocolFragment fragment = new ProtocolFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_COLUMN_COUNT, columnCount);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Only the toolbar lines are guarded: an IllegalStateException from requireActivity
            // there is printed and skipped, while the navigation lookup below sits outside the
            // try.
            try {
                Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
                toolbar.setTitle(AppContextHolder.context.getResources().getString(R.string.title_protocol));
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }
            NavigationView navView = requireActivity().findViewById(R.id.nav_view);
            navView.getMenu().findItem(R.id.nav_protocol).setChecked(true);

            if (getArguments() != null) {
                mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            }

            // Ids 0 and 1 are what ProtocolAdapter compares with the stored protocol, and type 1
            // makes both of them selectable rows.
            ProtocolModel model1 = new ProtocolModel();
            model1.setId(0);
            model1.setType(1);
            model1.setName(AppContextHolder.context.getResources().getString(R.string.protocol_item_1_name));
            model1.setLogo(AppContextHolder.context.getResources().getDrawable(R.drawable.protocol_logo));
            model1.setDescription(AppContextHolder.context.getResources().getString(R.string.protocol_item_1_description));

            ProtocolModel model2 = new ProtocolModel();
            model2.setId(1);
            model2.setType(1);
            model2.setName(AppContextHolder.context.getResources().getString(R.string.protocol_item_2_name));
            model2.setLogo(AppContextHolder.context.getResources().getDrawable(R.drawable.protocol_logo_2));
            model2.setDescription(AppContextHolder.context.getResources().getString(R.string.protocol_item_2_description));

            ProtocolModel model3 = new ProtocolModel();
            // Only the type is set, because the header row takes its text from resources rather
            // than from the model.
            model3.setType(0);

            // The header (type 0) goes first, then both protocols.
            protocolList.add(model3);
            protocolList.add(model1);
            protocolList.add(model2);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_protocol_list, container, false);

            // Set the adapter
            if (view instanceof RecyclerView) {
                // The adapter is attached only when the layout's root is a RecyclerView; otherwise
                // the view is returned without a list.
                Context context = view.getContext();
                RecyclerView recyclerView = (RecyclerView) view;
                // Example: newInstance(2) gives a two-column grid, and the default of 1 gives a
                // vertical list.
                if (mColumnCount <= 1) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
                }
                ProtocolAdapter adapter = new ProtocolAdapter(protocolList);
                // A cache of 50 is far above the three rows. setHasFixedSize declares that adapter
                // changes do not alter the RecyclerView's own size.
                recyclerView.setItemViewCacheSize(50);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
            }
            return view;
        }
    }
