/*
 * Shows protocols in a RecyclerView with a header row first, highlights the protocol saved in the
 * settings database, and saves a new choice on click. The constructor reads the stored protocol id
 * once. getItemViewType maps model type 0 to a header and any other type to a selectable row, and
 * onCreateViewHolder and onBindViewHolder switch on that same value. Tapping a row writes its id
 * through SettingDao and replaces the main content with ConnectionFragment, passing isDisconnect
 * set to 2.
 */
package com.rg.nomadvpn.ui.protocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.databinding.FragmentItemGiftBinding;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.SettingDao;
import com.rg.nomadvpn.model.ProtocolModel;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ProtocolModel}.
 */
public class ProtocolAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given, not copied, so the caller's list order decides the row order.
     */
    private final List<ProtocolModel> mValues;
    private ProtocolAdapter recyclerInstance;
    /**
     * Read once in the constructor and not updated on click, so the highlight changes only when a
     * new adapter is built.
     */
    private int currentProtocolId;

    public ProtocolAdapter(List<ProtocolModel> items) {
        mValues = items;

        recyclerInstance = this;

        // A blocking database read on the thread that builds the adapter; getSettings() is
        // dereferenced directly, so a settings row must already exist.
        currentProtocolId = MyApplicationDatabase.getInstance().settingDao().getSettings().getProtocol();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 gives the header; type 1 and every other value give a protocol row.
        if(mValues.get(position).getType() == 0){
            return 0;
        }

        return 1;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String title, subtitle;
        // Switches on the holder's view type, which matches the holder class onCreateViewHolder
        // built for it, so the casts below hold.
        switch (viewHolder.getItemViewType()) {
            case 0:
                title = AppContextHolder.context.getResources().getString(R.string.menu_protocol_title);
                subtitle = AppContextHolder.context.getResources().getString(R.string.menu_protocol_description);

                HolderAbout aboutHolder = (HolderAbout) viewHolder;

                // Html.fromHtml lets the string resources carry markup.
                aboutHolder.mTitle.setText(Html.fromHtml(title));
                aboutHolder.mSubtitle.setText(Html.fromHtml(subtitle));
                break;
            case 1:
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.mItem = mValues.get(position);
                holder.nameText.setText(holder.mItem.getName());
                holder.descriptionText.setText(holder.mItem.getDescription());
                holder.logoImage.setImageDrawable(holder.mItem.getLogo());

                long id = holder.mItem.getId();

                // Both branches set the background, so a recycled holder never keeps an old
                // highlight. Example: with stored protocol 1, the row whose id is 1 gets the
                // selected shape and the row with id 0 gets the list shape.
                if(currentProtocolId == id) {
                    holder.linearLayout.setBackground(AppContextHolder.context.getResources().getDrawable(R.drawable.shape_style_type_selected));
                }else{
                    holder.linearLayout.setBackground(AppContextHolder.context.getResources().getDrawable(R.drawable.shape_style_type_list));
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.domain_recycle_top, parent, false);
                return new HolderAbout(view);
            case 1:
                return new ViewHolder(
                        FragmentItemGiftBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        )
                );
            // Any unknown view type falls back to a protocol row.
            default:
                return new ViewHolder(
                        FragmentItemGiftBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        )
                );
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        public final TextView nameText;
        public final ImageView logoImage;
        public final TextView descriptionText;
        public final LinearLayout linearLayout;

        public ProtocolModel mItem;

        public ViewHolder(FragmentItemGiftBinding binding) {
            super(binding.getRoot());
            nameText = binding.itemTitle;
            descriptionText = binding.itemSubtitle;
            logoImage = binding.itemImage;
            linearLayout = binding.itemLayout;

            // The whole row is the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

        @Override
        public void onClick(View view) {
            SettingDao settingDao = MyApplicationDatabase.getInstance().settingDao();
            // Stores the chosen id, blocking on the click thread before the screen change is built.
            settingDao.updateProtocol(mItem.getId());

            Bundle bundle = new Bundle();
            // ConnectionFragment receives isDisconnect set to 2 in its arguments.
            bundle.putInt("isDisconnect", 2);

            // The transaction goes through the activity's fragment manager reached via
            // MainActivity.instance, which must be set when a row is clicked.
            FragmentManager supportFragmentManager = MainActivity.instance.getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            // Replaces whatever fills the main container with a new ConnectionFragment built from
            // its class and the bundle. The transaction is not added to the back stack, so Back
            // does not return to this list.
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, ConnectionFragment.class, bundle, null);
            fragmentTransaction.setReorderingAllowed(false);
            // commit is asynchronous; the swap happens on a later pass of the main thread.
            fragmentTransaction.commit();
        }
    }

    /**
     * Header holder whose two text views are filled from string resources in onBindViewHolder, not
     * from the model.
     */
    public class HolderAbout extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mSubtitle;

        public HolderAbout(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_1);
            mSubtitle = itemView.findViewById(R.id.tv_2);
        }
    }
}
