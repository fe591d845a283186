/*
 * Replaces the system clipboard's primary clip with the given text as a plain-text clip labelled
 * "Label".
 */
package com.prinelia.df.datav.model.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪贴板
 */
public class ClipboardUtils {

    public static void copyToClipboard(Context context, String content) {
        // 拿到剪切板管理
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 要复制的内容
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 把数据给剪切板数据
        clipboard.setPrimaryClip(mClipData);
    }
}
