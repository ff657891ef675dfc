/*
 * Decodes an image with a power-of-two subsample chosen so both sides fit the limits, then writes
 * it as JPEG at quality 80. When decoding or writing fails, the source file is returned instead of
 * the target.
 */
package com.torderel.wallet.kits.widget;

import com.torderel.wallet.kits.photo.FileUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to fit a width and height, and writes it as JPEG.
 */
public class ImageCompressor {

    /** Writes the compressed picture beside the source, named "compressed_" + its name. */
    public static File compress(File source, int maxWidth, int maxHeight) {
        File target = new File(source.getParentFile(), "compressed_" + source.getName());
        return compress(source.getPath(), target.getPath(), maxWidth, maxHeight);
    }

    public static File compress(String sourcePath, String targetPath, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        int sample = 1;
        // Halving continues until both sides fit: a 4000x3000 source with limits 1080x1920 ends at
        // sample 4, giving 1000x750.
        while (bounds.outWidth / sample > maxWidth || bounds.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        File target = new File(targetPath);
        if (bitmap == null) {
            // A source that cannot be decoded is returned unchanged, and no target is written.
            return new File(sourcePath);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return new File(sourcePath);
        } finally {
            FileUtils.closeQuietly(out);
            // The bitmap is recycled after both success and failure, since by then its bytes are
            // either written or abandoned.
            bitmap.recycle();
        }
        return target;
    }
}
