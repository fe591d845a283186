package com.prinelia.df.datav.model.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinelia.df.datav.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes picked images and writes them back as smaller JPEG files for upload.
 */
public class BitmapUtils {
    /** Decoding keeps the longer side near this size so large photos fit in memory. */
    private static final int DECODE_MAX_SIDE = 4000;

    /**
     * Returns null when the file is missing or is not an image.
     */
    public static Bitmap decodeBitmapFile(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > DECODE_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap so its longer side is at most maxSide pixels, then writes it as a JPEG of
     * the given quality (0-100) into the cache directory. Returns null if writing fails.
     */
    public static File compressBitmapToFile(Bitmap bitmap, int quality, int maxSide) {
        Bitmap scaled = bitmap;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && longer > maxSide) {
            float ratio = (float) maxSide / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        File dir = MyApplication.baseContext != null ? MyApplication.baseContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File file = new File(dir, "upload_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
