package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The event's home: a grid of the top-level menu items (parent 0).
 */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseHelperNEW db = new DataBaseHelperNEW(this, getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", ""));
        db.openDataBase();
        final String[][] items = db.getMenuItems(0);
        db.close();

        HomeMenuItem[] menuItems = new HomeMenuItem[items.length];
        for (int i = 0; i < items.length; i++)
            menuItems[i] = new HomeMenuItem(items[i][1], items[i][4], "1".equals(items[i][5]));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new HomeMenuItemAdapter(this, menuItems));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMenuItem(MainActivity.this, items[position]);
            }
        });
        setContentView(grid);
    }

    /**
     * Opens a menu item row: a web link in WebDisplay, a link naming one of the app's screens
     * opens that screen, any other link the item's children in NavigationFull.
     */
    static void openMenuItem(Activity from, String[] item) {
        String link = item[2];
        Class<?> screen = link.startsWith("http") ? WebDisplay.class
                : link.equals("Info") ? Info.class
                : link.equals("MyAgenda") ? MyAgenda.class
                : NavigationFull.class;
        from.startActivity(new Intent(from, screen).putExtra("link", link).putExtra("parentID", Integer.parseInt(item[0])));
    }
}
