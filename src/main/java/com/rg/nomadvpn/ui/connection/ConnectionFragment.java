/*
 * Hosts the connection screen. It inflates the layout, reads the disconnect flag from the
 * arguments, and passes the view, the fragment and the flag to a new XorController before calling
 * init. Activity results are handed on to XorController's static handler.
 */
package com.rg.nomadvpn.ui.connection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.controller.XorController;

public class ConnectionFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_connection, container, false);
        // Defaults to 0 when no arguments are given. With 1 the controller drops a live
        // connection and loads the config again.
        int disconnect = 0;

        if(getArguments() != null) {
            disconnect = getArguments().getInt("isDisconnect", 0);
        }

        // A new controller is built on each onCreateView, so this setup runs again whenever the
        // view is recreated.
        XorController controller = new XorController();
        controller.setView(view);
        controller.setFragment(this);
        controller.setBundle(disconnect);
        controller.init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result,data);

        // Because the call is static, the result is handled without any reference to the
        // controller built in onCreateView.
        XorController.onActivityResult(request, result, data);
    }
}
