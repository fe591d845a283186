/*
 * A content observer that, on each change notification, queries DownloadManager for one download
 * id and reports progress. It posts a Message with what = 100 and the percentage string under
 * "downloadProgress" to the handler given to the constructor. The same handler is passed to the
 * superclass, so notifications are delivered on that handler's thread.
 */
package com.prinelia.df.datav.model.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.math.BigDecimal;

/**
 * 下载进度监听
 */
public class DownloadProgressObserver extends ContentObserver {

    private Context context;
    private Handler handler;
    private long downloadId;

    public DownloadProgressObserver(Handler h, Context context,long DownloadId) {
        super(h);
        handler = h;
        downloadId = DownloadId;
        this.context=context;
    }
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        DownloadManager.Query query=new DownloadManager.Query().setFilterById(downloadId);
        DownloadManager downloadManager=(DownloadManager)context.getSystemService(
                Context.DOWNLOAD_SERVICE);
        Cursor cursor=downloadManager.query(query);
        try {
        while (cursor.moveToNext()) {
            //已经下载的字节数
            int mDownload_so_far=cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            //总需下载的字节数
            int mDownload_all = cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Rows with a total of zero or less are skipped, which avoids dividing by zero before
            // the size is known.
            if (mDownload_all <= 0) {
                continue;
            }
            //计算百分比
            BigDecimal bigDecimal1 = new BigDecimal(mDownload_so_far);
            BigDecimal bigDecimal2 = new BigDecimal(mDownload_all);
            // The ratio is truncated to two decimals before scaling, so progress moves in whole
            // percent. For example, 512 of 1024 gives 0.50, then 50.00, then "50", and 333 of 1000
            // gives "33".
            String share = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN)
                    .multiply(new BigDecimal("100"))
                    .stripTrailingZeros()
                    .toPlainString();
            Log.e("download mDownload_so_far",String.valueOf(mDownload_so_far));
            Log.e("download mDownload_all",String.valueOf(mDownload_all));
            Log.e("download server",String.valueOf(share));


            Message msg = new Message();
            msg.what = 100;
            Bundle data = new Bundle();
            data.putString("downloadProgress", share);
            msg.setData(data);
            handler.sendMessage(msg);

        }
        } finally {
            // Closes the cursor in all cases, including when reading a column throws.
            cursor.close();
        }
    }

}
