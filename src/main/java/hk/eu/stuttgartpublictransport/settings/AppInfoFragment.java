/*
 * Shows a list of six app information items and acts on the tapped one. onCreateView builds the
 * label array, hands it to AppInfoArrayAdapter and keeps it in a field; onListItemClick reads the
 * tapped label back from that field by position and dispatches on its text. Three labels open a
 * store page in a viewer, one opens an email app, and two show dialogs built from inflated
 * layouts. The public label strings double as keys for both this dispatch and the adapter's icon
 * choice, so each label must stay unique.
 */
package hk.eu.stuttgartpublictransport.settings;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hk.eu.stuttgartpublictransport.R;
import hk.eu.stuttgartpublictransport.adapters.AppInfoArrayAdapter;

public class AppInfoFragment extends ListFragment {


    /**
     * The embedded newline splits this label over two lines in its row.
     */
    public static String Rateapp = "Thanks for Using \nRate Our App";
    public static String ContactUS = "Send Email";
    public static String AboutSPT = "About Stuttgart Public Transport";
    public static String Copyright = "Copyright";
    public static String BuyAdFreeVersion = "Buy Ad Free Version";
    public static String ExploreOurGuide = "Explore City with Our Guide";
    /**
     * Set only in onCreateView, so a click relies on the view having been created first.
     */
    String[] stringAppInfoItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.app_info, container, false);
        ListView listViewAppInfoItems = rootView.findViewById(R.id.listViewAppInfoItems);
        // This order is the display order; clicks are matched by label, not by position, so items
        // can be reordered freely.
        stringAppInfoItems = new String[]{
                BuyAdFreeVersion,
                Rateapp,
                ExploreOurGuide,
                ContactUS,
                AboutSPT,
                Copyright};
        setListAdapter(new AppInfoArrayAdapter(getActivity().getBaseContext(), stringAppInfoItems));

        registerForContextMenu(listViewAppInfoItems);

        return rootView;
    }

    @Override
    public void onListItemClick(ListView l,
                                View v,
                                int position,
                                long id) {
        String appName;
        String item = stringAppInfoItems[position];

        if (Rateapp.equals(item)) {
            // Appending "&hl=en" to the package id adds a second query parameter asking the store
            // page for English.
            appName = "hk.eu.stuttgartpublictransport&hl=en";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        } else if (ContactUS.equals(item)) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mailto:apps@developer.example?subject=StuttgartPublicTransport:")));
        } else if (AboutSPT.equals(item)) {
            showAboutAppDialog();
        } else if (Copyright.equals(item)) {
            showCopyrightDialog();
        } else if (BuyAdFreeVersion.equals(item)) {
            appName = "hk.eu.stuttgartpublictransportpro&hl=en";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        } else if (ExploreOurGuide.equals(item)) {
            appName = "hk.eu.stuttgartcityguide&hl=en";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }

        // The superclass handler runs after the item's action has been started.
        super.onListItemClick(l, v, position, id);
    }

    private void showAboutAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(AboutSPT).setCancelable(true).setIcon(R.drawable.ic_launcher).setNeutralButton(R.string.close,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // A null root is passed because the dialog, not this fragment, supplies the parent once
        // setView attaches it.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.about_app, null);
        builder.setView(rootView);
        TextView textViewDeveloperEmail = rootView.findViewById(R.id.textViewDeveleperEmailId);
        // LinkMovementMethod makes links inside this text view respond to taps.
        textViewDeveloperEmail.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Built like the about dialog but without a text view that needs link handling.
     */
    private void showCopyrightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Copyright).setCancelable(true).setIcon(R.drawable.ic_copyright).setNeutralButton(R.string.close,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.copyright, null);
        builder.setView(rootView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
