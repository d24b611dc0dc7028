package com.rg.nomadvpn.ui.connection;

import android.view.View;

import com.rg.nomadvpn.ui.telegram.ButtonAction;

/**
 * The card that asks for VPN consent while the app has none (card_profile, layout_profile,
 * title_profile, found by their "profile" tags).
 */
public class ButtonProfile extends ButtonAction {

    public ButtonProfile(View view) {
        setView(view);
        setName("profile");
        initView();
    }

    public void clickAnimationUp() {
        // The release animation has no follow-up step, so the completion runnable is empty.
        clickAnimationUp(() -> { });
    }
}
