/*
 * Holds one fixed string in a LiveData, set in the constructor. getText exposes it through the
 * read-only LiveData type, and nothing here changes it afterwards.
 */
package com.rg.nomadvpn.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {

    private MutableLiveData mText;

    public SettingsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData getText() {
        return mText;
    }
}
