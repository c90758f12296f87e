/*
 * Loads every event once, shows their names, and on a tap stores the chosen event's id under
 * eventID in the releaseInfo preferences, then opens MainActivity. The list position is the index
 * into the same array that was loaded.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The event picker: picking an event stores its id as eventID and opens its home.
 */
public class EventSelection extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // The default "" is used only if dataPath was never stored. The database file name is then
        // relative.
        DataBaseHelperNEW db = new DataBaseHelperNEW(this, settings.getString("dataPath", ""));
        db.openDataBase();
        final String[][] events = db.getEvents();
        // The rows are already copied into the events array, so the database can be closed before
        // the list is built.
        db.close();

        ListView list = NavigationFull.nameList(this, events);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes events directly because nameList keeps the row order. For
                // example, position 1 stores the id of the second event by id.
                settings.edit().putInt("eventID", Integer.parseInt(events[position][0])).apply();
                startActivity(new Intent(EventSelection.this, MainActivity.class));
            }
        });
        setContentView(list);
    }
}
