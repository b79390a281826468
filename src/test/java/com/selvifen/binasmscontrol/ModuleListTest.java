package com.selvifen.binasmscontrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {

    @Test
    public void launcherListsStoredModules() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");

        // On a phone the screen shows before its rows are read: hold the reading worker at its
        // first log line until then.
        final CountDownLatch shown = new CountDownLatch(1);
        final Thread ui = Thread.currentThread();
        ShadowLog.stream = new PrintStream(System.out) {
            @Override
            public void println(String line) {
                while (Thread.currentThread() != ui && shown.getCount() > 0) {
                    Thread.yield();
                }
            }
        };
        ListView list;
        try {
            list = Phone.launch().findViewById(R.id.listview_main);
            shown.countDown();
            Phone.settle();
        } finally {
            ShadowLog.stream = null;
        }

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Pump", row(list, 0, R.id.cuviewname));
        assertEquals("09120000001", row(list, 0, R.id.cuviewphone));
        assertEquals("Gate", row(list, 1, R.id.cuviewname));
        assertEquals("09120000002", row(list, 1, R.id.cuviewphone));
    }

    static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
