/*
 * Shows the DNS entries under a header row and lets the user pick one without leaving the screen.
 * currentDns holds the adapter position of the highlighted row: the constructor derives it from
 * the saved DNS setting plus one, and clickHandler moves it, rebinds the old and new rows, stores
 * the tapped entity's sortId and raises ConfigCallable.reloadPending. Row clicks are wired on each
 * bind rather than in the holder. OpenHolder is a separate row holder whose click swaps the main
 * content area for a CountryFragment.
 */
package com.rg.nomadvpn.ui.dns;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.databinding.FragmentItemBinding;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.ui.country.CountryFragment;

import java.util.List;

public class DnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DnsEntity> mValues;
    private DnsAdapter recyclerInstance;

    /**
     * Kept for the adapter's lifetime so each click can write the setting without fetching the
     * database instance again.
     */
    private MyApplicationDatabase db;
    /**
     * Example: a saved DNS of 2 gives currentDns 3, so the row at adapter position 3 starts
     * highlighted.
     */
    private int currentDns;



    public DnsAdapter(List<DnsEntity> items) {



        mValues = items;
        recyclerInstance = this;

        db = MyApplicationDatabase.getInstance();
        // Shifted by one because position 0 is the header row
        currentDns = db.settingDao().getSettings().getDns()+1;
    }

    /**
     * position is the adapter position used for highlighting; sortId is the entity sort id
     * that gets saved. These are separate values.
     */
    private void clickHandler(int position, int sortId, View view) {


        // The old row is notified before currentDns is overwritten so it rebinds with the plain
        // background; tapping the already highlighted row notifies the same position twice and it
        // stays selected.
        notifyItemChanged(currentDns);
        currentDns = position;
        notifyItemChanged(position);

        //update DNS
        db.settingDao().updateDns(sortId);

        // Raised only after the new DNS value has been stored; it is a static field on
        // ConfigCallable, so it is shared rather than held by this adapter.
        ConfigCallable.reloadPending = true;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {

            case 0:
                String title = AppContextHolder.context.getResources().getString(R.string.dns_title);
                String subtitle = AppContextHolder.context.getResources().getString(R.string.dns_subtitle);

                ((DnsAdapter.HolderAbout) holder).mTitle.setText(Html.fromHtml(title));
                ((DnsAdapter.HolderAbout) holder).mSubtitle.setText(Html.fromHtml(subtitle));

                break;

            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;
                // List index 0 is the placeholder header entry, so adapter positions map straight
                // onto list indices.
                viewHolder.mItem = mValues.get(position);
                viewHolder.countryText.setText(viewHolder.mItem.getName());
                viewHolder.cityText.setText(viewHolder.mItem.getDnsOne());



              // The highlight follows adapter position, not sortId; both branches set a background
              // so a recycled row never keeps a stale selection.
              if (currentDns==position) {
                    viewHolder.linearLayout.setBackgroundResource(R.drawable.item_backgroundselected);
                } else {
                    viewHolder.linearLayout.setBackgroundResource(R.drawable.item_background);
                }

                Drawable drawableicon = viewHolder.mItem.getDrawableIcon();
                viewHolder.flagImage.setImageDrawable(drawableicon);



                    // Each bind sets a new listener that replaces the previous one; it reads the
                    // holder's position and mItem at click time, so it acts on the entity the row
                    // shows when tapped.
                    viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            clickHandler(viewHolder.getAbsoluteAdapterPosition(), viewHolder.mItem.getSortId(), v);
                        }


                    });



        }
    }

    @Override
    public int getItemCount() {
        // Includes the header placeholder in the count.
        return mValues.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Position 0 inflates the about layout; every other type, including unknown ones, gets
            // a plain ViewHolder.
            case 0:

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_about_item, parent, false);
                return new DnsAdapter.HolderAbout(v);


            case 1:

                viewHolder = new ViewHolder(FragmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;

            default:
                viewHolder = new ViewHolder(FragmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
        }


        return viewHolder;

    }

    public class HolderAbout extends RecyclerView.ViewHolder {
        public TextView mTitle, mSubtitle;

        public HolderAbout(View v) {
            super(v);
            mTitle = v.findViewById(R.id.item_title);
            mSubtitle = v.findViewById(R.id.item_subtitle);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView countryText;
        public TextView cityText;
        public TextView pingText;
        public ImageView flagImage;
        public LinearLayout linearLayout;
        public ImageView loadImage;

        public DnsEntity mItem;

        /**
         * Binds only the two text views, the icon and the layout; the click listener is attached
         * per bind in onBindViewHolder instead of here.
         */
        public ViewHolder(FragmentItemBinding binding) {
            super(binding.getRoot());
            countryText = binding.itemCountry;
            cityText = binding.itemCity;
            flagImage = binding.itemImage;
            linearLayout = binding.itemLayout;
        }


    }

    /**
     * Row holder that listens for clicks on its whole root view instead of per bind.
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


        /**
         * Replaces the main content area with a new CountryFragment tagged TagCountry; with null
         * arguments its column count stays 1, so it shows a single vertical list.
         */
        public void onClick(View v) {


            FragmentManager fragmentManager = MainActivity.instance.getSupportFragmentManager();

            fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, 0, 0)
            .replace(R.id.nav_host_fragment_content_main, CountryFragment.class, null,"TagCountry")
            .commit();


        }

    }
}
