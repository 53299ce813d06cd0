/*
 * Backs a list whose rows take their labels from a map's keys and their icons from the drawable
 * ids stored under those keys; the parent builds each row, then this class swaps in the icon.
 */
package hk.eu.stuttgartpublictransport.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hk.eu.stuttgartpublictransport.R;

import java.util.Map;

/**
 * Rows show each map key as the label and its value as the icon's drawable id, in the map's order.
 * AppInfoArrayAdapter builds the row; this adapter sets its icon from the map.
 */
public class ImageAndTextArrayAdapter extends AppInfoArrayAdapter {

    private final Map<String, Integer> items;

    public ImageAndTextArrayAdapter(Context context, Map<String, Integer> items) {
        // The keys are copied into an array here, so row order is the map's iteration order at
        // construction.
        super(context, items.keySet().toArray(new String[0]));
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = super.getView(position, convertView, parent);
        ImageView imageView = rowView.findViewById(R.id.app_info_icon);
        // Looks the label back up in the map; a key missing from the map gives null, and unboxing
        // it throws NullPointerException.
        imageView.setImageResource(items.get(getItem(position)));
        return rowView;
    }
}
