/*
 * Runs the screen for topping up a member's stored value. The user types or scans a phone or card
 * number, a member is looked up, and recharge rules are shown in a three-column grid. A
 * TextWatcher reformats the number with spaces. Through a debounced Handler that holds the
 * activity weakly, it then triggers a search or clears the member state 500 ms after input
 * settles. A StoreValuePresenter bound to the layout holds the view state, loads rules and
 * searches members, and calls back into showRules, resetInput and updateState. A layout listener
 * locks the amount while the root view's bottom edge sits above two thirds of the screen height.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.binding.StoreValueActivityBinding;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.presenter.StoreValuePresenter;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class StoreValueActivity extends BaseActivity {
    private StoreValueActivityBinding binding;
    private StoreValuePresenter presenter;

    private RuleRecyclerAdapter adapter;
    private int screenHeight;
    private Handler handler;

    /**
     * Holds the activity weakly so queued messages do not keep it alive, and drops messages once
     * the activity is gone or finishing. Code 3 clears the member display through
     * updateState(false).
     */
    private static class StoreValueHandler extends Handler {
        WeakReference<StoreValueActivity> activityRef;

        StoreValueHandler(StoreValueActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                switch (msg.what) {
                    case 1: //search member by phone
                        activityRef.get().submit((String) msg.obj, null);
                        break;

                    case 2: //search member by card
                        activityRef.get().submit(null, (String) msg.obj);
                        break;

                    case 3:
                        activityRef.get().updateState(false);
                        break;
                }
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreValueActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reopening an existing instance does not rebuild the screen; it refocuses the number field
     * and refreshes the last rule item.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        resetInput();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the recharge manager singleton. onDestroy detaches it, so the two calls
        // must stay paired.
        StoreValueRechargeManager.getInstance().attach(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        binding = (StoreValueActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_store_value);
        presenter = new StoreValuePresenter(this);
        presenter.attachActivity(this);
        // Rule editing is made available only to brand admins. Only they may also get the
        // first-start guide below.
        presenter.setRuleAvailable(UserSession.getInstance().isBrandAdmin());
        binding.setViewModel(presenter);
        // Reacts to every layout change of the root view; see onLayoutChange for the threshold.
        binding.getRoot().addOnLayoutChangeListener(this::onLayoutChange);
        binding.phoneNumberEdit.addTextChangedListener(textWatcher);
        binding.storeValueList.setHasFixedSize(true);
        binding.storeValueList.setItemAnimator(new DefaultItemAnimator());
        binding.storeValueList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.storeValueList.addItemDecoration(new GridSpacingDecoration(this));
        adapter = new RuleRecyclerAdapter();
        binding.storeValueList.setAdapter(adapter);
        presenter.loadRules();
        if (UserSession.getInstance().isBrandAdmin()) {
            StoreValueGuideActivity.showIfFirstStart(this);
        }
    }

    /**
     * LoadingState is a shared flag. If another screen has set it, it is cleared here and the
     * rules are reloaded once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkValidity();
        if (LoadingState.getInstance().isLoading()) {
            LoadingState.getInstance().setLoading(false);
            presenter.loadRules();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreValueRechargeManager.getInstance().detach();
        presenter.detachActivity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_value_menu, menu);
        return true;
    }

    /**
     * Every menu item is reported as handled, including any that is not the records item.
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.menu_records) {
            StoreValueRecordActivity.start(this);
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showRules(List<Rule> rules) {
        if (adapter != null) {
            adapter.setRules(rules);
        }
    }

    public void resetInput() {
        if (binding != null) {
            binding.phoneNumberEdit.requestFocus();
        }
        if (adapter != null) {
            adapter.refreshLastItem();
        }
    }

    /**
     * The same button also clears. While a search is shown, it empties the field, and the
     * TextWatcher then treats that like any other edit. Otherwise it opens the QR scanner module
     * and debounces a card search (code 2) with the scanned text. Scanner failures are ignored.
     */
    public void onScan(View view) {
        if (presenter.isSearching.get()) {
            binding.phoneNumberEdit.setText(null);
        } else {
            ModuleRequest request = ModuleRequest.createRequest("torderel://scanQRCode", this);
            ModuleRouter.dispatch(request, new ModuleCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    sendDelayed(2, result.optString("text"));
                }

                @Override
                public void onFailed(WalletException e) {

                }
            });
        }
    }

    public void onManage(View view) {
        StoreValueManageActivity.start(this);
    }

    public void onSetMemberCard(View view) {
        ModuleRequest request = ModuleRequest.createRequest("torderel://memberCard", this);
        ModuleRouter.dispatch(request, new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {

            }

            @Override
            public void onFailed(WalletException e) {

            }
        });
    }

    public void onClose(View view) {
        presenter.setRuleInvalid(false);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // start 0 means the whole text was replaced, and it is formatted only when
        // StringUtils.isPhoneNumber accepts it. A single added character reformats everything.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (start == 0) {
                if (StringUtils.isPhoneNumber(s.toString())) {
                    setInputText(formatCardNumber(s.toString()));
                }
            } else {
                // Typing one character reformats the whole text, for example "1381" becomes "138
                // 1". setInputText then moves the cursor to the end.
                if (count == 1) { //adding
                    setInputText(formatCardNumber(s.toString()));
                }

                // A deletion at index 3 or 8, the separator positions, also drops the digit before
                // it. For example, backspace on "138 " gives "138" at start 3, which is cut to
                // "13".
                if (count == 0) { //deleting
                    if (start == 3) {
                        s = s.subSequence(0, 2);
                    } else if (start == 8) {
                        s = s.subSequence(0, 7);
                    }

                    setInputText(s.toString().trim());
                }

            }
        }

        // Spaces are stripped before the check. A full phone number schedules a phone search (1);
        // anything else schedules a state clear (3). sendDelayed debounces both, so only the last
        // edit within 500 ms takes effect.
        @Override
        public void afterTextChanged(Editable s) {
            presenter.setSearching(s.length() > 0);

            String v = s.toString().replace(" ", "");
            sendDelayed(!StringUtils.isPhoneNumber(v) ? 3 : 1, v);
        }
    };

    /**
     * The amount is locked while the root view's bottom edge is above two thirds of the screen
     * height. On a 1920 px screen that threshold is 1280. Every layout pass re-evaluates it and
     * logs the old and new bottoms.
     */
    final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        presenter.setAmountLocked(bottom < screenHeight * 2 / 3);
        logging.core.api.Logger.e("bottom = " + bottom + " oldBottom = " + oldBottom);
    }

    /**
     * Debounce: a pending message with the same code is replaced. Messages with other codes stay
     * queued, except that a state clear (3) also drops a pending phone search (1).
     */
    private void sendDelayed(int what, String value) {
        getHandler().removeMessages(what);
        if (what == 3) {
            getHandler().removeMessages(1);
        }
        // The value travels as the message's obj, and handleMessage casts it back to String.
        getHandler().sendMessageDelayed(getHandler().obtainMessage(what, value), 500);
    }

    /**
     * Shared across calls to formatCardNumber and cleared at the start of each one.
     */
    private StringBuilder builder;

    /**
     * Removes existing spaces, then inserts one after the 3rd and 7th characters, so "13812345678"
     * becomes "138 1234 5678". Longer input gets no further spaces.
     */
    private String formatCardNumber(String cardNumber) {
        getBuilder().delete(0, getBuilder().length());
        String snumber = cardNumber.replace(" ", "");
        for (int i = 0; i < snumber.length(); i++) {
            getBuilder().append(snumber.charAt(i))
                    .append(i == 2 || i == 6 ? " " : "");
        }

        return getBuilder().toString();
    }

    private StringBuilder getBuilder() {
        if (builder == null) {
            builder = new StringBuilder();
        }

        return builder;
    }

    /**
     * Empty text is ignored, so the field keeps what the edit left. setText here re-enters the
     * TextWatcher with the new text.
     */
    private void setInputText(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            binding.phoneNumberEdit.setText(charSequence);
            binding.phoneNumberEdit.setSelection(charSequence.length());
        }
    }

    private void submit(String input, String cardNumber) {
        presenter.searchMember(input, cardNumber);
    }

    /**
     * Does nothing before the adapter exists. The one flag sets adapter editing, member-found and
     * member-info visibility together.
     */
    public void updateState(boolean cleaning) {
        if (adapter != null) {
            adapter.setEditing(cleaning);
            presenter.setMemberFound(cleaning);
            presenter.setMemberInfoVisible(cleaning);
        }
    }

    /**
     * Created on first use and reused after that, so removeMessages in sendDelayed sees the same
     * queue as the earlier posts.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new StoreValueHandler(this);
        }

        return handler;
    }
}
