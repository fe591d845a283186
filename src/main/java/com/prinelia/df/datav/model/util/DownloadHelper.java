/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, shows its
 * progress, and opens the installer once it succeeds. download() must run first, because it stores
 * the file name, DownloadManager, download id and progress observer that the completion path reads
 * later. A content observer on the downloads provider is handed progressHandler, which moves the
 * progress bar and label. The ACTION_DOWNLOAD_COMPLETE receiver calls queryDownloadStatus, which
 * installs on success or shows a toast on failure, and then unregisters both listeners.
 */
package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import log.core.output.Logger2;

import java.io.File;

public class DownloadHelper {
    private Context context;
    private DownloadManager downloadManager;
    /**
     * This is the id returned by enqueue. queryDownloadStatus filters on it, so only this helper's
     * download is looked up.
     */
    private long downloadId;
    private DownloadProgressObserver progressObserver;
    private ProgressBar progressBar;
    private TextView progressText;
    private String fileName;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this helper, so
     * create the helper on the main thread for the TextView update here. The message data must
     * hold "downloadProgress" as a plain integer string: "42" sets the bar to 42 and the label to
     * "42%".
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String downloadProgress = msg.getData().getString("downloadProgress");
            Logger2.log("下载进度"+downloadProgress);
            // Either view may be null, and progress is then only logged.
            if (progressBar != null && progressText != null) {
                progressBar.setProgress(Integer.parseInt(downloadProgress));
                progressText.setText(downloadProgress + "%");
            }
        }
    };

    public DownloadHelper(Context context, ProgressBar progressBar, TextView progressText){
        this.context = context;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * The broadcast fires for every finished download on the device, not just this one. The query
     * by downloadId decides what happens, and the intent's own extras are not read.
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    //监听下载状态
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // moveToFirst is false when no row has this id; nothing happens then, and the cursor is
        // still closed below.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                // Paused, pending and running need no action, since a completion broadcast for
                // another download can arrive while this one is still in one of these states.
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    installApk();
                    // The installer is started before the listeners are removed. Receiver and
                    // observer are torn down only on success or failure, so progress keeps flowing
                    // in every other state.
                    try{
                        context.unregisterReceiver(completeReceiver);
                    } catch (IllegalArgumentException e){
                        // 广播未注册时忽略
                    }
                    context.getContentResolver().unregisterContentObserver(progressObserver);

                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    try{
                        context.unregisterReceiver(completeReceiver);
                    } catch (IllegalArgumentException e){
                        // 广播未注册时忽略
                    }
                    context.getContentResolver().unregisterContentObserver(progressObserver);
                    break;
            }
        }
        cursor.close();
    }

    private void installApk() {
        // This must resolve to the same path download() chose, Downloads/<fileName>.apk; for
        // example, fileName "update" gives Downloads/update.apk.
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".apk");
        Logger2.log("测试下载：" +apkFile);

        try {
            //安装
            Intent intent = new Intent();
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            //判断如果是8.0，开启未知来源权限
            if(Build.VERSION.SDK_INT >= 26){
                // When the permission is missing, the settings page opens and the install intent
                // below is still started at once, without waiting for the user's choice.
                boolean canRequestInstall = canRequestInstall(context);
                if(!canRequestInstall){
                    //如果没有权限，打开设置页面
                    openInstallSettings(context);
                }
            }
            context.startActivity(buildInstallIntent(context,apkFile));

        } catch (Exception e) {
            // Any failure in the permission check, the settings jump or the install start is
            // printed and swallowed, so the caller sees no error.
            e.printStackTrace();
        }
    }

    /**
     * 构建安装应用的意图
     */
    private Intent buildInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = null;
        //判断是否大于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0, file URIs cannot be handed to other apps, so a content URI from
            // FileProvider is used. The authority string must match a provider declared in the
            // manifest whose paths cover the Downloads folder.
            uri = FileProvider.getUriForFile(context, "com.prinelia.df.datav.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            this.context.grantUriPermission(this.context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read grant on the intent lets the package installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    //判断是否有未知来源权限
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canRequestInstall(Context context) {
        if(context == null){
            return false;
        }
        // Reports whether the user has allowed this app to install packages.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    //打开设置允许安装未知来源页面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {
        if(context == null){
            return;
        }
        // This needs an Activity context, because the intent is started through a cast to
        // Activity.
        Intent intent = new Intent();
        // The package URI opens the settings screen on this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity)context).startActivity(intent);
        Toast.makeText(this.context, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * When the system download provider is in any of the three disabled states, this only shows a
     * dialog. Otherwise it enqueues the download and registers both listeners. fileName is given
     * without an extension, and ".apk" is appended.
     */
    public void download(String url, String fileName) {

        // 获取系统下载管理器是否被禁用
        int state = context.getPackageManager()
                .getApplicationEnabledSetting("com.android.providers.downloads");
        //如果用系统下载管理器下载，系统下载管理器被禁用，需要跳转到系统设置手动打开
        if (state == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || state == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            // Confirming opens the download provider's app details so the user can re-enable it.
            // No download is queued in either case, so download() must be called again afterwards.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示")
                    .setMessage("系统下载管理器被禁止，需手动打开")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // This is the fallback when no activity handles the details
                                // screen: the general applications list.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            // Stored for installApk, which rebuilds the same path later.
            this.fileName = fileName;

            File mApkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.fileName +".apk");
            // An older file with the same name is deleted first, so the destination name is free
            // for this download.
            if (mApkFile.exists()){
                mApkFile.delete();
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);//漫游网络是否可以下载
            // The notification stays visible while the download runs and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(AppUtils.getAppName());
            request.setDescription("正在下载中...");
            request.setVisibleInDownloadsUi(true);

            //设置下载到指定路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName+".apk");

            this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once, and the transfer runs in the system download service.
            downloadId = downloadManager.enqueue(request);

            ContentResolver contentResolver = context.getContentResolver();
            progressObserver = new DownloadProgressObserver(progressHandler, context, downloadId);
            // With notifyForDescendants set to true, a change to any row under the downloads
            // provider root reaches the observer.
            contentResolver.registerContentObserver(Uri.parse("content://downloads/"), true, progressObserver);

            // Registered last, after downloadId and progressObserver are set, because
            // queryDownloadStatus reads both.
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

}
