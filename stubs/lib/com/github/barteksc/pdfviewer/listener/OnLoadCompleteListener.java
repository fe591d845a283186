// Stand-in for AndroidPdfViewer 3.x (its renderer is native pdfium, which does not run here): the load-complete callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
