/*
 * Shows the servers of the current protocol as a scrolling list whose first row is a header built
 * from two HTML string resources. The constructor takes a one-time snapshot of the saved pool
 * setting, and each bind highlights the row whose sortId equals it. Tapping a server row saves
 * that row's sortId as the new pool setting and swaps the main content area for a
 * ConnectionFragment carrying an isDisconnect value of 1. The list passed in must already hold a
 * placeholder at index 0 and cached load and flag drawables on each server entity, because binding
 * only reads them.
 */
package com.rg.nomadvpn.ui.country;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<PoolEntity> mValues;
    private CountryAdapter recyclerInstance;
    private int currentProtocol;
    /**
     * Holds the saved pool value, compared with each entity's sortId rather than its position; it
     * is read once in the constructor and never refreshed while this adapter lives.
     */
    private int currentServer;



    public CountryAdapter(List<PoolEntity> items) {
        mValues = items;
        recyclerInstance = this;
        MyApplicationDatabase db = MyApplicationDatabase.getInstance();
        currentProtocol = db.settingDao().getSettings().getProtocol();
        currentServer = db.settingDao().getSettings().getPool();
    }

    // The first row is the header, all others are servers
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
                // The header text is parsed as HTML, so markup in these string resources renders
                // as styling rather than as literal tags.
                String title = AppContextHolder.context.getResources().getString(R.string.freeserver_title);
                String subtitle = AppContextHolder.context.getResources().getString(R.string.freeserver_subtitle);
                ((CountryAdapter.HolderAbout) holder).mTitle.setText(Html.fromHtml(title));
                ((CountryAdapter.HolderAbout) holder).mSubtitle.setText(Html.fromHtml(subtitle));

                break;

            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;
                // Indexing mValues by adapter position works because list index 0 is the header
                // placeholder, so position 1 maps to the first real server.
                viewHolder.mItem = mValues.get(position);
                viewHolder.countryText.setText(viewHolder.mItem.getCountry());
                viewHolder.cityText.setText(viewHolder.mItem.getCity());


                final int ping = viewHolder.mItem.getPing();
                viewHolder.pingText.setText(String.valueOf(ping));

                // Example: with a saved pool of 3, only the row whose entity has sortId 3 gets the
                // selected background, wherever it sits; both branches set a background so a
                // recycled view never keeps a stale highlight.
                if (currentServer == viewHolder.mItem.getSortId()) {
                    viewHolder.linearLayout.setBackground(AppContextHolder.context.getResources().getDrawable(R.drawable.item_backgroundselected));

                } else {
                    viewHolder.linearLayout.setBackground(AppContextHolder.context.getResources().getDrawable(R.drawable.item_background));
                }


                // These drawables were attached by the fragment before the adapter existed; a null
                // load drawable simply clears the image.
                Drawable drawableload = viewHolder.mItem.getDrawableLoad();
                viewHolder.loadImage.setImageDrawable(drawableload);

                Drawable drawableicon = viewHolder.mItem.getDrawableIcon();
                viewHolder.flagImage.setImageDrawable(drawableicon);


                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the header row, so a placeholder plus n servers reports n + 1.
        return mValues.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // The header type inflates the about layout; every other type, including unknown ones,
            // gets the item binding.
            case 0:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_about_item, parent, false);
                return new CountryAdapter.HolderAbout(v);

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

    /**
     * Server row holder that listens for clicks on its whole root view and relies on mItem, set in
     * onBindViewHolder, to know which server was tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView countryText;
        public TextView cityText;
        public TextView pingText;
        public ImageView flagImage;
        public LinearLayout linearLayout;
        public ImageView loadImage;

        public PoolEntity mItem;

        public ViewHolder(FragmentItemBinding binding) {
            super(binding.getRoot());
            countryText = binding.itemCountry;
            cityText = binding.itemCity;
            pingText = binding.itemTimems;
            flagImage = binding.itemImage;
            linearLayout = binding.itemLayout;
            loadImage = binding.itemLoad;
            binding.getRoot().setOnClickListener(this);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + countryText.getText() + "'";
        }


        /**
         * The pool setting is written before the transaction, so the settings already hold the new
         * sortId when the replacement fragment starts.
         */
        public void onClick(View v) {

            MyApplicationDatabase db = MyApplicationDatabase.getInstance();

            //update pool number
            db.settingDao().updatePool(mItem.getSortId());

            Bundle result = new Bundle();
            result.putInt("isDisconnect", 1);


            FragmentManager fragmentManager = MainActivity.instance.getSupportFragmentManager();

            // Enter and exit slide; the pop animations are zero, meaning none.
            fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, 0, 0)
            .replace(R.id.nav_host_fragment_content_main, ConnectionFragment.class, result)
                    .commit();


            return;
        }

    }
}
