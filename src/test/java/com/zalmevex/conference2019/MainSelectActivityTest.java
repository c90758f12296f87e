/*
 * Checks what MainSelectActivity shows and starts, without its code being present here. The tiles
 * are sized from the display, fixed menu item ids supply the links, and blog, events and email
 * tiles lead to their screens. Each test seeds the content database through AppData, starts the
 * activity, clicks a tile, and then builds the next activity from the recorded intent. That way
 * the extras flow through just as they would on a device.
 */
package com.zalmevex.conference2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSelectActivityTest {
    /**
     * setupActivity runs the activity through create, start and resume, so its views exist.
     */
    private MainSelectActivity start() {
        return Robolectric.setupActivity(MainSelectActivity.class);
    }

    @Test
    public void tilesAreSizedFromTheScreen() {
        MainSelectActivity activity = start();
        // ConferenceApplication must have stored the files folder with a trailing slash.
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/", AppData.dataPath());
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        View email = activity.findViewById(R.id.email);
        // Width is a quarter of the display and height an eleventh, using integer division. On 480
        // by 800 that gives 120 by 72.
        assertEquals(size.x / 4, email.getLayoutParams().width);
        assertEquals(size.y / 11, email.getLayoutParams().height);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.findViewById(R.id.logo).getLayoutParams().width);
    }

    @Test
    public void linkTilesShowTheirMenuItemLinks() {
        // The ids are inserted out of order, and the test expects each tile to read its own id: 1
        // search, 15 video, 3 website, 2 portal.
        AppData.content("INSERT INTO menuItems (id, name, link) VALUES (1, 'Search', 'https://search.test/'), "
                + "(15, 'Video', 'https://video.test/'), (3, 'Website', 'https://www.test/'), (2, 'Portal', 'https://portal.test/')");
        MainSelectActivity activity = start();
        int[] tiles = {R.id.search, R.id.video, R.id.website, R.id.portal};
        String[] links = {"https://search.test/", "https://video.test/", "https://www.test/", "https://portal.test/"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDisplay.class.getName(), intent.getComponent().getClassName());
            // Building WebDisplay from the recorded intent checks that the link extra reaches the
            // WebView.
            WebDisplay page = Robolectric.buildActivity(WebDisplay.class, intent).setup().get();
            assertEquals(links[i], shadowOf((WebView) AppData.screen(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void blogTileListsTheChildrenOf16() {
        // Post 40 sits under 31, not 16, so the blog list must show exactly two rows.
        AppData.content("INSERT INTO menuItems (id, name, link, parentID) VALUES (16, 'Blog', '', 0), "
                + "(30, 'First post', 'https://blog.test/1', 16), (31, 'Archive', '', 16), (40, 'Old post', 'https://blog.test/0', 31)");
        MainSelectActivity activity = start();
        activity.findViewById(R.id.blog).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NavigationFull blog = Robolectric.buildActivity(NavigationFull.class, intent).setup().get();
        ListView list = (ListView) AppData.screen(blog);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("First post", list.getAdapter().getItem(0));
        // Archive has an empty link, so it must open another NavigationFull with its own id 31 as
        // parentID.
        list.performItemClick(null, 1, 0);
        Intent archive = shadowOf(blog).getNextStartedActivity();
        assertEquals(NavigationFull.class.getName(), archive.getComponent().getClassName());
        assertEquals(31, archive.getIntExtra("parentID", 0));
    }

    @Test
    public void eventsTileStoresThePickedEventAndOpensItsHome() {
        AppData.content("INSERT INTO events (id, name) VALUES (1, 'Berlin'), (2, 'Vienna')");
        MainSelectActivity activity = start();
        activity.findViewById(R.id.events).performClick();
        EventSelection events = Robolectric.buildActivity(EventSelection.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) AppData.screen(events);
        // Events are ordered by id, so Vienna with id 2 is position 1.
        assertEquals("Vienna", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 0);
        // The default of 1 differs from the expected 2, so the value can only pass if the click
        // stored it.
        assertEquals(2, events.getSharedPreferences("releaseInfo", 0).getInt("eventID", 1));
        assertEquals(MainActivity.class.getName(), shadowOf(events).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailTileWritesToTheFirstOfGroup7ByLastName() {
        AppData.content("INSERT INTO users (groupID, lastName, email) VALUES (7, 'Zeller', 'zeller@conf.test'), "
                + "(3, 'Abel', 'abel@conf.test'), (7, 'Berg', 'berg@conf.test')");
        MainSelectActivity activity = start();
        activity.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email intent is wrapped in a chooser and is read back from EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"berg@conf.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
