/*
 * Robolectric tests that drive the app from its manifest launcher intent through the main menu,
 * the map screens and the Useful Information list, checking rows by label and icon resource id,
 * started intents, dialogs and interstitial timing. Static helpers start the activity, pump the
 * main looper, find the fragment in R.id.container and build rows through the list's adapter;
 * Launch reuses start, currentList and label. Every click is followed by idle() so queued fragment
 * transactions have run before the next lookup.
 */
package hk.eu.stuttgartpublictransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import adnetwork.InterstitialAd;
import hk.eu.stuttgartpublictransport.settings.AppInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the launcher activity of the manifest, as Android does. */
    static Activity start() throws Exception {
        // Resolving the class from the launch intent checks the manifest's launcher entry instead
        // of naming MainActivity directly.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume and makes it visible;
        // idle() then runs work that was posted, such as the fragment commit.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Fragment commits are posted to the main looper, so a lookup made before this runs would
        // still see the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    static ListView currentList(Activity activity) {
        // Casts, so this throws ClassCastException while a map screen is showing.
        return ((ListFragment) current(activity)).getListView();
    }

    static View row(ListView list, int position) {
        // Passing no recycled view makes the adapter build a fresh row, so rows can be checked
        // whether or not they are on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String label(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.app_info_label)).getText().toString();
    }

    static void assertRows(ListView list, String[] labels, int[] icons) {
        // The count is checked first, so a missing or extra row fails before the per-row checks.
        assertEquals(labels.length, list.getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], label(list, i));
            ImageView icon = row(list, i).findViewById(R.id.app_info_icon);
            // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
            // from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    static void click(Activity activity, int position) {
        ListView list = currentList(activity);
        // The position doubles as the row id; performItemClick calls the list's click listener.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /**
     * Expected main-menu labels in display order; index 5 is the row that openUsefulInformation
     * clicks.
     */
    private static final String[] MENU = {"U-Bahn", "S-Bahn", "U-Bahn and S-Bahn", "Airport Line",
            "Nightbus Line", "Useful Information"};
    /**
     * Parallel to MENU: icon i belongs to label i.
     */
    private static final int[] MENU_ICONS = {R.drawable.ic_ubahn_network_map_icon,
            R.drawable.ic_sbahn_network_map_icon, R.drawable.ic_ubahn_sbahn_network_map_icon,
            R.drawable.ic_airport_line_icon, R.drawable.ic_nightbus_line_network_map_icon,
            R.drawable.ic_useful_information_icon};

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        assertRows(currentList(start()), MENU, MENU_ICONS);
    }

    @Test
    public void mapRowsOpenTheirMapAndBackReturnsToTheMenu() throws Exception {
        Activity activity = start();
        // Map resources for menu rows 0 to 4, in menu order.
        int[] maps = {R.raw.ic_ubahn_network_map, R.raw.ic_sbahn_network_map,
                R.raw.ic_ubahn_sbahn_network_map, R.raw.ic_subway_airport_network_map,
                R.raw.ic_nightbus_network_map};
        for (int i = 0; i < maps.length; i++) {
            click(activity, i);
            Fragment map = current(activity);
            assertTrue(map instanceof PublicTransportMap);
            assertEquals(maps[i], map.getArguments().getInt(MainListFragment.key_transportationType));
            assertEquals(maps[i], shadowOf(((ImageView) map.getView()).getDrawable()).getCreatedFromResId());
            // popBackStackImmediate returns true only when a back-stack entry existed; the menu is
            // then checked again to show it came back intact.
            assertTrue(activity.getFragmentManager().popBackStackImmediate());
            assertRows(currentList(activity), MENU, MENU_ICONS);
        }
    }

    private static Activity openUsefulInformation() throws Exception {
        Activity activity = start();
        click(activity, 5);
        return activity;
    }

    @Test
    public void usefulInformationListsTheAppInfoItems() throws Exception {
        Activity activity = openUsefulInformation();
        assertTrue(current(activity) instanceof AppInfoFragment);
        assertRows(currentList(activity),
                new String[]{AppInfoFragment.BuyAdFreeVersion, AppInfoFragment.Rateapp,
                        AppInfoFragment.ExploreOurGuide, AppInfoFragment.ContactUS,
                        AppInfoFragment.AboutSPT, AppInfoFragment.Copyright},
                new int[]{R.drawable.ic_ad_free_version, R.drawable.ic_playstore,
                        R.drawable.explore_our_guide, R.drawable.ic_contact_us,
                        R.drawable.ic_app_info, R.drawable.ic_copyright});
    }

    @Test
    public void storeAndEmailItemsOpenTheirLinks() throws Exception {
        Activity activity = openUsefulInformation();
        String store = "https://play.google.com/store/apps/details?id=";
        // Expected data for rows 0 to 3 of Useful Information, in order; each click must start an
        // ACTION_VIEW intent carrying exactly this string.
        String[] uris = {store + "hk.eu.stuttgartpublictransportpro&hl=en",
                store + "hk.eu.stuttgartpublictransport&hl=en",
                store + "hk.eu.stuttgartcityguide&hl=en",
                "mailto:apps@developer.example?subject=StuttgartPublicTransport:"};
        for (int i = 0; i < uris.length; i++) {
            click(activity, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(uris[i], started.getDataString());
        }
    }

    private static AlertDialog openDialog(Activity activity, int position, String title) {
        click(activity, position);
        // Takes the most recent dialog Robolectric saw being shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void close(AlertDialog dialog) {
        // The neutral button must dismiss the dialog; a dialog without one gives null here, and
        // the click throws.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutAndCopyrightDialogsOpenAndClose() throws Exception {
        Activity activity = openUsefulInformation();
        AlertDialog about = openDialog(activity, 4, AppInfoFragment.AboutSPT);
        TextView email = about.findViewById(R.id.textViewDeveleperEmailId);
        assertEquals("apps@developer.example", email.getText().toString());
        // A LinkMovementMethod makes the email text's links respond to taps.
        assertTrue(email.getMovementMethod() instanceof LinkMovementMethod);
        close(about);
        close(openDialog(activity, 5, AppInfoFragment.Copyright));
    }

    @Test
    public void interstitialShowsOnStartThenWaitsFifteenMinutes() throws Exception {
        // Backdates the last display by 900 units of getSystemTime, which the test name reads as
        // fifteen minutes, so the first start finds an ad due.
        ReflectionHelpers.setStaticField(RedisplayInterstitial.class, "lastlyAdDisplayed",
                RedisplayInterstitial.getSystemTime() - 900);
        // Toasts are cleared so that the check below sees only this start's toast, which is how
        // the stub shows an ad.
        ShadowToast.reset();
        start();
        assertEquals(InterstitialAd.PLACEHOLDER_TEXT, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The first start recorded a fresh display time, so a second start straight after must
        // show no toast.
        start();
        assertNull(ShadowToast.getLatestToast());
    }
}
