/*
 * Shows a fixed, numbered list of 25 titles and, when a row is tapped, opens a Pdf_sampleFragment
 * for that row. onCreateView inflates the layout, fills the ListView through an ArrayAdapter
 * backed by a local string array, and installs a click listener. The listener stores the tapped
 * position as an integer under the argument key "key", and Pdf_sampleFragment reads that integer
 * back to pick which PDF asset to load. Each opening replaces the view in the container
 * R.id.content and is put on the back stack, so Back returns to this list.
 */
package com.brisavo.kidseduca;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class ListFragment extends Fragment {
    /**
     * Held as a field so the anonymous click listener below can reach it; it is assigned again on
     * every onCreateView call.
     */
    ListView listView;
    /**
     * Runs each time the fragment's view is created, including when the fragment returns from the
     * back stack, so the adapter and the click listener are set up again on each return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview;
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing container still lets the layout's root use that parent's layout
        // parameters.
        rootview = inflater.inflate(R.layout.fragment_list, container,
                false);
        // R.id.list must exist in fragment_list, otherwise listView is null and the setAdapter
        // call below fails.
        listView = rootview.findViewById(R.id.list);


        // Defined Array values to show in ListView
        String[] values = new String[] { "1. Nabi Adam AS",
                "2. Nabi Idris AS",
                "3. Nabi Nuh AS",
                "4. Nabi Hud AS",
                "5. Nabi Shaleh AS",
                "6. Nabi Ibrahim AS",
                "7. Nabi Luth AS",
                "8. Nabi Ismail AS",
                "9. Nabi Ishaq AS",
                "10. Nabi Yaqub AS",
                "11. Nabi Yusuf AS",
                "12. Nabi Ayub AS",
                "13. Nabi Syuaib AS",
                "14. Nabi Musa AS",
                "15. Nabi Harun AS",
                "16. Nabi Dzulkifli AS",
                "17. Nabi Daud AS",
                "18. Nabi Sulaiman AS",
                "19. Nabi Ilyas AS",
                "20. Nabi Ilyasa AS",
                "21. Nabi Yunus AS",
                "22. Nabi Dzakaria AS",
                "23. Nabi Yahya AS",
                "24. Nabi Isa AS",
                "25. Nabi Muhammad SAW"};

        // Define a new Adapter
        // First parameter - Context
        // Second parameter - Layout for the row
        // Third parameter - ID of the TextView to which the data is written
        // Forth - the Array of data

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1,android.R.id.text1, values);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Called by the ListView with the zero-based position of the tapped row, so position 0
            // is the first string in values and position 24 the last.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // ListView Clicked item value
                listView.getItemAtPosition(position);
                // The branches cover positions 0 through 24, one per array entry, and each key
                // equals its position; adding a title to the array needs both a new branch here
                // and a new key case in Pdf_sampleFragment, or the new row does nothing when
                // tapped.
                if (position == 0) {
                // Row 0, "1. Nabi Adam AS", sends key 0, which Pdf_sampleFragment maps to
                // nabiadam.pdf; a new fragment instance is built on every tap.
                Pdf_sampleFragment fragmentA = new Pdf_sampleFragment();
                Bundle bundle = new Bundle();
                // The key is the row's zero-based position; Pdf_sampleFragment reads the same name
                // "key" with getInt, so both sides must keep this name and numbering in step.
                bundle.putInt("key", 0);
                fragmentA.setArguments(bundle);

                // replace swaps whatever fragment sits in R.id.content for the new one, and
                // addToBackStack(null) records the swap without a name so Back undoes it and shows
                // this list again. TRANSIT_FRAGMENT_OPEN picks the standard open animation, and
                // commit schedules the change rather than running it at once.
                getFragmentManager().beginTransaction().replace(R.id.content, fragmentA)
                        .addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
                } else if (position == 1) {
                        // Row 1, "2. Nabi Idris AS", sends key 1, which opens nabiidris.pdf;
                        // arguments are set before the transaction so the new fragment can read
                        // them in its onCreateView.
                        Pdf_sampleFragment fragmentB = new Pdf_sampleFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", 1);
                        fragmentB.setArguments(bundle);

                        // Every tap adds one back stack entry, so opening two titles in a row
                        // without going back needs two Back presses to reach the list.
                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentB)
                                .addToBackStack(null)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .commit();
                } else if (position == 2) {
                            // Row 2, "3. Nabi Nuh AS", sends key 2, which opens nabinuh.pdf.
                            Pdf_sampleFragment fragmentC = new Pdf_sampleFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("key", 2);
                            fragmentC.setArguments(bundle);

                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentC)
                                    .addToBackStack(null)
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                    .commit();
                } else if (position == 3) {
                                // Row 3, "4. Nabi Hud AS", sends key 3, which Pdf_sampleFragment
                                // maps to nabihud.pdf.
                                Pdf_sampleFragment fragmentD = new Pdf_sampleFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("key", 3);
                                fragmentD.setArguments(bundle);

                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentD)
                                        .addToBackStack(null)
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                        .commit();
                } else if (position == 4) {
                                    // Row 4, "5. Nabi Shaleh AS", sends key 4, which opens
                                    // nabishaleh.pdf; the asset name is chosen only on the
                                    // receiving side, never here.
                                    Pdf_sampleFragment fragmentE = new Pdf_sampleFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("key", 4);
                                    fragmentE.setArguments(bundle);

                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentE)
                                            .addToBackStack(null)
                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                            .commit();
                } else if (position == 5) {
                                        // Row 5, "6. Nabi Ibrahim AS", sends key 5, which opens
                                        // nabiibrahim.pdf.
                                        Pdf_sampleFragment fragmentF = new Pdf_sampleFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("key", 5);
                                        fragmentF.setArguments(bundle);

                                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentF)
                                                .addToBackStack(null)
                                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                .commit();
                } else if (position == 6) {
                                            // Row 6, "7. Nabi Luth AS", sends key 6, which
                                            // Pdf_sampleFragment maps to nabiluth.pdf.
                                            Pdf_sampleFragment fragmentG = new Pdf_sampleFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("key", 6);
                                            fragmentG.setArguments(bundle);

                                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentG)
                                                    .addToBackStack(null)
                                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                    .commit();
                } else if (position == 7) {
                                                // Row 7, "8. Nabi Ismail AS", sends key 7, which
                                                // opens nabiismail.pdf.
                                                Pdf_sampleFragment fragmentH = new Pdf_sampleFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("key", 7);
                                                fragmentH.setArguments(bundle);

                                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentH)
                                                        .addToBackStack(null)
                                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                        .commit();
                } else if (position == 8) {
                                                    // Row 8, "9. Nabi Ishaq AS", sends key 8, which
                                                    // opens nabiishaq.pdf.
                                                    Pdf_sampleFragment fragmentI = new Pdf_sampleFragment();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("key", 8);
                                                    fragmentI.setArguments(bundle);

                                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentI)
                                                            .addToBackStack(null)
                                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                            .commit();
                } else if (position == 9) {
                                                        // Row 9, "10. Nabi Yaqub AS", sends key 9; the
                                                        // receiving side maps that key to nabiyakub.pdf, so
                                                        // the label and the asset name are spelled
                                                        // differently and only the number links them.
                                                        Pdf_sampleFragment fragmentJ = new Pdf_sampleFragment();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("key", 9);
                                                        fragmentJ.setArguments(bundle);

                                                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentJ)
                                                                .addToBackStack(null)
                                                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                .commit();
                } else if (position == 10) {
                                                            // Row 10, "11. Nabi Yusuf AS", sends key 10, which
                                                            // opens nabiyusuf.pdf; from here on the label number
                                                            // is always the key plus one.
                                                            Pdf_sampleFragment fragmentK = new Pdf_sampleFragment();
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("key", 10);
                                                            fragmentK.setArguments(bundle);

                                                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentK)
                                                                    .addToBackStack(null)
                                                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                    .commit();
                } else if (position == 11) {
                                                                // Row 11, "12. Nabi Ayub AS", sends key 11, which
                                                                // opens nabiayub.pdf.
                                                                Pdf_sampleFragment fragmentL = new Pdf_sampleFragment();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("key", 11);
                                                                fragmentL.setArguments(bundle);

                                                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentL)
                                                                        .addToBackStack(null)
                                                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                        .commit();
                } else if (position == 12) {
                                                                    // Row 12, "13. Nabi Syuaib AS", sends key 12, which
                                                                    // Pdf_sampleFragment maps to nabisyuaib.pdf.
                                                                    Pdf_sampleFragment fragmentM = new Pdf_sampleFragment();
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putInt("key", 12);
                                                                    fragmentM.setArguments(bundle);

                                                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentM)
                                                                            .addToBackStack(null)
                                                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                            .commit();
                } else if (position == 13) {
                                                                        // Row 13, "14. Nabi Musa AS", sends key 13, which
                                                                        // opens nabimusa.pdf.
                                                                        Pdf_sampleFragment fragmentN = new Pdf_sampleFragment();
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("key", 13);
                                                                        fragmentN.setArguments(bundle);

                                                                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentN)
                                                                                .addToBackStack(null)
                                                                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                .commit();
                } else if (position == 14) {
                                                                            // Row 14, "15. Nabi Harun AS", sends key 14, which
                                                                            // opens nabiharun.pdf.
                                                                            Pdf_sampleFragment fragmentO = new Pdf_sampleFragment();
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putInt("key", 14);
                                                                            fragmentO.setArguments(bundle);

                                                                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentO)
                                                                                    .addToBackStack(null)
                                                                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                    .commit();
                } else if (position == 15) {
                                                                                // Row 15, "16. Nabi Dzulkifli AS", sends key 15,
                                                                                // which opens nabidzulkifli.pdf.
                                                                                Pdf_sampleFragment fragmentP = new Pdf_sampleFragment();
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putInt("key", 15);
                                                                                fragmentP.setArguments(bundle);

                                                                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentP)
                                                                                        .addToBackStack(null)
                                                                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                        .commit();
                } else if (position == 16) {
                                                                                    // Row 16, "17. Nabi Daud AS", sends key 16, which
                                                                                    // Pdf_sampleFragment maps to nabidaud.pdf.
                                                                                    Pdf_sampleFragment fragmentQ = new Pdf_sampleFragment();
                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putInt("key", 16);
                                                                                    fragmentQ.setArguments(bundle);

                                                                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentQ)
                                                                                            .addToBackStack(null)
                                                                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                            .commit();
                } else if (position == 17) {
                                                                                        // Row 17, "18. Nabi Sulaiman AS", sends key 17,
                                                                                        // which opens nabisulaiman.pdf.
                                                                                        Pdf_sampleFragment fragmentR = new Pdf_sampleFragment();
                                                                                        Bundle bundle = new Bundle();
                                                                                        bundle.putInt("key", 17);
                                                                                        fragmentR.setArguments(bundle);

                                                                                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentR)
                                                                                                .addToBackStack(null)
                                                                                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                .commit();
                } else if (position == 18) {
                                                                                            // Row 18, "19. Nabi Ilyas AS", sends key 18, which
                                                                                            // opens nabiilyas.pdf; the next row has a similar
                                                                                            // name but its own key and file.
                                                                                            Pdf_sampleFragment fragmentS = new Pdf_sampleFragment();
                                                                                            Bundle bundle = new Bundle();
                                                                                            bundle.putInt("key", 18);
                                                                                            fragmentS.setArguments(bundle);

                                                                                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentS)
                                                                                                    .addToBackStack(null)
                                                                                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                    .commit();
                } else if (position == 19) {
                                                                                                // Row 19, "20. Nabi Ilyasa AS", sends key 19, which
                                                                                                // opens nabiilyasa.pdf.
                                                                                                Pdf_sampleFragment fragmentT = new Pdf_sampleFragment();
                                                                                                Bundle bundle = new Bundle();
                                                                                                bundle.putInt("key", 19);
                                                                                                fragmentT.setArguments(bundle);

                                                                                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentT)
                                                                                                        .addToBackStack(null)
                                                                                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                        .commit();
                } else if (position == 20) {
                                                                                                    // Row 20, "21. Nabi Yunus AS", sends key 20, which
                                                                                                    // Pdf_sampleFragment maps to nabiyunus.pdf.
                                                                                                    Pdf_sampleFragment fragmentU = new Pdf_sampleFragment();
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    bundle.putInt("key", 20);
                                                                                                    fragmentU.setArguments(bundle);

                                                                                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentU)
                                                                                                            .addToBackStack(null)
                                                                                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                            .commit();
                } else if (position == 21) {
                                                                                                        // Row 21, "22. Nabi Dzakaria AS", sends key 21,
                                                                                                        // which opens nabidzakaria.pdf.
                                                                                                        Pdf_sampleFragment fragmentV = new Pdf_sampleFragment();
                                                                                                        Bundle bundle = new Bundle();
                                                                                                        bundle.putInt("key", 21);
                                                                                                        fragmentV.setArguments(bundle);

                                                                                                        getFragmentManager().beginTransaction().replace(R.id.content, fragmentV)
                                                                                                                .addToBackStack(null)
                                                                                                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                                .commit();
                } else if (position == 22) {
                                                                                                            // Row 22, "23. Nabi Yahya AS", sends key 22, which
                                                                                                            // opens nabiyahya.pdf.
                                                                                                            Pdf_sampleFragment fragmentW = new Pdf_sampleFragment();
                                                                                                            Bundle bundle = new Bundle();
                                                                                                            bundle.putInt("key", 22);
                                                                                                            fragmentW.setArguments(bundle);

                                                                                                            getFragmentManager().beginTransaction().replace(R.id.content, fragmentW)
                                                                                                                    .addToBackStack(null)
                                                                                                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                                    .commit();
                } else if (position == 23) {
                                                                                                                // Row 23, "24. Nabi Isa AS", sends key 23, which
                                                                                                                // opens nabiisa.pdf.
                                                                                                                Pdf_sampleFragment fragmentX = new Pdf_sampleFragment();
                                                                                                                Bundle bundle = new Bundle();
                                                                                                                bundle.putInt("key", 23);
                                                                                                                fragmentX.setArguments(bundle);

                                                                                                                getFragmentManager().beginTransaction().replace(R.id.content, fragmentX)
                                                                                                                        .addToBackStack(null)
                                                                                                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                                        .commit();
                } else if (position == 24) {
                                                                                                                    // Row 24, "25. Nabi Muhammad SAW", is the last entry
                                                                                                                    // and sends key 24, which opens nabimuhamad.pdf; a
                                                                                                                    // position past 24 would match no branch and the tap
                                                                                                                    // would do nothing.
                                                                                                                    Pdf_sampleFragment fragmentY = new Pdf_sampleFragment();
                                                                                                                    Bundle bundle = new Bundle();
                                                                                                                    bundle.putInt("key", 24);
                                                                                                                    fragmentY.setArguments(bundle);

                                                                                                                    getFragmentManager().beginTransaction().replace(R.id.content, fragmentY)
                                                                                                                            .addToBackStack(null)
                                                                                                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                                                                                                            .commit();
                }

            }
        });

        // The inflated root, now carrying the filled list and its listener, is handed to the
        // framework to display.
        return rootview;
    }

}
