/*
 * Builds the launcher screen: a fresh start adds MainListFragment to the container, and on every
 * creation an interstitial shows, with its time then recorded, when RedisplayInterstitial reports
 * one due.
 */
package hk.eu.stuttgartpublictransport;

import android.app.Activity;
import android.os.Bundle;

import adnetwork.InterstitialAd;

/**
 * Launcher activity: holds the fragment container and shows an interstitial when
 * RedisplayInterstitial says one is due.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Restored state already holds the fragment.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.container, new MainListFragment()).commit();
		}
		if (RedisplayInterstitial.shouldDisplayAd()) {
			new InterstitialAd(this).show();
			RedisplayInterstitial.setLastlyAdDisplayed();
		}
	}
}
