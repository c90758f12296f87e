package com.zalmevex.conference2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainSelectActivityTest {
    private MainSelectActivity start() {
        return Robolectric.setupActivity(MainSelectActivity.class);
    }

    @Test
    public void tilesAreSizedFromTheScreen() {
        MainSelectActivity activity = start();
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/", AppData.dataPath());
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        View email = activity.findViewById(R.id.email);
        assertEquals(size.x / 4, email.getLayoutParams().width);
        assertEquals(size.y / 11, email.getLayoutParams().height);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.findViewById(R.id.logo).getLayoutParams().width);
    }

    @Test
    public void linkTilesShowTheirMenuItemLinks() {
        AppData.content("INSERT INTO menuItems (id, name, link) VALUES (1, 'Search', 'https://search.test/'), "
                + "(15, 'Video', 'https://video.test/'), (3, 'Website', 'https://www.test/'), (2, 'Portal', 'https://portal.test/')");
        MainSelectActivity activity = start();
        int[] tiles = {R.id.search, R.id.video, R.id.website, R.id.portal};
        String[] links = {"https://search.test/", "https://video.test/", "https://www.test/", "https://portal.test/"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebDisplay.class.getName(), intent.getComponent().getClassName());
            WebDisplay page = Robolectric.buildActivity(WebDisplay.class, intent).setup().get();
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(links[i], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
