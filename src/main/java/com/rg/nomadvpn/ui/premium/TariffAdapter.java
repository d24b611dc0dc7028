/*
 * Shows one item_tariff row per tariff in the given list. Each ViewHolder finds its three
 * TextViews once when the row is created, and onBindViewHolder only sets their texts. Duration and
 * price are passed as the argument of a string resource, so the resource decides the wording
 * around the number.
 */
package com.rg.nomadvpn.ui.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.model.TariffEntity;

import java.util.List;

/**
 * One row per tariff: name, duration and price.
 */
public class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.ViewHolder> {

    /**
     * The list is held as given, not copied; the row count always follows its current size.
     */
    private final List<TariffEntity> mValues;

    public TariffAdapter(List<TariffEntity> items) {
        mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TariffEntity tariff = mValues.get(position);
        holder.nameView.setText(tariff.getName());
        // The duration number fills the tariff_duration resource string, so a duration of 30 shows
        // as "Duration: 30".
        holder.durationView.setText(holder.itemView.getResources().getString(R.string.tariff_duration, tariff.getDuration()));
        // The price number fills tariff_price, so a price of 1999 shows as "Price: 1999".
        holder.priceView.setText(holder.itemView.getResources().getString(R.string.tariff_price, tariff.getPrice()));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView durationView;
        public final TextView priceView;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tariff_name);
            durationView = view.findViewById(R.id.tariff_duration);
            priceView = view.findViewById(R.id.tariff_price);
        }
    }
}
