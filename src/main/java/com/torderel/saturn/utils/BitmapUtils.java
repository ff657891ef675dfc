/*
 * Decodes images downsampled toward a requested size, rescales a bitmap so its longer side matches
 * a given length, and writes the result out as a PNG file. Both decode methods run in two passes:
 * a bounds-only decode fills outWidth and outHeight, and calculateInSampleSize then picks the
 * power-of-two sample size for the real decode. bitmapToFile chains these steps: it decodes at
 * 128×128, resizes, compresses to PNG and writes the bytes.
 */
package com.torderel.saturn.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeBitmapFromResource(Resources res, int resId,
                                                  int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);

    }

    public static Bitmap decodeBitmapFromResource(String path, int reqWidth,
                                                  int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The factor doubles while both halved dimensions divided by it still exceed the request, so
     * the decoded image stays at least as large as requested. Example: 1000×800 with a 100×100
     * request gives halves 500×400, then factors 2 and 4, and it stops at 4 because 100 is not
     * above 100, giving a 250×200 decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * fileName is the output path and path is the source image. If the file cannot be created or
     * opened, the error is printed and the File is returned with no image written.
     */
    public static File bitmapToFile(String path, String fileName, int size) {
        File file = null;
        try {
            file = new File(fileName);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
        Bitmap bitmap = decodeBitmapFromResource(path, 128, 128);
        bitmap = resizedBitmap(bitmap,size);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        byte[] bitmapdata = baos.toByteArray();
        // write the bytes in file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return file;
        }
        try {
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The longer side is set to maxWidth and the other side keeps the aspect ratio, and a smaller
     * image is scaled up. Example: 400×200 with 100 gives 100×50, 200×400 gives 50×100, and a
     * square image takes the else branch and becomes 100×100.
     */
    public static Bitmap resizedBitmap(Bitmap bitmap, int maxWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) width / (float) height;
        if (scale > 1) {
            width = maxWidth;
            height = (int) (width / scale);
        } else {
            height = maxWidth;
            width = (int) (height * scale);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


}
