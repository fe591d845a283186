// Stand-in for AndroidPdfViewer 3.x (its renderer is native pdfium, which does not run here): a plain View that reads the document, counts its pages and draws a page placeholder.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(new ByteArrayInputStream(bytes));
    }

    /**
     * Only redraws the placeholder; no page is rendered, unlike the library, which draws the pages
     * here.
     */
    public void loadPages() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        float margin = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText("第 " + (currentPage + 1) + " / " + pageCount + " 页", getWidth() / 2f, getHeight() / 2f, paint);
    }

    /**
     * Counts pages by matching page-object markers in the raw bytes, where the library asks its
     * renderer; markers inside compressed streams are not seen, so such a file gives 0 and onDraw
     * draws nothing.
     */
    private static int countPages(byte[] data) {
        Matcher m = PAGE.matcher(new String(data, 0, data.length, java.nio.charset.StandardCharsets.ISO_8859_1));
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private void loadComplete(int pages, OnLoadCompleteListener onLoad, OnPageChangeListener onPageChange) {
        pageCount = pages;
        currentPage = 0;
        if (onLoad != null) {
            onLoad.loadComplete(pages);
        }
        if (onPageChange != null) {
            onPageChange.onPageChanged(currentPage, pages);
        }
        invalidate();
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * Ignored, as are swipeHorizontal and onPageScroll below; the page never changes after
         * load, so currentPage stays 0.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            return this;
        }

        public void load() {
            final OnLoadCompleteListener onLoad = onLoadCompleteListener;
            final OnPageChangeListener onPageChange = onPageChangeListener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = stream.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    final int pages = countPages(out.toByteArray());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            loadComplete(pages, onLoad, onPageChange);
                        }
                    });
                }
            }).start();
        }
    }
}
