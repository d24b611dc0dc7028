package com.rg.nomadvpn.ui.protocol;

import N5.RoomUtil;

import a3.ProtocolItemBinding;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppContext;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;
import com.rg.nomadvpn.db.SetProtocolCallable;
import com.rg.nomadvpn.db.ProtocolDao;
import com.rg.nomadvpn.model.ProtocolModel;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ProtocolModel}.
 */
public class ProtocolAdapter extends RecyclerView.Adapter {

    /**
     * The list is used as given, so later changes to it show up here.
     */
    private final List<ProtocolModel> mValues;
    private ProtocolAdapter recyclerInstance;
    private int currentProtocolId;

    public ProtocolAdapter(List<ProtocolModel> items) {
        mValues = items;

        recyclerInstance = this;

        // Read synchronously when the adapter is built, so this runs a database query on the
        // calling thread.
        currentProtocolId = MyApplicationDatabase.getInstance().settingDao().getSettings().getProtocol();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Type 0 is the header row; every other model type is shown as a protocol row.
     */
    @Override
    public int getItemViewType(int position) {
        if(mValues.get(position).getType() == 0){
            return 0;
        }

        return 1;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String str,str2;
        switch (viewHolder.getItemViewType()) {
            case 0:
                str = AppContext.context.getResources().getString(R.string.menu_protocol_title);
                str2 = AppContext.context.getResources().getString(R.string.menu_protocol_description);

                HolderAbout self = (HolderAbout) viewHolder;

                self.mTitle.setText(Html.fromHtml(str));
                self.mSubtitle.setText(Html.fromHtml(str2));
                break;
            case 1:
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.mItem = mValues.get(position);
                holder.nameText.setText(holder.mItem.getName());
                holder.descriptionText.setText(holder.mItem.getDescription());
                holder.logoImage.setImageDrawable(holder.mItem.getLogo());

                long id = holder.mItem.getId();

                // Compares the stored protocol with the model id to decide the highlighted
                // background; it is read once in the constructor, so a new choice shows only after
                // a new adapter is created.
                if(currentProtocolId == id) {
                    holder.linearLayout.setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_style_type_selected));
                }else{
                    holder.linearLayout.setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_style_type_list));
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
                        ProtocolItemBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent
                        )
                );
            // Unknown view types fall back to the protocol row layout.
            default:
                return new ViewHolder(
                        ProtocolItemBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent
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

        public ViewHolder(ProtocolItemBinding binding) {
            super(binding.getRoot());
            nameText = binding.nameText;
            descriptionText = binding.descriptionText;
            logoImage = binding.logoImage;
            linearLayout = binding.linearLayout;

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

        @Override
        public void onClick(View view) {
            ProtocolDao protocolDao = MyApplicationDatabase.getInstance().protocolDao();
            // Builds the write that stores the chosen id; the 5 is passed through as given.
            SetProtocolCallable setProtocolCallable = new SetProtocolCallable(mItem.getId(), 5);
            // Runs the write blocking on the click thread before the screen change is built.
            RoomUtil.performBlocking((MyApplicationDatabase_Impl) protocolDao.__db, false, true, setProtocolCallable);

            Bundle bundle = new Bundle();
            // Argument for ConnectionFragment under the "isDisconnect" key with value 2.
            bundle.putInt("isDisconnect", 2);

            FragmentManager supportFragmentManager = MainActivity.instance.getSupportFragmentManager();

            // The transaction is built but no commit is called here, so the replace never runs.
            BackStackRecord backStackRecord2 = new BackStackRecord(supportFragmentManager);
            backStackRecord2.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            backStackRecord2.replace(ConnectionFragment.class, bundle, null);
            backStackRecord2.setReorderingAllowed(false);
        }
    }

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
