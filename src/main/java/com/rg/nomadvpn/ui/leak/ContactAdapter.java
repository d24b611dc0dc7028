/*
 * Suggests contacts for a text field: items keeps the whole list, shown holds what the list
 * currently displays, and getCount, getItem and getView all read shown. The Filter builds a new
 * match list from items on a background pass, then publishResults swaps it into shown and
 * refreshes the list. Names are compared case-insensitively and phones as typed. A picked
 * suggestion is turned into its phone string.
 */
package com.rg.nomadvpn.ui.leak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.model.AdapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact suggestions for the phone field: the contacts whose name or phone holds the typed text.
 * The first constructor argument (0 at its only call) is not read; a null list (no READ_CONTACTS)
 * offers nothing.
 */
public class ContactAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<AdapterModel> items;
    private List<AdapterModel> shown;

    public ContactAdapter(int kind, Context context, ArrayList<AdapterModel> items) {
        this.context = context;
        // Replacing a null list with an empty one lets getCount and the filter loop run with no
        // null checks.
        this.items = items != null ? items : new ArrayList<>();
        // shown starts as the same list object as items, so every contact is offered until the
        // first filter pass.
        this.shown = this.items;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public AdapterModel getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one; a new row is inflated without attaching
        // it, so the parent only supplies its layout params.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.leak_contact_item, parent, false);
        AdapterModel model = getItem(position);
        ((ImageView) row.findViewById(R.id.contactImage)).setImageResource(model.getImage());
        ((TextView) row.findViewById(R.id.contactName)).setText(model.getName());
        ((TextView) row.findViewById(R.id.contactPhone)).setText(model.getPhone());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AdapterModel> found = new ArrayList<>();
                // A null constraint becomes the empty text, and every non-null name or phone
                // contains it, so clearing the field brings back each contact that has a name or a
                // phone.
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                for (AdapterModel model : items) {
                    // The typed text is lowercased before both checks, so typing "Ann" matches the
                    // name "anna"; phones are not lowercased, so typing "55" matches "+1 555". A
                    // contact with neither name nor phone never matches.
                    if ((model.getName() != null && model.getName().toLowerCase().contains(text))
                            || (model.getPhone() != null && model.getPhone().contains(text))) {
                        found.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only shown is replaced; items is left whole, so each new filter pass searches
                // all contacts, not the previous matches.
                shown = (List<AdapterModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A contact with no phone puts empty text into the field.
                String phone = ((AdapterModel) resultValue).getPhone();
                return phone != null ? phone : "";
            }
        };
    }
}
