/*
 * Loads every tariff row once in onCreate and hands that list to a TariffAdapter when the view is
 * built. The list is not reloaded in onCreateView, so rows added later appear only once onCreate
 * runs again on a new fragment instance.
 */
package com.rg.nomadvpn.ui.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.TariffEntity;

import java.util.List;

/**
 * Lists the rows of the tariffs table with their name, duration and price.
 */
public class PremiumFragment extends Fragment {

    private List<TariffEntity> tariffList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationDatabase db = MyApplicationDatabase.getInstance();
        // The query runs on the thread that calls onCreate, before any view exists.
        tariffList = db.tariffDao().getAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);

        // The cast needs fragment_premium's root view to be a RecyclerView; any other root throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new TariffAdapter(tariffList));
        return view;
    }
}
