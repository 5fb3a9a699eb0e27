package com.brisavo.kidseduca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private Fragment tapRow(int position) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    @Test
    public void showsTheStoriesInOrder() {
        ListView list = activity.findViewById(R.id.list);
        assertTrue(shown() instanceof ListFragment);
        assertEquals(25, list.getCount());
        for (int i = 0; i < 25; i++) {
            assertTrue(list.getItemAtPosition(i).toString().startsWith((i + 1) + ". Nabi "));
        }
        assertEquals("1. Nabi Adam AS", list.getItemAtPosition(0));
        assertEquals("25. Nabi Muhammad SAW", list.getItemAtPosition(24));
    }

    @Test
    public void backAndHomeReturnToTheList() {
        Fragment story = tapRow(3);
        assertTrue(story instanceof Pdf_sampleFragment);
        assertEquals(3, story.getArguments().getInt("key"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ListFragment);

        tapRow(24);
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ListFragment);
        assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
