/*
 * Limits interstitial ads to one per 900 seconds on a seconds clock; the start value lets the
 * first check pass, and setLastlyAdDisplayed must be called after each shown ad.
 */
package hk.eu.stuttgartpublictransport;

public class RedisplayInterstitial {
	final private static int intervalBetweenAds = 900;
	private static long lastlyAdDisplayed = getSystemTime() - intervalBetweenAds;

	public static void setLastlyAdDisplayed() {
		lastlyAdDisplayed = getSystemTime();
	}

	public static long getSystemTime() {
		return System.currentTimeMillis() / 1000;
	}

	public static boolean shouldDisplayAd() {
		long adDisplayedSince = getSystemTime() - lastlyAdDisplayed;
		return adDisplayedSince >= intervalBetweenAds;
	}

}
