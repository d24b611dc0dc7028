/*
 * Hosts two swipeable tabs, each a FilterFragment: page 0 lists user apps and page 1 lists system
 * apps, chosen by the bundle_mode argument set in getItem. Page titles come from string resources,
 * and the tab strip is linked to the pager in a posted task.
 */
package com.rg.nomadvpn.ui.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;

public class FilterTabFragment extends Fragment {

    /**
     * The page count read by getCount; getItem and getPageTitle handle only positions 0 and 1.
     */
    public static int int_items = 2;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    private static final String BUNDLE_MODE = "bundle_mode";
    private static final String BUNDLE_ID = "bundle_id";

    public FilterTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_layout, null);

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setId(R.id.viewpager);
        // Uses the child fragment manager so the page fragments belong to this fragment's
        // lifecycle.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // Posting defers setupWithViewPager to a later pass of the UI thread's message queue,
        // after this view has been returned.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        return view;
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            FilterFragment filterFragment = new FilterFragment();
            switch (position) {
                case 0:
                    bundle.putInt(BUNDLE_MODE, 0);
                    break;
                case 1:
                    bundle.putInt(BUNDLE_MODE, 1);
                    break;
            }
            filterFragment.setArguments(bundle);

            return filterFragment;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public String getPageTitle(int position) {

            switch (position) {
                case 0:
                    return AppContextHolder.context.getResources().getString(R.string.filter_user);
                case 1:
                    return AppContextHolder.context.getResources().getString(R.string.filter_system);
            }
            // Positions beyond 1 have no title.
            return null;
        }

    }
}
