// Stand-in for EasyImage's DefaultCallback (EasyImage is not served): callbacks whose error and
// cancel cases do nothing, leaving only the picked image to handle.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
