/*
 * Lists the menu items whose parent is the parentID extra and opens a tapped item through
 * MainActivity.openMenuItem. Items that only hold children open another NavigationFull, one level
 * deeper. nameList is also used by EventSelection, so it must work for any rows that have a name
 * in column 1.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The list of the menu items whose parent is the parentID extra.
 */
public class NavigationFull extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseHelperNEW db = new DataBaseHelperNEW(this, getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", ""));
        db.openDataBase();
        // Without the extra, parentID 0 is used, which gives the top-level items MainActivity
        // shows.
        final String[][] items = db.getMenuItems(getIntent().getIntExtra("parentID", 0));
        db.close();

        ListView list = nameList(this, items);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same items array backs the list, so position matches the row. An item with
                // an empty link opens this screen again with its own id as parentID.
                MainActivity.openMenuItem(NavigationFull.this, items[position]);
            }
        });
        setContentView(list);
    }

    /**
     * A list showing column 1, the name, of each row.
     */
    static ListView nameList(Activity activity, String[][] rows) {
        // Each row must have at least two columns. An empty array gives an empty list.
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++)
            names[i] = rows[i][1];
        ListView list = new ListView(activity);
        // ArrayAdapter over Strings, so getItem returns the name itself. The tests rely on this.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        return list;
    }
}
