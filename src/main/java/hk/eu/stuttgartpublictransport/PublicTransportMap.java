/*
 * Displays one network map in an ImageView built in code, reading the raw resource id from the
 * arguments bundle, which the caller must set before the view is created.
 */
package hk.eu.stuttgartpublictransport;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the network map whose raw resource id comes in the arguments under
 * MainListFragment.key_transportationType.
 */
public class PublicTransportMap extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ImageView mapView = new ImageView(getActivity());
		mapView.setImageResource(getArguments().getInt(
				MainListFragment.key_transportationType));
		return mapView;
	}
}
