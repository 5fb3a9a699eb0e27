/*
 * Displays one PDF with the PDFView library, chosen either from the app's assets by an integer
 * argument or from a Uri delivered in an activity result. onCreateView reads the argument "key"
 * and hands the matching asset name to displayFromAsset; both display methods share the same
 * loader settings and register this fragment as page and load listener. Page changes update
 * pageNumber and the activity title, and a finished load logs the document metadata and its
 * bookmark tree. The toolbar home item pops the fragment back stack.
 */
package com.brisavo.kidseduca;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class Pdf_sampleFragment extends Fragment implements OnPageChangeListener, OnLoadCompleteListener {

    private PDFView pdfView;
    private Uri uri;
    /**
     * Page the next load opens on; onPageChanged keeps it at the current zero-based page, so a
     * later displayFromUri starts where the reader was.
     */
    private Integer pageNumber = 0;
    /**
     * Only activity results tagged with this request code are passed on to onResult.
     */
    private static final int REQUEST_CODE = 42;
    public static final int PERMISSION_CODE = 42042;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private String pdfFileName;
    private static final String TAG = MainActivity.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview;
        rootview = inflater.inflate(R.layout.fragment_pdf_sample, container,
                false);
        pdfView = rootview.findViewById(R.id.pdfView);

        // Defaults to 0 when there are no arguments, and getInt also returns 0 when the key is
        // absent, so both cases open the first asset.
        int number = 0;
        if (getArguments() != null)
            number = getArguments().getInt("key");

        // Keys 0 to 24 match the row positions sent by ListFragment; any other value matches no
        // branch, so no load is started.
        if (number == 0)
            displayFromAsset("nabiadam.pdf");
        else if (number == 1)
            displayFromAsset("nabiidris.pdf");
        else if (number == 2)
            displayFromAsset("nabinuh.pdf");
        else if (number == 3)
            displayFromAsset("nabihud.pdf");
        else if (number == 4)
            displayFromAsset("nabishaleh.pdf");
        else if (number == 5)
            displayFromAsset("nabiibrahim.pdf");
        else if (number == 6)
            displayFromAsset("nabiluth.pdf");
        else if (number == 7)
            displayFromAsset("nabiismail.pdf");
        else if (number == 8)
            displayFromAsset("nabiishaq.pdf");
        else if (number == 9)
            displayFromAsset("nabiyakub.pdf");
        else if (number == 10)
            displayFromAsset("nabiyusuf.pdf");
        else if (number == 11)
            displayFromAsset("nabiayub.pdf");
        else if (number == 12)
            displayFromAsset("nabisyuaib.pdf");
        else if (number == 13)
            displayFromAsset("nabimusa.pdf");
        else if (number == 14)
            displayFromAsset("nabiharun.pdf");
        else if (number == 15)
            displayFromAsset("nabidzulkifli.pdf");
        else if (number == 16)
            displayFromAsset("nabidaud.pdf");
        else if (number == 17)
            displayFromAsset("nabisulaiman.pdf");
        else if (number == 18)
            displayFromAsset("nabiilyas.pdf");
        else if (number == 19)
            displayFromAsset("nabiilyasa.pdf");
        else if (number == 20)
            displayFromAsset("nabiyunus.pdf");
        else if (number == 21)
            displayFromAsset("nabidzakaria.pdf");
        else if (number == 22)
            displayFromAsset("nabiyahya.pdf");
        else if (number == 23)
            displayFromAsset("nabiisa.pdf");
        else if (number == 24)
            displayFromAsset("nabimuhamad.pdf");
        // Lets this fragment receive onOptionsItemSelected, which handles the home item below.
        setHasOptionsMenu(true);
        return rootview;
    }

    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;

        // onPageChange and onLoad register this fragment, so onPageChanged and loadComplete fire
        // for this document; defaultPage uses pageNumber, which is 0 on a fresh fragment.
        pdfView.fromAsset(assetFileName)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10) // in dp
                .load();
    }

    /**
     * Same loader settings as displayFromAsset, but the stored name is taken from the Uri through
     * getFileName before loading.
     */
    private void displayFromUri(Uri uri) {
        pdfFileName = getFileName(uri);

        pdfView.fromUri(uri)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10) // in dp
                .load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE)
            onResult(resultCode, data);
    }

    public void onResult(int resultCode, Intent data) {
        // Only a successful result is used; the Uri comes from the returned Intent's data field
        // and is kept in uri.
        if (resultCode == Activity.RESULT_OK){
            uri = data.getData();
            displayFromUri(uri);
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so page 2 of 10 shows as "Halaman 3 / 10".
        getActivity().setTitle(String.format("%s %s / %s", "Halaman", page + 1, pageCount));
    }

    public String getFileName(Uri uri) {
        String result = null;
        // For content Uris the provider's DISPLAY_NAME column of the first row is used; the cursor
        // is closed in finally even if reading it fails.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    private ContentResolver getContentResolver() {
        return requireActivity().getContentResolver();
    }
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        // Starts the bookmark dump at the top level with a single dash.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Walks the bookmark tree depth first, logging each title with its zero-based page index and
     * adding one dash per level, so a child of a top-level entry is prefixed "--" and its own
     * child "---".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; popping the back stack undoes the
        // transaction that opened this fragment and shows the list again, while super is still
        // called for every item.
        if(item.getItemId() == android.R.id.home){
            getFragmentManager().popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }
}
