/*
 * Stand-in for the PDF engine of android.graphics.pdf, which the test host lacks. Writer: each page
 * of a PdfDocument is drawn on a canvas over a bitmap, and writeTo writes per page a line
 * "%page WIDTHxHEIGHT", then the texts drawn and the pictures drawn (as the host describes them),
 * one a line. Reader: PdfRenderer's engine reads those pages back and draws a page's lines.
 */
package com.TorleVo.nbgApp;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric shadows stand in for the platform PDF classes, so that code writing a PdfDocument
 * and code reading it back with PdfRenderer run on the test host. Writer replaces PdfDocument and
 * Reader replaces the hidden PdfProcessor that PdfRenderer drives. They share nothing but the line
 * format: Writer turns what was drawn on each recorded canvas into text, and Reader splits that
 * text back into pages. A Reader's create must run before its page calls, because only create
 * fills its page list.
 */
public class PdfStandIn {

    @Implements(PdfDocument.class)
    public static class Writer {
        /**
         * pages and canvases are parallel lists. Index i of each belongs to the i-th startPage
         * call, and writeTo pairs them by that index.
         */
        private final List<Bitmap> pages = new ArrayList<>();
        private final List<Canvas> canvases = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            pages.add(page);
            canvases.add(new Canvas(page));
            // Page has no public constructor, so reflection builds it. It is handed the canvas
            // just created, so whatever the caller draws on the page lands on a canvas whose
            // history writeTo can read.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    from(Canvas.class, canvases.get(canvases.size() - 1)), from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Every started page stays in the lists and is written by writeTo, whether it was finished
         * or not.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                // A page started as 595 by 842 gives the header line "%page 595x842".
                text.append("%page ").append(pages.get(i).getWidth()).append('x').append(pages.get(i).getHeight()).append('\n');
                ShadowCanvas canvas = Shadow.extract(canvases.get(i));
                // The shadow canvas keeps each drawText call in order, and each text becomes one
                // line. A text holding a newline is read back as several lines.
                for (int j = 0; j < canvas.getTextHistoryCount(); j++) {
                    text.append(canvas.getDrawnTextEvent(j).text).append('\n');
                }
                text.append(((ShadowBitmap) Shadow.extract(pages.get(i))).getDescription()).append('\n');
            }
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Shadowed by class name, because PdfProcessor is not part of the public SDK. Each instance
     * holds the lines of the one document its create call read.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class Reader {
        /**
         * One list of lines per page. The first line of each is that page's "%page" header.
         */
        private final List<List<String>> pages = new ArrayList<>();

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams loadParams) throws IOException {
            byte[] bytes;
            try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
                bytes = in.readAllBytes();
            }
            // Each "%page " line opens a new page, and every line, the header included, goes to
            // the last page opened. Text that does not start with a header throws. An empty file
            // splits into one empty line, so it throws too.
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("%page ")) {
                    pages.add(new ArrayList<>());
                }
                if (pages.isEmpty()) {
                    throw new IOException("Unable to load the document!");
                }
                pages.get(pages.size() - 1).add(line);
            }
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int page) {
            // substring(6) drops "%page ", so "%page 595x842" becomes "595x842" and then "595".
            return Integer.parseInt(pages.get(page).get(0).substring(6).split("x")[0]);
        }

        @Implementation
        protected int getPageHeight(int page) {
            // The whole header is split on "x", so "%page 595x842" gives "%page 595" and "842".
            // This holds as long as the header has exactly one x.
            return Integer.parseInt(pages.get(page).get(0).split("x")[1]);
        }

        @Implementation
        protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
            Canvas canvas = new Canvas(bitmap);
            List<String> lines = pages.get(page);
            // Starting at 1 skips the header. Line i is drawn at y = 20*i, so the first text sits
            // at (20, 20). The clip, transform and params are not used.
            for (int i = 1; i < lines.size(); i++) {
                canvas.drawText(lines.get(i), 20, 20 * i, new Paint());
            }
        }

        /**
         * These calls, and ensurePdfDestroyed below, have nothing to free, since the pages are
         * plain lists.
         */
        @Implementation
        protected void retainPage(int page) {
        }

        @Implementation
        protected void releasePage(int page) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }
}
