/*
 * Loads all DNS entries, resolves each one's image name to a drawable cached on the entity, and
 * puts a blank placeholder in front as the header row. onCreateView hands that list to a
 * DnsAdapter on the RecyclerView, picks a linear or grid layout from the column-count argument,
 * and turns off item animations so a changed selection redraws at once.
 */
package com.rg.nomadvpn.ui.dns;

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
import com.rg.nomadvpn.model.DnsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class DnsFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private List<DnsEntity> dnsList = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DnsFragment() {
    }

    @SuppressWarnings("unused")
    public static DnsFragment newInstance(int columnCount) {
        DnsFragment fragment = new DnsFragment();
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
        final List<DnsEntity> dnslist = db.dnsDao().getAllDns();



        for (DnsEntity dns : dnslist) {


            // The image string is used as a drawable resource name in this app's package and
            // resolved to its id by name.
            int id = AppContextHolder.context.getResources().getIdentifier(dns.getImage(), "drawable", AppContextHolder.context.getPackageName());
            Drawable drawablecountry = AppContextHolder.context.getResources().getDrawable((id));

            dns.setDrawableIcon(drawablecountry);


        }

        // Placeholder entry shown as the header row
        DnsEntity servertemp = new DnsEntity();

        // The placeholder must come first so list index equals adapter position and position 0 is
        // the header.
        dnsList.add(servertemp);
        dnsList.addAll(dnslist);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dns_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Example: newInstance(2) gives a two-column grid; with no arguments the count stays 1
            // and the list is linear.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }



            DnsAdapter adap = new DnsAdapter(dnsList);
            // Keeps up to 50 off-screen rows cached and declares that adapter changes do not alter
            // the RecyclerView's size.
            recyclerView.setItemViewCacheSize(50);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adap);

            // With no item animator, notifyItemChanged from a tap swaps the row backgrounds
            // without the default change crossfade.
            recyclerView.setItemAnimator(null);


        }
        return view;
    }
}
