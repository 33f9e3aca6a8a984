/*
 * Writes bitmaps as full-quality JPEGs, either to the shared Pictures folder or to the app cache
 * for sharing through a FileProvider URI. Both paths go through write, which shows a failure toast
 * on IO errors and returns whether compression succeeded; callers show a toast or start sharing
 * only on success.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    public void saveImage(Bitmap bitmap, String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is not checked: false also means the folder already exists, and a real
        // failure surfaces as an IOException in write.
        pictures.mkdirs();
        if (write(bitmap, new File(pictures, name + ".jpg"))) {
            Toast.makeText(context, R.string.image_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public void shareImage(Bitmap bitmap) {
        // A fixed name, so each share overwrites the previously cached image.
        File file = new File(context.getCacheDir(), "share.jpg");
        if (write(bitmap, file)) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_image)));
        }
    }

    private boolean write(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
