package com.rg.nomadvpn.ui.settings;

import unnamed.BaseViewModel;
import unnamed.MutableObservableValue;
import unnamed.ObservableValue;

/**
 * The text value is fixed in the constructor and nothing here changes it.
 */
public class SettingsViewModel extends BaseViewModel {

    private MutableObservableValue mText;

    public SettingsViewModel() {
        mText = new MutableObservableValue();
        mText.setValue("This is gallery fragment");
    }

    public ObservableValue getText() {
        return mText;
    }
}
