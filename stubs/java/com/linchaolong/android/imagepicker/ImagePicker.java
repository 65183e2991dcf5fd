/*
 * Stand-in for linchaolong's ImagePicker (the device's gallery and camera, not rebuilt): starts
 * the system picker or camera from a fragment and hands the returned image Uri to a callback.
 * There is no crop step and no permission request.
 */
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Picks one image through the system ACTION_PICK or ACTION_IMAGE_CAPTURE activity. The fragment
 * forwards its onActivityResult here.
 */
public class ImagePicker {

    private static final int REQUEST_GALLERY = 7001;
    private static final int REQUEST_CAMERA = 7002;

    private Callback callback;

    /**
     * Receives the picked image; onCropImage gets the same Uri, as nothing is cropped.
     */
    public abstract static class Callback {

        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }
    }

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        // No MediaStore.EXTRA_OUTPUT is set, unlike the library, which gives the camera a file
        // Uri; the camera then usually returns just a thumbnail in its extras, and
        // onActivityResult finds no Uri.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)
                || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        callback.onPickImage(data.getData());
        callback.onCropImage(data.getData());
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                           int[] grantResults) {
        // No permission is requested, so there is nothing to resume.
    }
}
