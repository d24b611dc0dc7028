/*
 * Stand-in for strongSwan's org.strongswan.android.ui.VpnProfileListFragment, which is served nowhere.
 * Lists the names of the profiles handed to setProfiles and reports a tapped profile to the host
 * activity when it implements OnVpnProfileSelectedListener (as VpnProfileSelectActivity does).
 */
package org.strongswan.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import org.strongswan.android.data.VpnProfile;

import java.util.ArrayList;
import java.util.List;

public class VpnProfileListFragment extends ListFragment {

    public interface OnVpnProfileSelectedListener {
        void onVpnProfileSelected(VpnProfile selectedProfile);
    }

    private OnVpnProfileSelectedListener listener;
    private List<VpnProfile> profiles = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnVpnProfileSelectedListener) {
            listener = (OnVpnProfileSelectedListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setProfiles(profiles);
    }

    public void setProfiles(List<VpnProfile> profiles) {
        this.profiles = profiles;
        List<String> names = new ArrayList<>();
        for (VpnProfile profile : profiles) {
            names.add(profile.getName());
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (listener != null) {
            listener.onVpnProfileSelected(profiles.get(position));
        }
    }
}
