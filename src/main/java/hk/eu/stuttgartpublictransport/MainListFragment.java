/*
 * Shows the app's start list of six labelled icons and opens the matching screen when a row is
 * tapped. createListItems builds an ordered label-to-icon map that feeds the adapter, so row
 * positions follow its insertion order. onListItemClick maps the tapped position to a new
 * fragment. For the first five rows it also puts a raw map resource id into that fragment's
 * arguments, then swaps the fragment into the activity's container through a back-stacked
 * transaction.
 */
package hk.eu.stuttgartpublictransport;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hk.eu.stuttgartpublictransport.adapters.ImageAndTextArrayAdapter;
import hk.eu.stuttgartpublictransport.settings.AppInfoFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class MainListFragment extends ListFragment {
	/**
	 * Bundle key under which onListItemClick stores the raw map resource id.
	 */
	public static final String key_transportationType = "transportationType";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.main_list_fragment,
				container, false);
		setListAdapter(new ImageAndTextArrayAdapter(getActivity()
				.getBaseContext(), createListItems()));
		return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Fragment fragment = null;
		Bundle args = new Bundle();
		// Positions must match the insertion order in createListItems. Rows 0-4 open a
		// PublicTransportMap with a raw map resource id; row 5 opens AppInfoFragment with an
		// empty Bundle.
		switch (position) {
		case 0:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_ubahn_network_map);
			break;
		case 1:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_sbahn_network_map);
			break;
		case 2:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_ubahn_sbahn_network_map);
			break;
		case 3:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_subway_airport_network_map);
			break;
		case 4:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_nightbus_network_map);
			break;
		case 5:
			fragment = new AppInfoFragment();
			break;
		default:
			break;
		}
		// For row 5 the arguments are the still-empty Bundle.
		fragment.setArguments(args);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.container, fragment);
		// Recording the replace on the back stack lets Back undo it and show this list again.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private Map<String, Integer> createListItems() {
		// LinkedHashMap keeps insertion order, which is the row order the click switch depends on;
		// the labels are keys, so a repeated label would overwrite its earlier entry and shift
		// every later position.
		Map<String, Integer> listItems = new LinkedHashMap<String, Integer>();
		listItems.put("U-Bahn",
				R.drawable.ic_ubahn_network_map_icon);
		listItems.put("S-Bahn",
				R.drawable.ic_sbahn_network_map_icon);
		listItems.put("U-Bahn and S-Bahn",
				R.drawable.ic_ubahn_sbahn_network_map_icon);
		listItems.put("Airport Line",
				R.drawable.ic_airport_line_icon);
		listItems.put("Nightbus Line",
				R.drawable.ic_nightbus_line_network_map_icon);
		listItems.put("Useful Information",
				R.drawable.ic_useful_information_icon);
		return listItems;
	}
}
