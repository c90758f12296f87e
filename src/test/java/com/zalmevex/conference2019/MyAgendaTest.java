/*
 * Seeds the checklist database with four entries on two days, inserted out of order, and checks
 * how MyAgenda lays out the headers and entries. It then deletes one entry through its delete
 * button and checks both the list and the database.
 */
package com.zalmevex.conference2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyAgendaTest {
    /**
     * Reads the laid-out child views rather than the adapter, so the text that is actually bound
     * is checked.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int deleteButton(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.infoImage).getVisibility();
    }

    @Test
    public void agendaListsDaysAndDeletesEntries() {
        // Lunch comes before Keynote in the insert, so the expected order proves the sort by start
        // time.
        AppData.checklist("INSERT INTO agenda (pageID, title, date, weekday, startTime, endTime, prePop) VALUES "
                + "(6, 'Lunch', '2019-05-14', 'Tuesday', '12:00', '13:00', 1), (5, 'Keynote', '2019-05-14', 'Tuesday', '09:00', '10:00', 0), "
                + "(-3, 'Workshop', '2019-05-15', 'Wednesday', '09:00', '11:00', 0), (20001, 'Closing', '2019-05-15', 'Wednesday', '17:00', '18:00', 0)");
        MyAgenda agenda = Robolectric.setupActivity(MyAgenda.class);
        ListView list = (ListView) AppData.screen(agenda);
        // Two day headers and four entries.
        assertEquals(6, list.getChildCount());
        // A header shows the date in the weekday view and the weekday in the Title view. An entry
        // shows its title and its start and end times there.
        assertEquals("2019-05-14", text(list, 0, R.id.weekday));
        assertEquals("Tuesday", text(list, 0, R.id.Title));
        assertEquals("Keynote", text(list, 1, R.id.weekday));
        assertEquals("09:00 - 10:00", text(list, 1, R.id.Title));
        assertEquals(View.VISIBLE, deleteButton(list, 1));
        // Lunch, with prePop 1, has no delete button, and neither does Closing, with pageID 20001.
        // Keynote and Workshop, with pageID -3, keep theirs.
        assertEquals(View.GONE, deleteButton(list, 2));
        assertEquals("Wednesday", text(list, 3, R.id.Title));
        assertEquals(View.GONE, deleteButton(list, 5));

        list.getChildAt(1).findViewById(R.id.infoImage).performClick();
        // Running the main looper lets the list re-lay out after the delete before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The Tuesday header stays because Lunch is still on that day.
        assertEquals(5, list.getChildCount());
        assertEquals("Workshop", text(list, 3, R.id.weekday));
        assertEquals(View.VISIBLE, deleteButton(list, 3));
        DataBaseHelperChecklist db = new DataBaseHelperChecklist(agenda, AppData.dataPath());
        db.openDataBase();
        // Five is two headers plus three entries, which shows the row was removed from the file
        // too.
        assertEquals(5, db.getAgenda().size());
        db.close();
    }
}
