// Stand-in for EasyImage 1.x (not served): opens a chooser of the gallery and the camera apps, and
// turns the result into an image file handed to the callbacks. A camera photo goes to a file in the
// cache folder "EasyImage", shared through the FileProvider with authority
// "<package>.easyphotopicker.fileprovider"; without that provider the chooser offers the gallery only.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the pick's state between the two calls in the default shared preferences:
 * openChooserWithGallery stores the caller's type and, when the FileProvider resolves, the camera
 * file's URI and path, then starts the chooser; handleActivityResult reads them back. A chooser
 * result without a data URI counts as a camera photo: its stored keys are cleared and its URI
 * grants revoked before the file is checked for existence. Any other result's content is copied
 * into a new file in the cache folder. A result other than OK goes to onCanceled, and any
 * exception while getting the file goes to onImagePickerError.
 */
public class EasyImage {
    private static final int REQ_SOURCE_DOCUMENTS = 7457;
    private static final int REQ_SOURCE_GALLERY = 7458;
    private static final int REQ_SOURCE_CAMERA = 7459;
    private static final int REQ_SOURCE_CHOOSER = 7460;

    private static final String KEY_PHOTO_URI = "pl.aprilapps.easyphotopicker.photo_uri";
    private static final String KEY_LAST_CAMERA_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";
    private static final String KEY_TYPE = "pl.aprilapps.easyphotopicker.type";
    private static final String FOLDER = "EasyImage";

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), FOLDER);
        folder.mkdirs();
        return folder;
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        SharedPreferences.Editor editor = preferences(activity).edit().putInt(KEY_TYPE, type);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, chooserTitle);

        List<Intent> cameraIntents = new ArrayList<>();
        try {
            File photo = new File(folder(activity), UUID.randomUUID() + ".jpg");
            Uri photoUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".easyphotopicker.fileprovider", photo);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(capture, 0)) {
                String cameraPackage = info.activityInfo.packageName;
                activity.grantUriPermission(cameraPackage, photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntents.add(new Intent(capture)
                        .setPackage(cameraPackage)
                        .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
            editor.putString(KEY_PHOTO_URI, photoUri.toString())
                    .putString(KEY_LAST_CAMERA_PHOTO, photo.getAbsolutePath());
        } catch (IllegalArgumentException e) {
            // No FileProvider for the photo folder: the gallery alone is offered.
        }
        editor.apply();
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Intent[0]));
        activity.startActivityForResult(chooser, REQ_SOURCE_CHOOSER);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_SOURCE_DOCUMENTS && requestCode != REQ_SOURCE_GALLERY
                && requestCode != REQ_SOURCE_CAMERA && requestCode != REQ_SOURCE_CHOOSER) {
            return;
        }
        int type = preferences(activity).getInt(KEY_TYPE, 0);
        boolean fromCamera = requestCode == REQ_SOURCE_CAMERA
                || (requestCode == REQ_SOURCE_CHOOSER && (data == null || data.getData() == null));
        ImageSource source = requestCode == REQ_SOURCE_GALLERY ? ImageSource.GALLERY
                : fromCamera ? ImageSource.CAMERA : ImageSource.DOCUMENTS;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file = fromCamera ? takeCameraPhoto(activity) : copyToFile(activity, data.getData());
            callbacks.onImagePicked(file, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static File takeCameraPhoto(Activity activity) {
        SharedPreferences preferences = preferences(activity);
        String photoUri = preferences.getString(KEY_PHOTO_URI, null);
        String lastPhoto = preferences.getString(KEY_LAST_CAMERA_PHOTO, null);
        preferences.edit().remove(KEY_PHOTO_URI).remove(KEY_LAST_CAMERA_PHOTO).apply();
        if (!TextUtils.isEmpty(photoUri)) {
            activity.revokeUriPermission(Uri.parse(photoUri),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (lastPhoto == null || !new File(lastPhoto).exists()) {
            throw new IllegalStateException("Unable to get the picture returned from camera");
        }
        return new File(lastPhoto);
    }

    /** Copies the picked content into a new file of the photo folder. */
    private static File copyToFile(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(folder(context), UUID.randomUUID() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
