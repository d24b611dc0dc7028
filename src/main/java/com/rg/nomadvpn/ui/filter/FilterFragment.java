/*
 * Builds the app list for one tab. In onCreate it refreshes the app table for the mode in its
 * arguments, reads user apps for mode 0 or system apps for any other mode, attaches each package's
 * icon and puts two empty entries in front for FilterAdapter's header rows. onCreateView then
 * shows that list in a RecyclerView, laid out as a list or a grid by column count. The adapter
 * receives the same list and changes statuses in it.
 */
package com.rg.nomadvpn.ui.filter;

import android.content.pm.PackageManager;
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
import com.rg.nomadvpn.model.ApplicationEntity;
import com.rg.nomadvpn.service.FilterService;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String BUNDLE_MODE = "bundle_mode";
    /**
     * Defaults to one column; a value of 1 or less gives a vertical list and anything higher gives
     * a grid.
     */
    private int mColumnCount = 1;

    private List<ApplicationEntity> appList;
    private int appType;

    public FilterFragment() {
    }

    @SuppressWarnings("unused")
    public static FilterFragment newInstance(int columnCount) {
        FilterFragment fragment = new FilterFragment();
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

        MyApplicationDatabase database = MyApplicationDatabase.getInstance();
        // Arguments must be set here, as FilterTabFragment's pager does; if the bundle_mode key is
        // absent it reads as 0, the user-app mode.
        appType = this.getArguments().getInt(BUNDLE_MODE);
        appList = new ArrayList<>();
        // Fills the apps table of this type from the installed packages before it is read.
        new FilterService().updateApps(appType);
        if (appType == 0) {
            appList = database.applicationDao().getUserApps();
        } else {
            appList = database.applicationDao().getSystemApps();
        }

        // A package that cannot be found keeps a null icon, so its row shows no image.
        for (ApplicationEntity item : appList) {
            Drawable drawable = null;
                try {
                    drawable = AppContextHolder.context.getPackageManager().getApplicationIcon(item.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            item.setDrawable(drawable);
        }

        // Inserted after the icon loop so the placeholders are never looked up; they take adapter
        // positions 0 and 1 and shift every app down by two.
        appList.add(0, new ApplicationEntity());
        appList.add(1, new ApplicationEntity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);

        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;

            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), mColumnCount));
            }

            // Keeps up to 300 off-screen rows before recycling them, which reduces rebinding of
            // app rows while scrolling.
            recyclerView.setItemViewCacheSize(300);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new FilterAdapter(appList, appType));
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
