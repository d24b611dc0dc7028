/*
 * Shows a list of installed apps with an on/off switch for each, after two fixed header rows: an
 * explanatory text row at position 0 and a select-all switch at position 1. App rows start at
 * position 2. The list is shared with the owning fragment and changed in place when a switch
 * flips. Each switch change is written to the app table through ApplicationService's DAO. The
 * select-all state is kept in the "select_name" preferences under a key chosen by appType, and
 * every real change raises the reload flag through disconnectEvent.
 */
package com.rg.nomadvpn.ui.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.databinding.FragmentFilterBinding;
import com.rg.nomadvpn.model.ApplicationEntity;
import com.rg.nomadvpn.service.ApplicationService;
import com.rg.nomadvpn.service.ConfigCallable;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Shared with FilterFragment, which inserts two empty placeholder entries at indexes 0 and 1,
     * so only indexes from 2 up are real apps.
     */
    private final List<ApplicationEntity> mValues;
    /**
     * 0 selects the preference key "select_user" and any other value selects "select_system", in
     * both the select-all listener and its initial state.
     */
    private int appType;
    private ApplicationService applicationService;

    public FilterAdapter(List<ApplicationEntity> items, int appType) {
        mValues = items;
        this.appType = appType;

        applicationService = new ApplicationService();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The view type equals the position for the two header rows and is 2 for every later row, so
     * positions 0, 1 and 5 give types 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 inflate the about and select-all layouts, while type 2 and anything else
        // get a data-bound app row.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_filter_about, parent, false);
                return new ViewHolderAbout(v);
            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_filter_select, parent, false);
                return new ViewHolderSelect(v);
            }
            case 2: {
                return new ViewHolder(
                        FragmentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            default: {
                return new ViewHolder(
                        FragmentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's view type rather than its position relies on the same
        // position-to-type mapping as getItemViewType.
        switch (holder.getItemViewType()) {
            case 0: {
                // The strings are parsed as HTML so that markup in the resources shows as
                // formatting.
                String titleStr = AppContextHolder.context.getResources().getString(R.string.filter_title);
                String subtitleStr = AppContextHolder.context.getResources().getString(R.string.filter_subtitle);
                ViewHolderAbout view = (ViewHolderAbout) holder;
                view.mTitle.setText(Html.fromHtml(titleStr));
                view.mSubtitle.setText(Html.fromHtml(subtitleStr));
                break;
            }
            case 1: {
                ViewHolderSelect view = (ViewHolderSelect) holder;
                // The listener is replaced on every bind and must be installed before setChecked
                // below, because setChecked can fire it through the switch's own listener.
                view.setICheckChangeListener(new ICheckChangeListener() {
                    @Override
                    public void onItemChecked(CompoundButton buttonView, boolean isChecked) {
                        boolean oldBool = false;
                        if (appType == 0){
                            SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                            oldBool = prefs.getBoolean("select_user", true);
                        }
                        else{
                            SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                            oldBool = prefs.getBoolean("select_system", true);
                        }
                        // Acting only when the value differs from the stored one means the
                        // setChecked during bind, which reports the stored value, never rewrites
                        // the table or the preference.
                        if (oldBool != isChecked) {
                            List<String> pListFinal = new ArrayList<>();
                            // Starting at index 2 skips the two placeholder rows. With seven
                            // entries, the packages at 2 to 6 are collected and all five get the
                            // new status, then one DAO call updates them together.
                            for (int i = 2; i < mValues.size(); i++) {
                                pListFinal.add(mValues.get(i).getPackageName());
                                mValues.get(i).setStatus(isChecked);
                            }
                            applicationService.applicationDao.updateStatus(isChecked, pListFinal);
                            if (appType == 0){
                                SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                                prefs.edit().putBoolean("select_user", isChecked).apply();
                            }
                            else {
                                SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                                prefs.edit().putBoolean("select_system", isChecked).apply();
                            }
                            // Rebinds only the app rows, for example start 2 and count 5 for seven
                            // entries, so each row's switch shows the status set above.
                            notifyItemRangeChanged(2,mValues.size() - 2);
                            disconnectEvent();
                        }
                    }
                });

                if (appType == 0){
                    SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                    view.mSwitch.setChecked(prefs.getBoolean("select_user", true));
                }
                else {
                    SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("select_name", Context.MODE_PRIVATE);
                    view.mSwitch.setChecked(prefs.getBoolean("select_system", true));
                }

                break;
            }
            case 2: {
                ApplicationEntity item = mValues.get(position);
                ViewHolder view = (ViewHolder) holder;
                view.mItem = item;

                view.mTitle.setText(item.getAppName());
                view.setICheckChangeListener(new ICheckChangeListener() {

                    @Override
                    public void onItemChecked(CompoundButton buttonView, boolean isChecked) {
                        // The guard compares against the in-memory status, so the setChecked
                        // during bind, which passes the item's current status, writes nothing.
                        // Only a toggle that really changes the value updates the entity, the
                        // table and the reload flag.
                        if (mValues.get(holder.getAbsoluteAdapterPosition()).getStatus() != isChecked){
                            mValues.get(holder.getAbsoluteAdapterPosition()).setStatus(isChecked);
                            // The switch's transition name was set to the row's package name in
                            // bind, so here it identifies which app to update.
                            String transitionName = buttonView.getTransitionName();
                            applicationService.applicationDao.updateStatus(isChecked, transitionName);
                            disconnectEvent();
                        }
                    }
                });

                // Stores the package name on the switch so the listener can read it back as the
                // DAO key.
                view.mSwitch.setTransitionName(item.getPackageName());
                view.mSwitch.setChecked(item.getStatus());
                // This may be null when FilterFragment could not resolve the package's icon.
                Drawable drawable = item.getDrawable();

                view.mImage.setImageDrawable(drawable);
                break;
            }
        }

    }

    /**
     * Raises ConfigCallable's reload flag; the disconnect itself happens on the connection screen.
     */
    private void disconnectEvent(){
        ConfigCallable.reloadPending = true;
    }

    /**
     * The select-all header row, whose switch forwards each change to whichever
     * ICheckChangeListener onBindViewHolder last set.
     */
    public class ViewHolderSelect extends RecyclerView.ViewHolder {

        public Switch mSwitch;

        public ICheckChangeListener iCheckChangeListener;

        public ViewHolderSelect(@NonNull View itemView) {
            super(itemView);

            mSwitch = itemView.findViewById(R.id.item_switchall);
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    iCheckChangeListener.onItemChecked(buttonView, isChecked);
                }
            });
        }

        public void setICheckChangeListener(ICheckChangeListener iCheckChangeListener) {
            this.iCheckChangeListener = iCheckChangeListener;
        }
    }

    public class ViewHolderAbout extends RecyclerView.ViewHolder {

        public TextView mTitle;
        public TextView mSubtitle;

        public ICheckChangeListener iCheckChangeListener;

        public ViewHolderAbout(@NonNull View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.item_title);
            mSubtitle = itemView.findViewById(R.id.item_subtitle);
        }
    }

    /**
     * One app row, whose switch forwards changes to the bound listener; mItem holds the entity
     * last bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView mTitle;
        public final ImageView mImage;
        public final Switch mSwitch;
        public ApplicationEntity mItem;

        public ICheckChangeListener iCheckChangeListener;

        public ViewHolder(FragmentFilterBinding binding) {
            super(binding.getRoot());
            mImage = binding.itemImage;
            mTitle = binding.itemTitle;
            mSwitch = binding.itemSwitch;
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    iCheckChangeListener.onItemChecked(buttonView, isChecked);
                }
            });
        }

        public void setICheckChangeListener(ICheckChangeListener iCheckChangeListener) {
            this.iCheckChangeListener = iCheckChangeListener;
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + mTitle.getText() + "'";
        }
    }

    /**
     * A callback supplied on each bind, so the same holder acts for whichever position it
     * currently shows.
     */
    public interface ICheckChangeListener {
        void onItemChecked(CompoundButton view, boolean isChecked);
    }
}
