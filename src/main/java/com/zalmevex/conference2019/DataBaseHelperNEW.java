package com.zalmevex.conference2019;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The content database, content.db in the data folder; its schema is created when the file is new.
 * Rows are handed out as arrays of strings in the order of the table's columns.
 */
public class DataBaseHelperNEW extends SQLiteOpenHelper {
    private SQLiteDatabase myDataBase;

    public DataBaseHelperNEW(Context context, String dataPath) {
        super(context, dataPath + "content.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, name TEXT)");
        // The link is a web address, the name of a screen (Info, MyAgenda) or empty for an item
        // that only holds children.
        db.execSQL("CREATE TABLE menuItems (id INTEGER PRIMARY KEY, name TEXT, link TEXT NOT NULL DEFAULT '', "
                + "parentID INTEGER, image TEXT, notification INTEGER DEFAULT 0)");
        // Info reads column 0 (title), 2 (HTML body) and 9 (profile image path) of an event's row.
        db.execSQL("CREATE TABLE welcome (title TEXT, eventID INTEGER, text TEXT, subtitle TEXT, date TEXT, "
                + "location TEXT, website TEXT, profileName TEXT, profileTitle TEXT, profileImage TEXT NOT NULL DEFAULT '')");
        // The email address is column 20.
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY, groupID INTEGER, title TEXT, firstName TEXT, "
                + "lastName TEXT, company TEXT, position TEXT, department TEXT, street TEXT, zip TEXT, city TEXT, "
                + "country TEXT, phone TEXT, mobile TEXT, fax TEXT, website TEXT, image TEXT, bio TEXT, twitter TEXT, "
                + "linkedin TEXT, email TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        myDataBase = getWritableDatabase();
    }

    public String[][] getEvents() {
        return query("SELECT * FROM events ORDER BY id");
    }

    public String[] getMenuItemFields(int id) {
        return query("SELECT * FROM menuItems WHERE id = ?", String.valueOf(id))[0];
    }

    public String[][] getMenuItems(int parentID) {
        return query("SELECT * FROM menuItems WHERE parentID = ? ORDER BY id", String.valueOf(parentID));
    }

    public String[] getWelcomeInfo(int eventID) {
        return query("SELECT * FROM welcome WHERE eventID = ?", String.valueOf(eventID))[0];
    }

    /**
     * The users of a group, sorted by the column named orderBy.
     */
    public String[][] getUserInfo(int group, String orderBy) {
        return query("SELECT * FROM users WHERE groupID = ? ORDER BY " + orderBy, String.valueOf(group));
    }

    private String[][] query(String sql, String... args) {
        Cursor c = myDataBase.rawQuery(sql, args);
        String[][] rows = new String[c.getCount()][c.getColumnCount()];
        for (int r = 0; c.moveToNext(); r++)
            for (int i = 0; i < rows[r].length; i++)
                rows[r][i] = c.getString(i);
        c.close();
        return rows;
    }
}
