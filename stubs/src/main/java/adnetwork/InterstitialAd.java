/*
 * A plain stand-in for an ad network's interstitial: the ad network is not rebuilt here.
 * show() puts up a Toast that says a placeholder ad stands in its place.
 */
package adnetwork;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
	public static final String PLACEHOLDER_TEXT = "Interstitial ad (placeholder)";

	private final Context context;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void show() {
		Toast.makeText(context, PLACEHOLDER_TEXT, Toast.LENGTH_LONG).show();
	}
}
