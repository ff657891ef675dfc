/*
 * Screen for editing a brand's name and logo. onCreate attaches to the shared MyInfoPresenter and
 * calls fetchLogoAndName, and showBrandInfo fills in the logo, name and edit flag from a response.
 * A logo pick goes through ImagePicker; onActivityResult routes the result to logoPickCallback,
 * which stores it in logoPath. saveInfo sends either the name alone or the name with the logo.
 * onDestroy disposes the three named entries in DisposableManager.
 */
package com.torderel.saturn.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.DisposableManager;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBrandInfoBinding;
import com.torderel.saturn.io.model.BrandLogoAndNameResponse;
import com.torderel.saturn.my.presenter.MyInfoPresenter;
import com.torderel.saturn.my.view.PhoneView;
import com.torderel.wallet.kits.photo.ImagePicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrandInfoActivity extends BaseActivity implements PhoneView {


    private ActivityBrandInfoBinding binding;

    private MyInfoPresenter presenter;

    private ImagePicker imagePicker;

    /**
     * Observable fields for the bound layout; showName sets nameHint and showEditFlag sets
     * editFlag.
     */
    public ObservableField<String> nameText = new ObservableField<>();
    public ObservableField<CharSequence> nameHint = new ObservableField<>();
    public ObservableField<Integer> editFlag = new ObservableField<>();
    /**
     * Path of a locally picked logo file. While it is null or empty, saveInfo calls updateName
     * instead of uploadLogoAndName.
     */
    private String logoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_info);
        binding.setActivity(this);
        imagePicker = new ImagePicker(this);
        presenter = MyInfoPresenter.getInstance();
        presenter.attachView(this);
        // 拦截表情符号输入
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // The match runs over the whole source. Any hit rejects the entire insertion by
                // returning an empty string, while returning null lets Android keep the input as
                // typed. For example, pasting a name with one matching character drops the whole
                // paste and shows the toast.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    BrandInfoActivity.this.displayToast("不支持输入表情");
                    return "";
                }
                return null;
            }

        };
        // setFilters replaces whatever filters the EditText already had with this single-element
        // array.
        binding.brandNameInput.editText.setFilters(new InputFilter[]{emojiFilter});
        binding.brandNameInput.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The entity flag is true while the field holds any text; clearing the field sets
                // it to false.
                binding.setEntity(s.length() > 0);
            }
        });

        // Called after attachView so this screen is registered with the presenter before the
        // request goes out.
        presenter.fetchLogoAndName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        // Disposes and removes the entries stored under these keys, so pending fetch, name-update
        // and upload work is dropped once the screen is destroyed.
        DisposableManager.getInstance().disposeAndRemove("fetchLogoAndName");
        DisposableManager.getInstance().disposeAndRemove("updateName");
        DisposableManager.getInstance().disposeAndRemove("uploadLogoAndName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes every result on to ImagePicker so it can finish a selection started by
        // chooseImage and call logoPickCallback.
        imagePicker.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * A field initializer, so it exists before chooseImage hands it to the picker. Only success
     * does anything; on failure or cancel, logoPath and the shown logo stay as they were.
     */
    private ImagePicker.ResultListener logoPickCallback = new ImagePicker.ResultListener() {
        @Override
        public void onSuccess(String filePath) {
            logoPath = filePath;
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(getResources()).setRoundingParams(RoundingParams.asCircle()).build();
            binding.cardLogo.setHierarchy(hierarchy);
            binding.cardLogo.setImageURI("file://" + filePath);

        }

        @Override
        public void onFaild() {

        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * The name always becomes the hint. Only a non-empty name is also put into the field, with the
     * cursor moved to the end; setText runs the emoji filter and the watcher, so the entity flag
     * follows.
     */
    public void showName(String name) {
        nameHint.set(name);
        if (!TextUtils.isEmpty(name)) {
            binding.brandNameInput.getEditText().setText(name);
            // Guarded because setSelection throws IndexOutOfBoundsException when the index is past
            // the text length, which happens if the filter rejected the text and left the field
            // empty.
            try {
                binding.brandNameInput.getEditText().setSelection(name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showEditFlag(Integer flag) {
        editFlag.set(flag);
    }

    public void chooseImage(View view) {
        imagePicker.selectImageFrom(ImagePicker.PhotoSource.CHOICE_MENU, logoPickCallback);
    }

    /**
     * An empty name is sent as null. For example, an empty field with a picked logo calls
     * uploadLogoAndName(null, path).
     */
    public void saveInfo(View view) {
        if (TextUtils.isEmpty(logoPath)) {
            presenter.updateName(TextUtils.isEmpty(binding.brandNameInput.editText.getText().toString()) ? null : binding.brandNameInput.editText.getText().toString());
        } else {
            presenter.uploadLogoAndName(TextUtils.isEmpty(binding.brandNameInput.editText.getText().toString()) ? null : binding.brandNameInput.editText.getText().toString(), logoPath);
        }

    }

    /**
     * Loads the remote logo URL into the drawee, then reuses showName and showEditFlag for the
     * rest of the response.
     */
    public void showBrandInfo(BrandLogoAndNameResponse response){
        binding.cardLogo.setImageURI(response.s300LogoUrl);
        showName(response.brandName);
        showEditFlag(response.editFlag);
    }

}
