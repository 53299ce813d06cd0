/*
 * Draws each string of the list as a row holding a label and an icon. getView inflates a fresh row
 * for every call and picks the icon by comparing the row's text to the label constants of
 * AppInfoFragment; a text matching none keeps whatever image the row layout sets.
 */
package hk.eu.stuttgartpublictransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hk.eu.stuttgartpublictransport.R;
import hk.eu.stuttgartpublictransport.settings.AppInfoFragment;

public class AppInfoArrayAdapter extends ArrayAdapter<String> {

    private final Context context;
    /**
     * The same array is given to the superclass; getView indexes it directly, so positions come
     * from that array's length.
     */
    private final String[] values;

    public AppInfoArrayAdapter(Context context, String[] values) {
        super(context, R.layout.app_info_listview, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row its layout parameters without
        // adding it yet.
        View rowView = inflater.inflate(R.layout.app_info_listview, parent, false);
        TextView textView = rowView.findViewById(R.id.app_info_label);
        ImageView imageView = rowView.findViewById(R.id.app_info_icon);
        textView.setText(values[position]);

        // The constant sits on the left of equals, so a null entry does not throw here.
        String s = values[position];
        if (AppInfoFragment.Rateapp.equals(s)) {
            imageView.setImageResource(R.drawable.ic_playstore);
        } else if (AppInfoFragment.ContactUS.equals(s)) {
            imageView.setImageResource(R.drawable.ic_contact_us);
        } else if (AppInfoFragment.AboutSPT.equals(s)) {
            imageView.setImageResource(R.drawable.ic_app_info);
        } else if (AppInfoFragment.Copyright.equals(s)) {
            imageView.setImageResource(R.drawable.ic_copyright);
        } else if (AppInfoFragment.BuyAdFreeVersion.equals(s)) {
            imageView.setImageResource(R.drawable.ic_ad_free_version);
        } else if (AppInfoFragment.ExploreOurGuide.equals(s)) {
            imageView.setImageResource(R.drawable.explore_our_guide);
        }

        return rowView;
    }
}
