/*
 * Callbacks a splash screen implements to receive the loaded start-page image and count time, or a
 * failure.
 */
package com.torderel.saturn.guide;

import com.torderel.saturn.io.model.ImageAndCountTimeResponse;

public interface LoadImageUiAction {


    //更新ui
    public void getImageSuccess(ImageAndCountTimeResponse response);

    void getImageFailed();

    void netWorkException();


}
