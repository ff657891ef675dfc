/*
 * Lets the user add a remark to an order. The layout's view model is this activity, so the binding
 * can call addRemark on a click. That sends the request through RequestViewModel and passes this
 * activity as the UiAction that receives progress, toast and result callbacks. The toast and
 * progress overrides hand off to the base activity, and a successful response is not used.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityRemarkBinding;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.uiaction.UiAction;
import com.torderel.saturn.book.viewmodel.RequestViewModel;

public class RemarkActivity extends BaseBookActivity implements UiAction {

    private ActivityRemarkBinding mBind;
    private RequestViewModel mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_remark);
        mBind.setViewModel(this);
        mInstance = new RequestViewModel();
    }

    /**
     * Click handler reached through the layout binding. It sends the literal values written here
     * as the remark arguments, not anything the user entered.
     */
    public void addRemark(View view) {
        Log.e("sd", "添加备注");
        mInstance.addRemark("dd", "dd", "d", this);
    }


    @Override
    public void displayToast(String msg) {
        super.displayToast(msg);
    }

    @Override
    public void displayToast(int msgResId) {
        super.displayToast(msgResId);
    }

    /**
     * Success is received but nothing on screen changes.
     */
    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        return super.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }
}
