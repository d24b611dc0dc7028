/*
 * Builds the protocol choice shown on the connection screen: the constructor reads the saved
 * protocol number from the application database, creates two protocol entries from string and
 * drawable resources, and keeps the entry at that number as the current one. setCountry then only
 * writes text into the item_city view found during construction.
 */
package com.rg.nomadvpn.ui.connection;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ProtocolModel;

import java.util.ArrayList;
import java.util.List;

public class ButtonProtocol{
    private View view;
    private ProtocolModel protocol;
    private ImageView imageFlag;
    private TextView textCity;
    private TextView textCountry;

    private final Handler handler = new Handler();

    private PoolEntity poolEntity;

    private List<ProtocolModel> protocolList = new ArrayList<>();

    public ButtonProtocol(View view){
        this.view = view;
        this.textCity = view.findViewById(R.id.item_city);

        // The stored value is used directly as a list index below, so it must be 0 or 1; any other
        // value makes get() throw IndexOutOfBoundsException.
        int protocolId = MyApplicationDatabase.getInstance().settingDao().getSettings().getProtocol();

        ProtocolModel protocol1 = new ProtocolModel();
        protocol1.setId(0);
        protocol1.setType(1);
        protocol1.setName(AppContextHolder.context.getResources().getString(R.string.protocol_title_open));
        protocol1.setLogo(AppContextHolder.context.getResources().getDrawable(R.drawable.flag_protocol1));
        protocol1.setDescription(AppContextHolder.context.getResources().getString(R.string.protocol_descriptionshort_open));

        ProtocolModel protocol2 = new ProtocolModel();
        protocol2.setId(1);
        protocol2.setType(1);
        protocol2.setName(AppContextHolder.context.getResources().getString(R.string.protocol_title_strongswan));
        protocol2.setLogo(AppContextHolder.context.getResources().getDrawable(R.drawable.flag_protocol2));
        protocol2.setDescription(AppContextHolder.context.getResources().getString(R.string.protocol_descriptionshort_strongswan));

        // Adding in this order makes each entry's list index equal its id, which the lookup below
        // relies on.
        this.protocolList.add(protocol1);
        this.protocolList.add(protocol2);

        this.protocol = this.protocolList.get(protocolId);
    }


    /**
     * Function to set country name to text
     * @param country    country name to show
     */
    public void setCountry(String country){
        // The country string goes into the city text view, since that is the only text view this
        // class looks up.
        this.textCity.setText(country);
    }
}
