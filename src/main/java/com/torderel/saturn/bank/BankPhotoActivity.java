/*
 * Screen where the user supplies two photos for a bank card change and submits it. onCreate seeds
 * the upload parameter map from the launching intent's extras. Each picked photo is previewed and
 * uploaded through BankViewModel, and onImageUploaded adds the returned path to the map. commit
 * sends the map as it stands and shows a progress dialog, which onModifyResult or onModifyError
 * dismisses. A true result opens BankModifyResultActivity.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.BankPhotoBinding;
import com.torderel.saturn.utils.BitmapUtils;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.ImagePicker;

import logging.core.api.Logger;

import java.util.HashMap;
import java.util.Map;

public class BankPhotoActivity extends BaseActivity implements BankViewModel.ImageCallback {
    private final String TAG = BankPhotoActivity.class.getSimpleName();
    private ImagePicker cardPicker;
    private BankViewModel presenter;
    private BankPhotoBinding binding;
    /**
     * Kept from onCreate because fillUploadParams reads the extras from it.
     */
    private Intent intent;

    public ObservableField<String> bankCardImage = new ObservableField<>();
    public ObservableField<String> personImage = new ObservableField<>();

    /**
     * Request body for the card change; the two image keys appear only after their uploads
     * succeed.
     */
    private Map<String, String> uploadParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent must be set before fillUploadParams below, which dereferences it.
        intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_photo);
        binding.setView(this);
        cardPicker = new ImagePicker(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        fillUploadParams();
        Logger.info(TAG, "onCreate");
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Forwards to the picker with a fixed request code of 1, because this callback carries no
        // request code of its own.
        cardPicker.onActivityResult(1, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker flows share one ImagePicker, so it receives every activity result.
        cardPicker.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sends uploadParams as they are at the moment of the tap; nothing here waits for either photo
     * upload to finish.
     */
    public void commit(View view) {
        presenter.submitCardChange(this, uploadParams);
        showProgressDialog(R.string.loading);
    }

    public void choseBankCard(View view) {
        cardPicker.selectImageFrom(ImagePicker.PhotoSource.CHOICE_MENU, chooseBankCardCallback);
    }

    /**
     * Shows the chosen file decoded for a 160 by 105 dp target, then uploads it. The preview stays
     * even if the upload later fails.
     */
    ImagePicker.ResultListener chooseBankCardCallback = new ImagePicker.ResultListener() {

        @Override
        public void onSuccess(String imgPath) {
            Logger.info(TAG, "onSuccess: " + imgPath);
            binding.ivBankCard.setImageBitmap(BitmapUtils.decodeBitmapFromResource(imgPath, DensityUtils.dp2px(BankPhotoActivity.this, 160.0F), DensityUtils.dp2px(BankPhotoActivity.this, 105.0F)));
            presenter.uploadBankCardPhoto(BankPhotoActivity.this, imgPath);
        }

        @Override
        public void onFaild() {
            Logger.info(TAG, "onFaild");
        }

        @Override
        public void onCancel() {
            Logger.info(TAG, "onCancel");
        }
    };

    public void personHoldBankCard(View view) {
        cardPicker.selectImageFrom(ImagePicker.PhotoSource.CHOICE_MENU, personHoldCallback);
    }

    /**
     * Follows the same flow as the card callback, but for the photo of the person holding the
     * card.
     */
    ImagePicker.ResultListener personHoldCallback = new ImagePicker.ResultListener() {

        @Override
        public void onSuccess(String imgPath) {
            Logger.info(TAG, "onSuccess: " + imgPath);
            binding.ivPersonHoldBankCard.setImageBitmap(BitmapUtils.decodeBitmapFromResource(imgPath, DensityUtils.dp2px(BankPhotoActivity.this, 160.0F), DensityUtils.dp2px(BankPhotoActivity.this, 105.0F)));
            presenter.uploadPersonHoldPhoto(BankPhotoActivity.this, imgPath);
        }

        @Override
        public void onFaild() {
            Logger.info(TAG, "onFaild");
        }

        @Override
        public void onCancel() {
            Logger.info(TAG, "onCancel");
        }
    };

    @Override
    public void onImageUploaded(String imagePath, int type) {
        Logger.info(TAG, imagePath + ", " + type);

        // Type 1 fills the card image key, and every other type value fills the person image key.
        // A repeat upload of either photo replaces its earlier path.
        if (1 == type) {
            bankCardImage.set(imagePath);
            uploadParams.put("bankCardImg", bankCardImage.get());
        } else {
            personImage.set(imagePath);
            uploadParams.put("personWithBankCardImg", personImage.get());
        }
    }

    /**
     * Shows a toast only; the map keeps whatever it held for that key before, or no entry at all.
     */
    @Override
    public void onUploadFailed(String code, String msg) {
        displayToast(R.string.card_upload_error);
    }

    @Override
    public void onModifyResult(boolean flag) {
        dismissProgressDialog();
        // A false result only closes the progress dialog and leaves the user on this screen.
        if (flag) {
            Intent intent = new Intent(this, BankModifyResultActivity.class);
            intent.putExtra("extra_bank_modify_state", 2);
            intent.putExtra("extra_bank_modify_string", getString(R.string.card_modify_result_tips));
            startActivity(intent);
        }
    }

    @Override
    public void onModifyError(String code, String msg) {
        dismissProgressDialog();
        displayToast(msg);
    }

    /**
     * Copies the launch extras into the request map; a missing extra is stored as a null value.
     */
    void fillUploadParams() {
        uploadParams.put("password", intent.getStringExtra("EXTRA_CARD_PASSWORD"));
        uploadParams.put("verifyCode", intent.getStringExtra("EXTRA_CARD_VERIFY_CODE"));
        uploadParams.put("acctName", intent.getStringExtra("EXTRA_CARD_HOLDER_NAME"));
        uploadParams.put("acctType", intent.getStringExtra("EXTRA_CARD_CARD_TYPE"));
        uploadParams.put("acctNo", intent.getStringExtra("acctNo"));
        uploadParams.put("bankProvinceCode", intent.getStringExtra("bankProvinceCode"));
        uploadParams.put("bankCityCode", intent.getStringExtra("bankCityCode"));
        uploadParams.put("bankAreaCode", intent.getStringExtra("bankAreaCode"));
        uploadParams.put("bankCode", intent.getStringExtra("bankCode"));
        uploadParams.put("acctZbankCode", intent.getStringExtra("bankAreaCode"));
        uploadParams.put("zbankName", intent.getStringExtra("zbankName"));
        uploadParams.put("zbankNo", intent.getStringExtra("zbankNo"));
        uploadParams.put("reChangeReviewStatus", intent.getStringExtra("extra_bank_modify_state"));
        uploadParams.put("acctId", intent.getStringExtra("acctId"));
    }

}
