/*
 * Lets a page pick an image from the camera or gallery for "choiceImage" requests and returns the
 * chosen file path. onReceiveUri builds an ImagePicker that starts its intents through
 * TransferActivity, naming this handler as the ActivityResultHandler. The result comes back
 * through onActivityResult, which passes it to the picker, and the picker's listener answers the
 * caller. mImageChooser is the state those two calls share, so each new request replaces the
 * previous picker.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.ImagePicker;
import com.torderel.wallet.kits.widget.ActivityResultHandler;

import org.json.JSONObject;

public class SysChoiceImageHanler extends UriDispatcherHandler implements ActivityResultHandler {

    private ImagePicker mImageChooser;

    public SysChoiceImageHanler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "choiceImage";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, final UriResponse result) {
        checkContext(request);
        boolean showCamera = request.getTypedQueryParam("camera", false);
        boolean showGallery = request.getTypedQueryParam("gallery", false);
        String photoSource = ImagePicker.PhotoSource.CHOICE_MENU.name();
        // Both flags default to false, and only exactly one true flag picks a source directly. For
        // example camera=true, gallery=false gives TAKE_PHOTO, while both true or both false keep
        // CHOICE_MENU.
        if (showCamera && !showGallery) {
            photoSource = ImagePicker.PhotoSource.TAKE_PHOTO.name();
        } else if (!showCamera && showGallery) {
            photoSource = ImagePicker.PhotoSource.PICK_PHOTO.name();
        }
        mImageChooser = new ImagePicker(request.getActivity(), new
                ImageChooserStartResult(request.getActivity()));
        // The source is carried as an enum name and turned back into a PhotoSource by parse.
        mImageChooser.selectImage(false, ImagePicker.PhotoSource.parse(photoSource), new ImagePicker.ResultListener() {
            @Override
            public void onSuccess(String path) {
                try {
                    JSONObject realEvent = new JSONObject();
                    realEvent.put("path", path);
                    // Success replies with {"path": path}. Failure and cancel both fail the
                    // request, with "wallet-002" and "wallet-003" respectively.
                    result.onSuccess(realEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild() {
                result.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, "wallet-002", "get pic error"));
            }

            @Override
            public void onCancel() {
                result.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, "wallet-003", "get pic onCancel"));
            }
        });
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is null until the first request, so a result arriving before then is dropped.
        if (mImageChooser != null) {
            mImageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Makes the picker's startActivityForResult go through TransferActivity, naming the enclosing
     * handler as the receiver of the result.
     */
    class ImageChooserStartResult implements ImagePicker.ActivityStarter {
        Activity sourceActicity;

        ImageChooserStartResult(Activity sourceActicity) {
            this.sourceActicity = sourceActicity;
        }

        @Override
        public void startActivityForResult(Intent it, int requestCode) {
            TransferActivity.startActivityWithResult(sourceActicity, it, requestCode, SysChoiceImageHanler.this);
        }
    }
}
