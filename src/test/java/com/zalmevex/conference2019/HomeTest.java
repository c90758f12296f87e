/*
 * Checks MainActivity's grid and the Info screen under Robolectric, filling the content database
 * and data folder through AppData first. The home test checks that only items with parent 0
 * appear, that the tile's icon and notification count come from the row, and that each kind of
 * link starts the right screen with the right extras. The Info tests check that the stored eventID
 * picks the welcome row, that HTML is rendered to text and that the profile image is sized or
 * hidden. They also check what the logo, switch-app and back buttons start or finish.
 */
package com.zalmevex.conference2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/**
 * NATIVE graphics mode decodes the PNG files for real, so the icon's intrinsic width can be
 * compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTopLevelItemsAndOpensThem() throws IOException {
        // A width of 60 differs from the other sizes in the test, so seeing it at 522 proves the
        // icon was read from welcome.png in the data folder.
        AppData.image("welcome.png", 60, 40);
        // Anna's parent is 4 rather than 0, so only four tiles are expected.
        AppData.content("INSERT INTO menuItems (id, name, link, parentID, image, notification) VALUES "
                + "(1, 'Welcome', 'Info', 0, 'welcome.png', 1), (2, 'My agenda', 'MyAgenda', 0, 'agenda.png', 0), "
                + "(3, 'Twitter', 'https://twitter.test/', 0, 'twitter.png', 0), (4, 'Speakers', '', 0, 'speakers.png', 0), "
                + "(5, 'Anna', '', 4, 'anna.png', 0)");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) AppData.screen(home);
        assertEquals(4, grid.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a new tile.
        View welcome = grid.getAdapter().getView(0, null, grid);
        assertEquals("Welcome", text(welcome, R.id.itemTitle));
        assertEquals(60, ((ImageView) welcome.findViewById(R.id.itemIcon)).getDrawable().getIntrinsicWidth());
        // Notification 1 shows the text 1, and row 1, with notification 0, shows an empty string.
        assertEquals("1", text(welcome, R.id.notificationCountText));
        assertEquals("", text(grid.getAdapter().getView(1, null, grid), R.id.notificationCountText));

        // Tiles follow the ids 1 to 4. The links Info and MyAgenda name screens, the http link
        // goes to WebDisplay and the empty link goes to NavigationFull.
        Class<?>[] screens = {Info.class, MyAgenda.class, WebDisplay.class, NavigationFull.class};
        for (int i = 0; i < screens.length; i++) {
            // Each click records one started intent, and getNextStartedActivity takes them in
            // order.
            grid.performItemClick(null, i, 0);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 2)
                assertEquals("https://twitter.test/", next.getStringExtra("link"));
            // The item's own id is sent as parentID, so the next list shows Speakers' children,
            // such as Anna.
            if (i == 3)
                assertEquals(4, next.getIntExtra("parentID", 0));
        }
    }

    private static Info info(String... welcome) throws IOException {
        // The PNG files are written before setupActivity, because Info's onCreate runs inside that
        // call.
        for (String image : new String[]{"topBarHome.png", "bottomNavBarAlpha.png", "back.png", "long.png"})
            AppData.image(image, 160, 40);
        AppData.image("speaker.png", 50, 50);
        AppData.content(welcome);
        return Robolectric.setupActivity(Info.class);
    }

    @Test
    public void infoShowsTheWelcomeOfTheStoredEvent() throws IOException {
        // commit writes synchronously, so eventID 2 is stored before Info starts. Info must then
        // take the Vienna row over the Berlin row for event 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("releaseInfo", 0).edit().putInt("eventID", 2).commit();
        Info info = info("INSERT INTO welcome (title, eventID, text, profileImage) VALUES "
                + "('Welcome to Berlin', 1, 'Berlin', '/uploads/speaker.png'), ('Welcome to Vienna', 2, '<b>Hello</b> Vienna', '/uploads/speaker.png')");
        assertEquals("Welcome to Vienna", text(info.getWindow().getDecorView(), R.id.title));
        // The body's bold tags are rendered as styled text, so only Hello Vienna remains as
        // characters.
        assertEquals("Hello Vienna", text(info.getWindow().getDecorView(), R.id.text));
        ImageView profile = info.findViewById(R.id.profileImage);
        assertEquals(View.VISIBLE, profile.getVisibility());
        // The image is expected to be 40 percent of the display width, truncated. A 480-pixel
        // display gives 192.
        assertEquals((int) (info.getResources().getDisplayMetrics().widthPixels * 0.4), profile.getLayoutParams().width);

        info.findViewById(R.id.logo).performClick();
        Intent home = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must clear the task, and Info must finish itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoWithoutProfileImageClosesOnBackAndSwitchesApp() throws IOException {
        // The profileImage value none is expected to hide the image view.
        Info info = info("INSERT INTO welcome (title, eventID, text, profileImage) VALUES ('Welcome', 1, 'Hi', 'none')");
        assertEquals(View.GONE, info.findViewById(R.id.profileImage).getVisibility());
        info.findViewById(R.id.switchApp).performClick();
        assertEquals(AppView.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // A second instance checks the back button on an activity that has not already started
        // another screen.
        Info other = Robolectric.setupActivity(Info.class);
        other.findViewById(R.id.backButton).performClick();
        assertTrue(other.isFinishing());
    }
}
