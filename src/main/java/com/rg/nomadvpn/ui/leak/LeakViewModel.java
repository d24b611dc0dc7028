/*
 * Holds a LiveData set once to a fixed text in the constructor, and getText exposes it as a raw,
 * read-only LiveData.
 */
package com.rg.nomadvpn.ui.leak;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LeakViewModel extends ViewModel {

    private MutableLiveData mText;

    public LeakViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData getText() {
        return mText;
    }
}
