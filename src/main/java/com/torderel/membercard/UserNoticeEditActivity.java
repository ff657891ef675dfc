/*
 * Screen for editing a card's usage notice. onCreate fills the EditText from the "notice" extra,
 * installs the space filter, and adds a watcher that keeps notice, the 300-character counter and
 * canSave in step with the text. saveNotice sends any non-blank notice to the data source, and
 * onSaveSuccess returns the saved text to the caller and closes the screen. The data source is
 * registered in onCreate and released in onDestroy.
 */
package com.torderel.membercard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.membercard.component.UserNoticeEditView;
import com.torderel.membercard.databinding.UserNoticeEditBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.wallet.kits.photo.StringUtils;

/**
 * @desc: 会员卡使用须知编辑页面
 */
public class UserNoticeEditActivity extends BaseActivity implements UserNoticeEditView {

    private String notice;
    /**
     * Starts true and then follows, after each edit, whether the text is non-empty.
     */
    public final ObservableField<Boolean> canSave = new ObservableField<>(true);
    private LevelCardDataSource dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UserNoticeEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_use_notice);
        binding.setNotice(this);
        String content = getIntent().getStringExtra("notice");
        // Without the extra, content falls back to the field's current text, so content is never
        // null below.
        if (StringUtils.isNotEmpty(content)) {
            binding.noticeEdit.setText(content);
        }
        else {
            content = binding.noticeEdit.getText().toString();
        }
        notice = content;
        // Places the cursor at the end and shows the starting count, e.g. "12/300" for a
        // 12-character notice.
        binding.noticeEdit.setSelection(content.length());
        binding.countText.setText(content.length() + "/300");
        dataSource = LevelCardDataSource.getInstance();
        // Paired with onActivityDestroy in onDestroy; the two calls must stay balanced.
        dataSource.onActivityCreate(this);
        InputFilter filter = NoticeInputFilter.create(this);
        binding.noticeEdit.setFilters(new InputFilter[]{filter});
        binding.noticeEdit.addTextChangedListener(new LevelMemberCardEditActivity.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                notice = s.toString();
                // EditText控件光标所在的位置
                int editStart = binding.noticeEdit.getSelectionStart();
                // EditText控件光标结束的位置
                int editEnd = binding.noticeEdit.getSelectionEnd();
                // Above 300 characters, the text from one position before the cursor start to the
                // cursor end is deleted and written back. Both changes re-enter this watcher, so
                // the counter is refreshed on that later pass rather than here.
                boolean isOverLimit = s.length() > 300;
                if (isOverLimit) {
                    s.delete(editStart - 1, editEnd);
                    binding.noticeEdit.setTextKeepState(s);
                }
                else {
                    // At exactly 300 characters a warning toast appears and the counter turns red;
                    // below 300 the counter returns to its normal color.
                    if (s.length() >= 300) {
                        displayToast("文字长度不能超过300个汉字");
                        binding.countText.setTextColor(getResources().getColor(R.color.core_toast_red));
                    }
                    else {
                        binding.countText.setTextColor(getResources().getColor(R.color.core_text_main_light));
                    }
                    binding.countText.setText(s.length() + "/300");
                }
                if (s.length() > 0) {
                    canSave.set(true);
                }
                else {
                    canSave.set(false);
                }
            }
        });
    }

    /**
     * Rejects input only when the inserted source equals a single space, by returning an empty
     * string; returning null keeps the input as typed, so spaces inside longer inserted text pass
     * through.
     */
    CharSequence filterSpaces(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) {
            displayToast("不支持输入空格");
            return "";
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataSource.onActivityDestroy(this);
    }

    public void saveNotice(View view) {
        // Whitespace-only text is refused with a toast; otherwise the non-empty notice goes to the
        // data source, and the success path continues in onSaveSuccess.
        if (TextUtils.isEmpty(notice.trim())) {
            displayToast("使用须知不能为空");
        }
        else if (notice != null && notice.length() > 0) {
            dataSource.createLevelCardUseNotice(notice);
        }
        else {
            displayToast("您还未填写使用须知");
        }
    }

    /**
     * Returns the notice under the "description" extra with result code 1, which differs from
     * RESULT_OK (-1), then closes the screen.
     */
    public void onSaveSuccess() {
        displayGreenToast("保存成功");
        Intent intent = new Intent();
        intent.putExtra("description", notice);
        setResult(1, intent);
        finish();
    }
}
