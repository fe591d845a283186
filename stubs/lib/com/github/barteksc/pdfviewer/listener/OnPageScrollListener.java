// Stand-in for AndroidPdfViewer 3.x (its renderer is native pdfium, which does not run here): the page-scroll callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
