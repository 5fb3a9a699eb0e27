package com.brisavo.kidseduca;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Hosts the story list in R.id.content. ListFragment replaces it there with a Pdf_sampleFragment on
 * the back stack; the action bar's up button shows while a story does.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> getActionBar()
                .setDisplayHomeAsUpEnabled(fragmentManager.getBackStackEntryCount() > 0));
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.content, new ListFragment()).commit();
        }
    }
}
