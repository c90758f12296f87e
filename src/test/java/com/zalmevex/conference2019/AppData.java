/*
 * Test helpers that write rows through the app's own database helpers and PNG files into the same
 * data folder the activities read. They also find the view an activity set as its content.
 */
package com.zalmevex.conference2019;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts test content into the app's data folder.
 */
class AppData {
    static String dataPath() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the path ConferenceApplication stores on start, so the test data lands where the
        // screens look.
        return app.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", "");
    }

    static void content(String... sql) {
        // Opening the helper creates the schema if the file is new, so an insert works on an empty
        // folder.
        execute(new DataBaseHelperNEW(RuntimeEnvironment.getApplication(), dataPath()), sql);
    }

    static void checklist(String... sql) {
        execute(new DataBaseHelperChecklist(RuntimeEnvironment.getApplication(), dataPath()), sql);
    }

    private static void execute(SQLiteOpenHelper db, String... sql) {
        for (String statement : sql)
            db.getWritableDatabase().execSQL(statement);
        // Closes the database before the activity under test opens its own helper on the file.
        db.close();
    }

    /**
     * The view that the activity set as its content.
     */
    static View screen(Activity activity) {
        // setContentView puts the given view as the first child of android.R.id.content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void image(String name, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(dataPath() + name)) {
            // Writes a blank bitmap of the given size. Only its dimensions matter to the tests,
            // for example the width read back as 60.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
