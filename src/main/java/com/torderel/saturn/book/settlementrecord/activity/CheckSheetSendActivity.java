/*
 * Lets the user pick a date range and an email address, then requests that a statement for that
 * range be emailed. The public observable fields are bound to the layout through
 * binding.setActivity, and the layout reaches the public click handlers. send validates and saves
 * the address, then makes the first request with no transactionId. SendCallback either finishes
 * the screen on success or polls again three seconds later with the returned transactionId, and it
 * gives up after a bounded number of tries.
 */
package com.torderel.saturn.book.settlementrecord.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.databinding.ActivitySendCheckSheetBinding;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.DatePickerDialog;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.CheckSheetSendResponse;
import com.torderel.saturn.book.util.DateUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.Date;

import org.json.JSONObject;

public class CheckSheetSendActivity extends BaseActivity {
    /**
     * Dates are held as "yyyy-MM-dd" text. Values from today() and dateDaysAgo().substring(0, 11)
     * keep a trailing space, so every reader trims them.
     */
    public final ObservableField<String> startDate = new ObservableField<String>();
    public final ObservableField<String> endDate = new ObservableField<String>();
    /**
     * The range setters keep exactly one of these three flags true. The month flag starts true to
     * match the 30-day range set in onCreate.
     */
    public final ObservableField<Boolean> todayChecked = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> weekChecked = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> monthChecked = new ObservableField<Boolean>(true);
    public final ObservableField<Boolean> emailNotEmpty = new ObservableField<Boolean>(false);
    /**
     * Set true when the progress dialog opens. Set back to false on a final success, on giving up,
     * and in each failure callback.
     */
    public final ObservableField<Boolean> sending = new ObservableField<Boolean>(false);
    public final ObservableField<String> email = new ObservableField<String>();

    private ActivitySendCheckSheetBinding binding;

    private SharedPreferences preferences;

    private BookRepository settlementService;

    /**
     * One shared callback instance serves the first request and every poll, so retryCount on the
     * activity counts across all of them.
     */
    BookRequestCallback<CheckSheetSendResponse> sendCallback = new SendCallback();

    class SendCallback extends BookRequestCallback<CheckSheetSendResponse> {
        @Override
        public ProgressDialog showProgressDialog(String message) {
            sending.set(true);
            return CheckSheetSendActivity.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            CheckSheetSendActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(CheckSheetSendResponse result) {
            // Results that arrive after the activity has started finishing are dropped, so no
            // toast or further poll follows.
            if (!CheckSheetSendActivity.this.isFinishing()) {
                // Any flag other than "1" counts as not yet done.
                if (TextUtils.equals("1", result.flag)) {
                    sending.set(false);
                    displayToast(R.string.send_success);
                    CheckSheetSendActivity.this.finish();
                } else {
                    // retryCount starts at 0 and is bumped before each poll, so polls are
                    // scheduled at counts 0 through 5, six in all, each 3000 ms after the previous
                    // result. The seventh non-"1" result sees 6, gives up and resets the counter
                    // to 0.
                    if (retryCount > 5) {
                        sending.set(false);
                        displayToast(R.string.send_failed);
                        retryCount = 0;
                    } else {
                        sending.set(true);
                        retryCount++;
                        // The delayed poll is posted to the main looper, so it runs on the UI
                        // thread whichever thread delivered this result.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(SendResultRunnable.create(this, result), 3000);
                    }
                }
            }
        }

        /**
         * Repeats the request with the same trimmed range and the current address text, but passes
         * the transactionId from the last response, where the first send passes null. It relies on
         * settlementService having been created by send().
         */
        void sendCheckSheet(CheckSheetSendResponse result) {
            //轮询查询是否发送成功
            settlementService.sendCheckSheet(startDate.get().trim(), endDate.get().trim(),
                    binding.mailboxItem.editText.getText().toString(), result.transactionId, sendCallback);
        }

        @Override
        public void onBusinessFailed(HttpException businessException) {
            super.onBusinessFailed(businessException);
            sending.set(false);
            // These three codes open the login screen. Nothing here re-sends the statement
            // afterwards.
            if (TextUtils.equals("GOODA-1U001", businessException.getCode()) || TextUtils.equals("GOODA-1U002", businessException.getCode())
                    || TextUtils.equals("GOODA-1U003", businessException.getCode())) {
                CheckSheetSendActivity.this.toLogin(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                    }

                    @Override
                    public void onFailed(WalletException error) {

                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            // The flag is cleared before the base handling runs.
            sending.set(false);
            super.onNetWorkException(exception);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            sending.set(false);
            super.onUnExpectedException(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_check_sheet);
        binding.setActivity(this);
        // dateDaysAgo returns "yyyy-MM-dd HH:mm", which is 16 characters. substring(0, 11) keeps
        // the 10-character date plus the space. With endDate set to today, this gives the default
        // range from 30 days ago to today that monthChecked describes.
        startDate.set(this.dateDaysAgo(30).substring(0, 11));
        endDate.set(today());
        preferences = PrefsUtil.getPreferences(getActivity());
        // Pre-fills the address last saved by send(). It is null when nothing has been saved yet.
        String lastEmail = preferences.getString("e_mail", null);
        email.set(lastEmail);
        binding.mailboxItem.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end of the text after every change.
                if (binding.mailboxItem.editText.length() > 0) {
                    binding.mailboxItem.editText.setSelection(binding.mailboxItem.editText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // emailNotEmpty follows the edit text's contents, not the email field, which is
                // only written here in onCreate.
                emailNotEmpty.set(s.length() > 0);
            }
        });
    }

    public void setToday(View view) {
        todayChecked.set(true);
        weekChecked.set(false);
        monthChecked.set(false);
        startDate.set(today());
        endDate.set(today());
    }

    public void setNearlyWeek(View view) {
        todayChecked.set(false);
        weekChecked.set(true);
        monthChecked.set(false);
        // Six days back plus today spans seven calendar days.
        startDate.set(this.dateDaysAgo(6).substring(0, 11));
        endDate.set(today());
    }

    public void setNearlyMonth(View view) {
        todayChecked.set(false);
        weekChecked.set(false);
        monthChecked.set(true);
        startDate.set(this.dateDaysAgo(30).substring(0, 11));
        endDate.set(today());
    }

    public void setTime(View view) {
        // The picker runs from 364 days back up to the current time, so it offers roughly one year
        // ending now.
        String maxDate = DateFormatUtils.formatMillis((System.currentTimeMillis()) + "", "yyyy-MM-dd HH:mm");
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), SendMessageCallback.create(this, view
        ), this.dateDaysAgo(364), maxDate);

        // Only the date is picked, and scrolling stops at the bounds instead of wrapping.
        datePickerDialog.setShowTime(false);
        datePickerDialog.setScrollLoop(false);
        datePickerDialog.show(maxDate);
    }

    /**
     * Receives the tapped date view and the picked text, and keeps only the part before the first
     * space. A view with id startTime updates startDate, and any other view updates endDate.
     */
    void applyDate(View view, String date) {
        ((TextView) view).setText(date.split(" ")[0]);
        if (view.getId() == R.id.startTime) {
            startDate.set(date.split(" ")[0]);
        } else {
            endDate.set(date.split(" ")[0]);
        }
        // After either end changes, the span is checked. More than 31 days shows
        // send_check_sheet_tip, and a negative span shows time_tip. Only a toast is shown, and the
        // picked dates stay as they are.
        double diff = DateUtils.daysBetween(startDate.get().trim(), endDate.get().trim());
        if (diff > 31) {
            displayToast(R.string.send_check_sheet_tip);
        } else if (diff < 0) {
            displayToast(R.string.time_tip);
        }
    }

    private String today() {
        String systemTime = System.currentTimeMillis() + "";
        // Formats the current time as "yyyy-MM-dd HH:mm" and keeps the first 11 characters, the
        // date plus a trailing space.
        return DateFormatUtils.formatMillis(systemTime, "yyyy-MM-dd HH:mm").substring(0, 11);
    }

    private String dateDaysAgo(int day) {
        return DateFormatUtils.formatWithPattern(DateUtils.minusDays(new Date(), day), "yyyy-MM-dd HH:mm");
    }

    /**
     * Checks run in order: empty address first, then format. Only a valid address is saved under
     * "e_mail" and sent. Each send creates a fresh BookRepository, which later polls reuse.
     */
    public void send(View view) {
        String check = binding.mailboxItem.editText.getText().toString();
        if (!StringUtils.isNotEmpty(check)) {
            displayToast("邮箱不能为空");
        } else if (!isValidEmail(check)) {
            displayToast("邮箱格式错误");
        } else {
            preferences.edit().putString("e_mail", binding.mailboxItem.editText.getText().toString()).apply();
            settlementService = new BookRepository();
            //第一次发送,transactionId传null;
            settlementService.sendCheckSheet(startDate.get().trim(), endDate.get().trim(),
                    binding.mailboxItem.editText.getText().toString(), null, sendCallback);
        }
    }

    //对账单发送轮询重试
    private int retryCount;

    public static boolean isValidEmail(String email) {
        //正则表达式判断邮箱格式
        String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        return TextUtils.isEmpty(regex) ? false : email.matches(regex);
    }

    /**
     * The view is cast without a check, so it must be a TextView. Bold is faked on the view's
     * paint rather than set through the typeface.
     */
    public static void setBoldText(View view, boolean isBold) {
        TextView textView = (TextView) view;
        textView.getPaint().setFakeBoldText(isBold);
    }

}
