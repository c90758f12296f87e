/*
 * Creates the agenda table when checklist.db is new and reads it back as a flat list in which each
 * day's header row comes before that day's entries. Callers must call openDataBase before
 * getAgenda or deleteAgenda, because both use the database it stores, and close the helper when
 * done. MyAgenda only reads the list. The tests read it back after a delete.
 */
package com.zalmevex.conference2019;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The checklist database, checklist.db in the data folder, holding the agenda entries; its schema
 * is created when the file is new.
 */
public class DataBaseHelperChecklist extends SQLiteOpenHelper {
    private SQLiteDatabase myDataBase;

    public DataBaseHelperChecklist(Context context, String dataPath) {
        // The file sits in the folder given by dataPath, usually the files folder stored by
        // ConferenceApplication, not in the default database folder. Version 1 means onCreate runs
        // only when the file is new.
        super(context, dataPath + "checklist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE agenda (pageID INTEGER PRIMARY KEY, title TEXT, date TEXT NOT NULL, weekday TEXT, "
                + "startTime TEXT, endTime TEXT, prePop INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        // Sets myDataBase. Until this runs, getAgenda and deleteAgenda have no database to use.
        myDataBase = getWritableDatabase();
    }

    /**
     * The entries sorted by date and start, each day's entries after a header row (level 1).
     */
    public ArrayList<MyAgendaSearchResults> getAgenda() {
        ArrayList<MyAgendaSearchResults> results = new ArrayList<>();
        // Both columns are TEXT, so the sort is by string. Dates such as 2019-05-14 and times such
        // as 09:00 sort correctly only because they have a fixed width and are zero-padded.
        Cursor c = myDataBase.rawQuery("SELECT pageID, title, date, weekday, startTime, endTime, prePop FROM agenda "
                + "ORDER BY date, startTime", null);
        String day = null;
        while (c.moveToNext()) {
            // day starts as null, so the first row always adds a header. Because the rows are
            // sorted by date, each date gets exactly one header.
            if (!c.getString(2).equals(day)) {
                day = c.getString(2);
                // A header carries the date and weekday, with pageID 0, prePop 0 and empty times
                // and title. Two dates with three entries give five rows.
                results.add(new MyAgendaSearchResults(1, day, c.getString(3), "", "", 0, 0, ""));
            }
            results.add(new MyAgendaSearchResults(0, day, c.getString(3), c.getString(4), c.getString(5),
                    c.getInt(0), c.getInt(6), c.getString(1)));
        }
        c.close();
        return results;
    }

    public void deleteAgenda(Integer pageID) {
        myDataBase.delete("agenda", "pageID = ?", new String[]{pageID.toString()});
    }
}
