// Stand-in for AndroidPdfViewer 3.x (its renderer is native pdfium, which does not run here): the page-change callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
