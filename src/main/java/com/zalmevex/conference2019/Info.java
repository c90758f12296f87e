/*
 * Shows the welcome page for the current event. It reads the event id and data directory from the
 * "releaseInfo" preferences and loads a string array from DataBaseHelperNEW.getWelcomeInfo.
 * Element 0 of that array is the title, element 2 is an HTML body, and element 9 is a profile
 * image reference. Images are read from files under the data directory and scaled to the screen
 * width. The top logo restarts MainActivity in a fresh task, and the back button simply finishes
 * this activity.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Info extends Activity{
    /**
     * The "releaseInfo" preferences, which hold the theme, colours, data path, event id and button
     * labels used throughout onCreate.
     */
    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState){
        settings = this.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
        // The theme must be set before super.onCreate so that the views inflated afterwards use
        // it; AppTheme is the fallback when no theme is stored.
        this.setTheme(settings.getInt("appTheme",R.style.AppTheme));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);

        // The database is opened, queried once and closed before any view is filled. Everything
        // after this point works from the returned array.
        DataBaseHelperNEW db = new DataBaseHelperNEW(Info.this,settings.getString("dataPath","") );
        db.openDataBase();

        // Event id 1 is used when no "eventID" preference is stored.
        String[] welcomeText = db.getWelcomeInfo(settings.getInt("eventID",1));
        db.close();

        TextView titleView = findViewById(R.id.title);
        titleView.setText(welcomeText[0]);
        titleView.setTextColor(Color.parseColor(settings.getString("mainColor","#333333")));
        TextView textView = findViewById(R.id.text);
        // The body is stored as HTML markup and rendered into styled text.
        textView.setText(Html.fromHtml(welcomeText[2]));
        textView.setTextColor(Color.parseColor(settings.getString("mainColor","#333333")));

        DisplayMetrics dm = getResources().getDisplayMetrics();

        //Set Profile Image
        ImageButton imgB = findViewById(R.id.profileImage);
        // An image is shown only when element 9 contains a slash, treating it as a path. Otherwise
        // the button is removed from the layout.
        if(welcomeText[9].contains("/")){
            // The stored URL is reduced to a local file name. For example, "/uploads/speaker.png"
            // becomes dataPath + "speaker.png".
            Drawable d = BitmapDrawable.createFromPath(settings.getString("dataPath","")+welcomeText[9].replace("/uploads/","").replace("http://",""));
            imgB.setImageDrawable(d);
            // A square image is shown at 40% of the screen width. On a 1080-pixel screen that
            // gives 432 × 432 pixels.
            if(d.getIntrinsicWidth() == d.getIntrinsicHeight()) {
                imgB.getLayoutParams().height = (int) (dm.widthPixels * 0.4);
                imgB.getLayoutParams().width = (int) (dm.widthPixels * 0.4);
            }else{
                // A non-square image is stretched to the full width, and its height is scaled by
                // the same factor. A 540 × 300 image on a 1080-pixel screen gets a factor of 2.0
                // and a height of 600.
                float btHeightFactor = (float) dm.widthPixels / imgB.getDrawable().getIntrinsicWidth();
                imgB.getLayoutParams().width = dm.widthPixels;
                imgB.getLayoutParams().height = (int) (imgB.getDrawable().getIntrinsicHeight() * btHeightFactor);
            }
        }else
            imgB.setVisibility(View.GONE);

        //Set top logo
        ImageButton logoButton = findViewById(R.id.logo);
        logoButton.setImageDrawable(BitmapDrawable.createFromPath(settings.getString("dataPath","")+"topBarHome.png"));
        // The logo is fitted to the full screen width while keeping its aspect ratio.
        float heightFactor = (float) dm.widthPixels/(logoButton.getDrawable().getIntrinsicWidth());
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight()*heightFactor);
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Info.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current back stack, so
                // MainActivity becomes the only activity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        RelativeLayout rl = findViewById(R.id.rl);
        Button backButton = findViewById(R.id.backButton);
        rl.setBackground(BitmapDrawable.createFromPath(settings.getString("dataPath","")+"bottomNavBarAlpha.png"));
        backButton.setBackground(BitmapDrawable.createFromPath(settings.getString("dataPath","")+"back.png"));
        backButton.getLayoutParams().width = (int) (dm.widthPixels*0.2);
        // The button label comes from the "Back" preference, so it can be localised through stored
        // settings. It defaults to "Back".
        backButton.setText(settings.getString("Back","Back"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final Button switchAppButton = findViewById(R.id.switchApp);
        // The switch-app button starts hidden. The background, width, label and listener set below
        // take effect only if it is made visible.
        switchAppButton.setVisibility(View.GONE);

        switchAppButton.setBackground(BitmapDrawable.createFromPath(settings.getString("dataPath","")+"long.png"));
        switchAppButton.getLayoutParams().width = (int)(dm.widthPixels*0.2);
        switchAppButton.setText(settings.getString("SwitchApp","Switch App"));
        switchAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Info.this,AppView.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
