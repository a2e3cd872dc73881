/*
 * Writes a bitmap to the app cache as a PNG and returns a content Uri for it, built with
 * FileProvider. Each call writes to the same file name, so a later call overwrites the image from
 * an earlier one.
 */
package com.lorbetra.welvolor.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;

public final class CacheBitmapUtils {
   public static final CacheBitmapUtils INSTANCE = new CacheBitmapUtils();

   private CacheBitmapUtils() {
   }

   public final Uri getUri(Context context, Bitmap photoBmp) {
      // The authority string has to match a FileProvider declared in the manifest, and that
      // provider's paths have to cover the cache directory. The File here is rebuilt from the
      // returned directory plus the same file name.
      return FileProvider.getUriForFile(context, "com.lorbetra.welvolor", new File(this.saveImageToStorage(context, photoBmp), "sharedImage.png"));
   }

   private final String saveImageToStorage(Context context, Bitmap imageExternal) {
      try {
         File directory = context.getCacheDir();
         // Opening the stream can throw FileNotFoundException, for example when the cache
         // directory is not writable. That exception reaches the outer catch.
         FileOutputStream stream = new FileOutputStream(new File(directory, "sharedImage.png"));
         Throwable cause = null;

         try {
            try {
               // If compress fails, the stack trace is printed and the failure goes no further, so
               // a partial file can still get a Uri.
               imageExternal.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception error) {
               error.printStackTrace();
            }
         } catch (Throwable e) {
            cause = e;
            throw e;
         } finally {
            // closeFinally closes the stream on every path. If closing fails while another error
            // is pending, the close error is attached to cause.
            CloseableKt.closeFinally(stream, cause);
         }

         return directory.getAbsolutePath();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as FileNotFoundException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
