/*
 * Prepares the data for the server list and attaches it to the screen. In onCreate it reads the
 * saved protocol, loads the active pool entries for it, caches each one's load icon and flag
 * drawable on the entity, and prepends a placeholder that becomes the header row. onCreateView
 * then wraps that prepared list in a CountryAdapter on the RecyclerView, choosing a linear or grid
 * layout from the column-count argument.
 */
package com.rg.nomadvpn.ui.country;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.PoolEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class CountryFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when no arguments are set; a bundle without the key reads as 0, which also yields
     * the linear layout.
     */
    private int mColumnCount = 1;
    private List<PoolEntity> poolList = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CountryFragment() {
    }

    @SuppressWarnings("unused")
    public static CountryFragment newInstance(int columnCount) {
        CountryFragment fragment = new CountryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        MyApplicationDatabase db = MyApplicationDatabase.getInstance();
        final int currProtocol = db.settingDao().getSettings().getProtocol();
        // Drawables are resolved here, before the adapter exists, so binding a row only reads
        // cached objects instead of looking up resources.
        final List<PoolEntity> serverlist = db.poolDao().getAllActiveTypes(currProtocol);

        for (PoolEntity server : serverlist) {


            int load = server.getLoad();
            Drawable img = null;


            // Load 0, 1 and 2 map to the low, average and high icons; any other value leaves img
            // null.
            if (load == 0) {
                img = AppContextHolder.context.getResources().getDrawable(R.drawable.ic_loadlow);
            } else if (load == 1) {
                img = AppContextHolder.context.getResources().getDrawable(R.drawable.ic_loadavarage);
            } else if (load == 2) {
                img = AppContextHolder.context.getResources().getDrawable(R.drawable.ic_loadhigh);
            }
            // The flag string is used as a drawable resource name in this app's package and
            // resolved to its id by name.
            int id = AppContextHolder.context.getResources().getIdentifier(server.getFlag(), "drawable", AppContextHolder.context.getPackageName());
            Drawable drawablecountry = AppContextHolder.context.getResources().getDrawable((id));

            server.setDrawableIcon(drawablecountry);
            server.setDrawableLoad(img);

        }

        // Placeholder entry shown as the header row
        PoolEntity servertemp = new PoolEntity();
        // Added first so list index matches adapter position, with position 0 shown as the header.
        servertemp.setType(0);

        poolList.add(servertemp);
        poolList.addAll(serverlist);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            // Only a RecyclerView root gets a layout manager and adapter; any other root is
            // returned as inflated.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Example: newInstance(3) gives a three-column grid, while 0 or 1 gives a single
            // vertical list.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            CountryAdapter adap = new CountryAdapter(poolList);
            // Keeps up to 50 off-screen rows cached before recycling, and declares that adapter
            // changes do not alter the RecyclerView's own size.
            recyclerView.setItemViewCacheSize(50);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adap);
        }
        return view;
    }
}
