/*
 * Builds a start screen of seven image buttons, all given the same size, which is derived from the
 * display dimensions. The search, video, website and portal buttons each open their own
 * DataBaseHelperNEW connection when clicked. Each reads a link from a fixed menu item id and
 * passes it to WebDisplay. The blog button opens NavigationFull under parent 16, and the events
 * button opens EventSelection. The email button offers an email chooser addressed to a value read
 * from the user table. The database is opened per click and closed within the same click handler.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class MainSelectActivity extends Activity {
    private ImageButton  search;
    private ImageButton blog;
    private ImageButton video;
    private ImageButton website;
    private ImageButton events;
    private ImageButton portal;
    private ImageButton email;

    String[] animationNames;

    /**
     * The "releaseInfo" preferences. The click handlers read the database path from them when they
     * run.
     */
    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
        // The theme must be applied before super.onCreate; AppTheme is the fallback when no
        // theme is stored.
        this.setTheme(settings.getInt("appTheme",R.style.AppTheme));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainselectactivity);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        //Set top logo
        ImageButton logoButton = findViewById(R.id.logo);
        // The logo keeps the drawable set in the layout and is scaled to the full screen width,
        // preserving its aspect ratio.
        float heightFactor = (float) dm.widthPixels/(logoButton.getDrawable().getIntrinsicWidth());
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight()*heightFactor);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Each button is a quarter of the display width and an eleventh of its height. A 1080 ×
        // 1920 display gives 270 × 174 pixels.
        int width = size.x/4;
        int height = size.y/11;

        // Displays wider than 1450 pixels get taller buttons, at a ninth of the height. A 1600 ×
        // 2560 display gives a height of 284.
        if(dm.widthPixels > 1450)
            height = size.y/9;

        BitmapDrawable.createFromPath(settings.getString("dataPath","")+"slideButton.png");

        search = findViewById(R.id.search);
        // One LayoutParams variable is reused for every button. Each button's own params are
        // fetched, changed and passed back through setLayoutParams so the new size is applied.
        ViewGroup.LayoutParams btnParams = search.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        search.setLayoutParams(btnParams);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSelectActivity.this, WebDisplay.class);
                DataBaseHelperNEW db = new DataBaseHelperNEW(MainSelectActivity.this,settings.getString("dataPath",""));
                db.openDataBase();
                // The target URL is element 2 of the field array for menu item 1. The same
                // "abstractID" and "id" extras accompany every WebDisplay launch from this screen.
                intent.putExtra("link",db.getMenuItemFields(1)[2]);
                intent.putExtra("abstractID",0);
                intent.putExtra("id","twitter");
                // The link has already been copied into the intent, so the connection can be
                // closed before the activity starts.
                db.close();
                startActivity(intent);
            }
        });

        blog = findViewById(R.id.blog);
        btnParams = blog.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        blog.setLayoutParams(btnParams);
        blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSelectActivity.this, NavigationFull.class);
                // The blog button has no database lookup. It opens navigation under parent id 16,
                // with empty search strings and the "side" marker.
                intent.putExtra("parentID", 16);
                intent.putExtra("search", "");
                intent.putExtra("searchString","");
                intent.putExtra("side","side");
                startActivity(intent);
            }
        });

        video = findViewById(R.id.video);
        btnParams = video.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        video.setLayoutParams(btnParams);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSelectActivity.this, WebDisplay.class);
                DataBaseHelperNEW db = new DataBaseHelperNEW(MainSelectActivity.this,settings.getString("dataPath",""));
                db.openDataBase();
                // Same as the search button, but the link comes from menu item 15.
                intent.putExtra("link",db.getMenuItemFields(15)[2]);
                intent.putExtra("abstractID",0);
                intent.putExtra("id","twitter");
                db.close();
                startActivity(intent);
            }
        });

        website = findViewById(R.id.website);
        btnParams = website.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        website.setLayoutParams(btnParams);
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSelectActivity.this, WebDisplay.class);
                DataBaseHelperNEW db = new DataBaseHelperNEW(MainSelectActivity.this,settings.getString("dataPath",""));
                db.openDataBase();
                // The link comes from menu item 3.
                intent.putExtra("link",db.getMenuItemFields(3)[2]);
                intent.putExtra("abstractID",0);
                intent.putExtra("id","twitter");
                db.close();
                startActivity(intent);
            }
        });

        events = findViewById(R.id.events);
        btnParams = events.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        events.setLayoutParams(btnParams);
        events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The events button opens EventSelection with no extras.
                Intent intent = new Intent(MainSelectActivity.this, EventSelection.class);
                startActivity(intent);
            }
        });

        portal = findViewById(R.id.portal);
        btnParams = portal.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        portal.setLayoutParams(btnParams);
        portal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSelectActivity.this, WebDisplay.class);
                DataBaseHelperNEW db = new DataBaseHelperNEW(MainSelectActivity.this,settings.getString("dataPath",""));
                db.openDataBase();
                // The link comes from menu item 2.
                intent.putExtra("link",db.getMenuItemFields(2)[2]);
                intent.putExtra("abstractID",0);
                intent.putExtra("id","twitter");
                db.close();
                startActivity(intent);
            }
        });

        email = findViewById(R.id.email);
        btnParams = email.getLayoutParams();
        btnParams.width = width;
        btnParams.height = height;
        email.setLayoutParams(btnParams);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBaseHelperNEW db = new DataBaseHelperNEW(MainSelectActivity.this,settings.getString("dataPath",""));
                db.openDataBase();
                // Start an E-Mail here
                Intent Email = new Intent(Intent.ACTION_SEND);
                // The recipient is column 20 of the first row returned by getUserInfo(7,
                // "lastName"). EXTRA_EMAIL expects an array, so the address is wrapped in one.
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{db.getUserInfo(7, "lastName")[0][20]});
                Email.putExtra(Intent.EXTRA_SUBJECT, "");
                Email.putExtra(Intent.EXTRA_TEXT, "");

                // The "message/rfc822" type makes the chooser offer apps that handle email.
                Email.setType("message/rfc822");
                startActivity(Intent.createChooser(Email, "Choose an Email client :"));
                // The connection is needed only to read the address above, and it is closed after
                // the chooser has been launched.
                db.close();
            }
        });
    }
}
