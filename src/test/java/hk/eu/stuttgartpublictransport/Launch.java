/*
 * Manual entry point that starts the app through AppTest's helpers and prints each row label of
 * the first screen's list, one per line, asserting nothing.
 */
package hk.eu.stuttgartpublictransport;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher intent and prints the rows on screen: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ListView list = AppTest.currentList(AppTest.start());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(AppTest.label(list, i));
        }
    }
}
