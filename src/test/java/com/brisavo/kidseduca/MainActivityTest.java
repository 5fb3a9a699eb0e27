/*
 * Drives MainActivity under Robolectric from the story list into the PDF viewer and back. It
 * checks the fragment in R.id.content, the action bar's up flag, the page shown in the activity
 * title, what is logged when a document loads, and the cache copy the viewer makes of each asset.
 * Before each test, startApp makes AsyncTask work run on the calling thread, so a load finishes
 * once shown() idles the main looper. Tests call tapRow or shown after every click or transaction,
 * because fragment changes and viewer callbacks take effect only when the looper is idled. makePdf
 * builds PDFs with PDFBox whose page count, metadata and outline the title and log checks expect.
 */
package com.brisavo.kidseduca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Recreated by startApp for every test, so no back stack or title carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void startApp() {
        // The viewer decodes in an AsyncTask: run it at once, its result posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setupActivity takes the activity through create, start and resume, so the ListFragment
        // added in onCreate is already in R.id.content.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment shown() {
        // Idling first runs pending fragment transactions and posted viewer results; without it
        // the previous fragment or title would still show.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Positions are zero-based, and the same number reaches the story fragment's "key" argument
     * (row 3 gives 3).
     */
    private Fragment tapRow(int position) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).performItemClick(position);
        return shown();
    }

    /** The viewer copies an asset into the cache before it opens it. */
    private String openedAsset(String name) throws IOException {
        File copy = new File(activity.getCacheDir(), name + "-pdfview.pdf");
        String text = new String(Files.readAllBytes(copy.toPath()));
        // Deleting the copy makes a later check of the same asset read a fresh copy, as the check
        // near the end of tappingARowOpensItsStory needs after the first one.
        copy.delete();
        return text;
    }

    /** A PDF of the given pages, with metadata and a two-level outline when it has two pages or more. */
    static File makePdf(File dir, String name, int pages) throws IOException {
        File file = new File(dir, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            PDDocumentInformation info = document.getDocumentInformation();
            info.setTitle("Kisah");
            info.setAuthor("Brisavo");
            info.setSubject("Nabi");
            info.setKeywords("anak");
            info.setCreator("Guru");
            info.setProducer("Penerbit");
            // The dates are stored as raw strings through the COS dictionary, so they read back
            // and log exactly as written.
            info.getCOSObject().setString(COSName.CREATION_DATE, "D:20260101");
            info.getCOSObject().setString(COSName.MOD_DATE, "D:20260202");
            // The section points at page index 1, so the outline is built only when that page
            // exists.
            if (pages > 1) {
                PDDocumentOutline outline = new PDDocumentOutline();
                document.getDocumentCatalog().setDocumentOutline(outline);
                PDOutlineItem chapter = new PDOutlineItem();
                chapter.setTitle("Bab");
                chapter.setDestination(document.getPage(0));
                outline.addLast(chapter);
                PDOutlineItem section = new PDOutlineItem();
                section.setTitle("Bagian");
                section.setDestination(document.getPage(1));
                chapter.addLast(section);
            }
            document.save(file);
        }
        return file;
    }

    @Test
    public void showsTheStoriesInOrder() {
        ListView list = activity.findViewById(R.id.list);
        assertTrue(shown() instanceof ListFragment);
        // The list holds exactly 25 stories, numbered from 1 in row order.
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
        // The tapped position is passed through unchanged as the "key" argument.
        assertEquals(3, story.getArguments().getInt("key"));
        activity.onBackPressed();
        assertTrue(shown() instanceof ListFragment);

        tapRow(24);
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The home item pops the back stack, and MainActivity's back-stack listener then clears
        // the up flag, as the next assertion checks.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(shown() instanceof ListFragment);
        assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void tappingARowOpensItsStory() throws IOException {
        tapRow(0);
        // The asset's bytes contain the row's label as a PDF string literal, which ties the asset
        // to the row that was tapped. A bundled story has one page, hence "Halaman 1 / 1".
        assertTrue(openedAsset("nabiadam.pdf").contains("(1. Nabi Adam AS)"));
        assertEquals("Halaman 1 / 1", activity.getTitle().toString());
        activity.onBackPressed();
        // Idles the looper so the list is back in place before the next row is tapped.
        shown();
        tapRow(24);
        assertTrue(openedAsset("nabimuhamad.pdf").contains("(25. Nabi Muhammad SAW)"));

        // With no arguments the first story opens.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new Pdf_sampleFragment()).commit();
        // Replacing with an argument-free fragment shows that a missing "key" opens the first
        // story.
        shown();
        assertTrue(openedAsset("nabiadam.pdf").contains("(1. Nabi Adam AS)"));
    }

    @Test
    public void titleShowsThePage() throws IOException {
        Pdf_sampleFragment story = (Pdf_sampleFragment) tapRow(5);
        assertEquals("Halaman 1 / 1", activity.getTitle().toString());
        // Handing a file Uri straight to onResult replaces the shown document without going
        // through a picker.
        story.onResult(Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(makePdf(activity.getCacheDir(), "three.pdf", 3))));
        shown();
        assertEquals("Halaman 1 / 3", activity.getTitle().toString());
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // jumpTo takes a zero-based page, while the title counts from 1: page 1 shows as "Halaman
        // 2 / 3".
        pdfView.jumpTo(1);
        shown();
        assertEquals("Halaman 2 / 3", activity.getTitle().toString());
    }

    @Test
    public void loadLogsTheDocumentDetails() throws IOException {
        Pdf_sampleFragment story = (Pdf_sampleFragment) tapRow(0);
        // Clearing the log drops entries from opening the asset, so only the picked document's
        // details remain.
        ShadowLog.clear();
        story.onResult(Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(makePdf(activity.getCacheDir(), "two.pdf", 2))));
        shown();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            logged.add(item.msg);
        }
        // The eight metadata lines come first, then the outline depth-first. Each bookmark has one
        // dash per level and its zero-based page: the chapter on page 0, its section on page 1.
        assertEquals(List.of("title = Kisah", "author = Brisavo", "subject = Nabi", "keywords = anak",
                "creator = Guru", "producer = Penerbit", "creationDate = D:20260101", "modDate = D:20260202",
                "- Bab, p 0", "-- Bagian, p 1"), logged);
    }

    /** Serves "picked.pdf" from the cache under the display name "Kisah Pilihan.pdf". */
    public static class PickedProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection is asked for, the cursor has the single DISPLAY_NAME column and
            // one row.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Kisah Pilihan.pdf"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every Uri serves the same file, which must already exist in the cache, or open
            // throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "picked.pdf"),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void activityResultShowsThePickedDocument() throws IOException {
        Pdf_sampleFragment story = (Pdf_sampleFragment) tapRow(0);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf");

        story.startActivityForResult(pick, 42);
        // A cancelled result leaves the shown story and its title unchanged, as the next two
        // assertions check.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shown();
        assertEquals("Halaman 1 / 1", activity.getTitle().toString());
        assertTrue(shown() instanceof Pdf_sampleFragment);

        // The file is written before the provider is registered and the result delivered, because
        // openFile reads it on each request.
        makePdf(activity.getCacheDir(), "picked.pdf", 2);
        // The authority must match the content Uri below, or the resolver finds no provider for
        // it.
        Robolectric.setupContentProvider(PickedProvider.class, "com.brisavo.kidseduca.test");
        Uri content = Uri.parse("content://com.brisavo.kidseduca.test/document/7");
        story.startActivityForResult(pick, 42);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        shown();
        assertEquals("Halaman 1 / 2", activity.getTitle().toString());
        // For a content Uri the name comes from the provider's DISPLAY_NAME; for a file Uri it is
        // the last path segment.
        assertEquals("Kisah Pilihan.pdf", story.getFileName(content));
        assertEquals("three.pdf", story.getFileName(Uri.fromFile(new File("/sdcard/three.pdf"))));
    }
}
