package com.rg.nomadvpn.ui.share;

import unnamed.BaseViewModel;
import unnamed.MutableObservableValue;
import unnamed.ObservableValue;

/**
 * The text value is fixed in the constructor and nothing here changes it.
 */
public class ShareViewModel extends BaseViewModel {

    private MutableObservableValue mText;

    public ShareViewModel() {
        mText = new MutableObservableValue();
        mText.setValue("This is gallery fragment");
    }

    public ObservableValue getText() {
        return mText;
    }
}
