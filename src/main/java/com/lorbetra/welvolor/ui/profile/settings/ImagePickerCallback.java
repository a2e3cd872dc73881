package com.lorbetra.welvolor.ui.profile.settings;

import com.squareup.picasso.Picasso;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Shows the picked picture as the profile image, which later user updates then leave in place,
 * and uploads it as the user's profile image.
 */
final class ImagePickerCallback extends DefaultCallback {
    private final SettingsActivity activity;

    ImagePickerCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
        activity.imageFromCamera = true;
        Picasso.get().load(imageFile).fit().centerCrop().into(activity.profileImage);
        if (activity.user != null) {
            activity.getPresenter().uploadImage(activity.user, imageFile);
        }
    }
}
