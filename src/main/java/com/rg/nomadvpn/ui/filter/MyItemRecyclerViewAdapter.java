/*
 * Shows the per-app VPN filter list: position 0 is an info header, position 1 is a select-all
 * switch, and every later position is an app row with an icon, a name and a switch. The item list
 * must hold two leading entries that stand for the two fixed rows, because counts and loops use
 * its full size. Each holder's switch forwards changes to a listener that is replaced on every
 * bind. That listener updates the app's status, records it through AppsRunnable and asks the
 * shared buffer service to rebuild the VPN profile. A single app change also calls the connection
 * controller's disconnect and init actions.
 */
package com.rg.nomadvpn.ui.filter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.controller.ConnectionController;
import com.rg.nomadvpn.databinding.FragmentFilterBinding;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.model.AppInfoModel;
import com.rg.nomadvpn.service.AppsRunnable;
import com.rg.nomadvpn.service.ConfigurationBufferService;
import com.rg.nomadvpn.utils.MyApplicationContext;

import java.util.List;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * The list object passed in is kept, not copied, and the switch listeners change its items in
     * place. Entries 0 and 1 back the fixed rows, not apps.
     */
    private final List<AppInfoModel> mValues;
    private AppsRunnable appsRunnable;
    private ConnectionController connectionController;
    /**
     * Passed to AppsRunnable so the select-all flag is read and stored per list type.
     */
    private int appType;
    private ConfigurationBufferService configurationBufferService;

    public class ViewHolderAbout extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mSubtitle;
        public ICheckChangeListener iCheckChangeListener;

        public ViewHolderAbout(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title);
            mSubtitle = itemView.findViewById(R.id.item_subtitle);
        }
    }

    public class ViewHolderSelect extends RecyclerView.ViewHolder {
        public Switch mSwitch;
        public ICheckChangeListener iCheckChangeListener;

        public ViewHolderSelect(View itemView) {
            super(itemView);
            mSwitch = itemView.findViewById(R.id.item_switchall);
            // The switch reads the listener field on each change, so a listener set later in
            // onBindViewHolder takes effect without registering again.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImage;
        public final TextView mTitle;
        public final Switch mSwitch;
        public AppInfoModel mItem;
        public ICheckChangeListener iCheckChangeListener;

        /**
         * Built from generated view binding instead of findViewById, unlike the other two holders.
         */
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

        @Override
        public String toString() {
            return super.toString() + " '" + mTitle.getText() + "'";
        }

        public void setICheckChangeListener(ICheckChangeListener iCheckChangeListener) {
            this.iCheckChangeListener = iCheckChangeListener;
        }
    }

    /**
     * Services come from the locator, so these are the same instances other screens receive, and a
     * preload triggered here changes the profile they read.
     */
    public MyItemRecyclerViewAdapter(List<AppInfoModel> items, int appType) {
        mValues = items;
        this.appType = appType;
        appsRunnable = (AppsRunnable) ServiceLocator.getService(AppsRunnable.class);
        connectionController = (ConnectionController) ServiceLocator.getService(ConnectionController.class);
        configurationBufferService = (ConfigurationBufferService) ServiceLocator.getService(ConfigurationBufferService.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types follow getItemViewType. Any unknown type falls back to the app row layout.
        switch (viewType) {
            case 0:
                View layoutInfo = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_filter_about, parent, false);

                return new ViewHolderAbout(layoutInfo);
            case 1:
                View layoutSwitch = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_filter_select, parent, false);

                return new ViewHolderSelect(layoutSwitch);
            case 2:
                return new ViewHolder(FragmentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new ViewHolder(FragmentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                final String title = MyApplicationContext.getAppContext().getResources().getString(R.string.filter_title);
                final String subtitle = MyApplicationContext.getAppContext().getResources().getString(R.string.filter_subtitle);
                ((ViewHolderAbout) holder).mTitle.setText(Html.fromHtml(title));
                ((ViewHolderAbout) holder).mSubtitle.setText(Html.fromHtml(subtitle));
                break;
            case 1:

                ((ViewHolderSelect) holder).setICheckChangeListener(new ICheckChangeListener() {
                    @Override
                    public void onItemChecked(CompoundButton buttonView, boolean isChecked) {

                        // Acts only when the switch differs from the stored flag. The setChecked
                        // call during bind sets the switch to that flag, so it does no work here.
                        boolean status = appsRunnable.getSelectAll(appType);
                        if (status != isChecked) {
                            // Starts at 2 to skip the two entries that back the fixed rows. Each
                            // app's model and its stored status get the new state.
                            for (int i = 2; i < mValues.size(); i++) {
                                AppInfoModel item = mValues.get(i);
                                item.setStatus(isChecked);
                                appsRunnable.changeAppStatus(item.getPackageName(), isChecked);
                            }
                            // The second argument is an item count, so the two front rows are
                            // left out. For example, with a list of 10 it covers positions 2 to 9.
                            notifyItemRangeChanged(2, mValues.size() - 2);
                            // The select-all flag is saved after the per-app statuses, and the
                            // profile is rebuilt once after all changes, not once per app.
                            appsRunnable.clearNotInstalledApps();
                            appsRunnable.setSelectAll(isChecked, appType);
                            configurationBufferService.preload();
                        }
                    }
                });

                // The listener is set before setChecked because setChecked can fire the change
                // callback, which calls the listener field directly.
                boolean status = appsRunnable.getSelectAll(appType);
                ((ViewHolderSelect) holder).mSwitch.setChecked(status);
                break;
            case 2:

                ((ViewHolder) holder).mItem = mValues.get(position);
                ((ViewHolder) holder).mTitle.setText(mValues.get(position).getAppName());
                ((ViewHolder) holder).setICheckChangeListener(new ICheckChangeListener() {
                    @Override
                    public void onItemChecked(CompoundButton buttonView, boolean isChecked) {

                        // The position is read from the holder at click time, not taken from the
                        // bound position, because the holder may have moved or been rebound since.
                        // The comparison skips the callback fired by setChecked during binding.
                        if (mValues.get(holder.getAbsoluteAdapterPosition()).getStatus() != isChecked) {
                            mValues.get(holder.getAbsoluteAdapterPosition()).setStatus(isChecked);

                            // The package name is read back from the switch's transition name,
                            // which is set during binding below.
                            appsRunnable.changeAppStatus(buttonView.getTransitionName(), isChecked);
                            appsRunnable.clearNotInstalledApps();

                            // disconnectClickSleep runs first, then the profile rebuild starts on
                            // its own thread. initClick is called about one second later on
                            // another thread, so the one-second wait does not block this callback.
                            connectionController.disconnectClickSleep();
                            configurationBufferService.preload();
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // If the sleep is interrupted, the stack trace is printed
                                        // and initClick still runs at once.
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    connectionController.initClick();
                                }
                            });
                            thread.start();
                        }
                    }
                });
                ((ViewHolder) holder).mSwitch.setTransitionName(mValues.get(position).getPackageName());
                ((ViewHolder) holder).mSwitch.setChecked(mValues.get(position).getStatus());
                // Glide loads the app's drawable without scaling transforms and cross-fades it
                // into the icon.
                Glide.with(MyApplicationContext.getAppContext()).load(mValues.get(position).getDrawable()).dontTransform().
                        transition(DrawableTransitionOptions.withCrossFade()).into(((ViewHolder) holder).mImage);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Includes the two entries that back the fixed rows.
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the fixed rows, and all other positions are app rows of type 2.
        if (position == 0)
            return 0;

        if (position == 1)
            return 1;

        return 2;
    }

    /**
     * Lets each bind swap in the behavior for a holder's switch without registering the Android
     * listener again.
     */
    public interface ICheckChangeListener {
        public void onItemChecked(CompoundButton buttonView, boolean isChecked);
    }
}
