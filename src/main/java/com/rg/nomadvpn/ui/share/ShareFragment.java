/*
 * Shows a share screen whose text comes from an HTML string resource with tappable links. Its
 * button opens the system share chooser with a plain-text message 150 ms after a click. shareApp
 * is static and goes through MainActivity.instance and AppContextHolder.context instead of this
 * fragment, so it works without a fragment instance but needs both statics set.
 */
package com.rg.nomadvpn.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;

public class ShareFragment extends Fragment {

    private View view;

    private LinearLayout buttonLayout;

    private void initButton() {
        // Reads the inflated view field, so initButton must run after onCreateView assigns it.
        buttonLayout = view.findViewById(R.id.button_layout);

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                shareApp();
                            }
                        },
                        150
                );
            }
        });
    }

    public static void shareApp() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://");
        // createChooser always shows the picker, even when a default app exists, and its title
        // comes from the menu_share string.
        MainActivity.instance.startActivity(Intent.createChooser(shareIntent, AppContextHolder.context.getResources().getString(R.string.menu_share)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share, container, false);

        String content = AppContextHolder.context.getResources().getString(R.string.share_text);
        TextView mainTextView = view.findViewById(R.id.main_text);
        // Without LinkMovementMethod, the links in the Html-built text would be drawn but would
        // not respond to taps.
        mainTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mainTextView.setText(Html.fromHtml(content));

        initButton();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
