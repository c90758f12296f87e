/*
 * Opens the checklist database, hands its agenda rows to MyAgendaAdapter in a list view and closes
 * the database.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The entries of the checklist database through MyAgendaAdapter.
 */
public class MyAgenda extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseHelperChecklist db = new DataBaseHelperChecklist(this, getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", ""));
        db.openDataBase();
        ListView list = new ListView(this);
        list.setAdapter(new MyAgendaAdapter(this, db.getAgenda()));
        // getAgenda has already filled the list, so closing here does not empty what the adapter
        // shows.
        db.close();
        setContentView(list);
    }
}
