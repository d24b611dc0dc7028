package com.rg.nomadvpn.ui.dns;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.databinding.FragmentItemBinding;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.ui.country.CountryFragment;

// Moved out of DnsAdapter, where it was an inner class that nothing builds, so that DnsAdapter compiles
// without the country list; it joins the build with CountryFragment.
/**
 * A holder that opens the country list when tapped, under the tag "TagCountry".
 */
public class OpenHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView countryText;
    public TextView cityText;
    public TextView pingText;
    public ImageView flagImage;
    public LinearLayout linearLayout;
    public ImageView loadImage;

    public PoolEntity mItem;

    public OpenHolder(FragmentItemBinding binding) {
        super(binding.getRoot());
        countryText = binding.itemCountry;
        cityText = binding.itemCity;
        flagImage = binding.itemImage;
        linearLayout = binding.itemLayout;




        binding.getRoot().setOnClickListener(this);
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " '" + countryText.getText() + "'";
    }


    public void onClick(View v) {


        FragmentManager fragmentManager = MainActivity.instance.getSupportFragmentManager();

        fragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, 0, 0)
        .replace(R.id.nav_host_fragment_content_main, CountryFragment.class, null,"TagCountry")
        .commit();


    }

}
