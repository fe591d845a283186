/*
 * Downloads a PDF from the "url" extra and shows it in a PDFView under a white toolbar titled by
 * the "title" extra. onCreate calls loadPdf, which styles the toolbar and starts a background
 * thread. That thread reads the whole response into memory and posts the bytes to handler, so the
 * PDFView is configured and loaded on the main thread. Tapping the back area closes the screen
 * through the click method bound to rl_back.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.common.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFViewActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pdf)
    PDFView pdfView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Read from the extras in loadPdf before the download thread uses it.
     */
    String url;
    /**
     * Created with the no-argument constructor while the activity is being built, so it is tied to
     * the main looper and its posted runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    private void loadPdf() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
        }
        ImmersionBar.setTitleBar(this, rlToolbar);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText(extras.getString("title"));
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));


        // Download the PDF off the main thread, then show it on the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    // Connecting and each read time out after 10 seconds.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();

                    int responseCode = connection.getResponseCode();
                    // Only HTTP 200 is shown; any other status leaves the viewer empty with no
                    // message.
                    if (responseCode == 200) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        InputStream inputStream = connection.getInputStream();
                        try {
                            // Copies the body into memory in 8 KB chunks. The input stream is
                            // closed even if a read fails, and the outer finally disconnects the
                            // connection.
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = inputStream.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            inputStream.close();
                        }
                        final byte[] bytes = out.toByteArray();
                        // Views may only be touched on the main thread, so the downloaded bytes
                        // are handed over through handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                PDFView.Configurator configurator = pdfView.fromBytes(bytes);
                                configurator.enableSwipe(true);
                                configurator.onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int page, int pageCount) {
                                    }
                                });
                                configurator.onPageScroll(new OnPageScrollListener() {
                                    @Override
                                    public void onPageScrolled(int page, float positionOffset) {
                                        // Each scroll asks the view to load the pages now in view.
                                        pdfView.loadPages();
                                    }
                                });
                                // Pages scroll vertically.
                                configurator.swipeHorizontal(false);
                                configurator.onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int page) {
                                    }
                                });
                                configurator.load();
                            }
                        });
                    }

                } catch (IOException e) {
                    // Network and read failures are only printed; the screen stays open with an
                    // empty viewer.
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPdf uses the bound toolbar and PDFView, so it has to come after super.onCreate.
        loadPdf();
    }

    @OnClick({R.id.rl_back,})
    public void click(View v) {
        // Only rl_back is bound to this method, and it just closes the screen.
        if (v.getId() == R.id.rl_back) {
            closeActivity();
        }
    }
}
