/*
 * Sends a remark request through BookRepository from addRemark, passing this activity as the
 * ProgressToastView that reports progress and messages.
 */
package com.torderel.saturn.book.orderrecord;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.torderel.saturn.R;
import com.torderel.databinding.RemarkBinding;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.callback.ProgressToastView;
import com.torderel.saturn.book.repository.BookRepository;

public class RemarkActivity extends BaseBookActivity implements ProgressToastView{
    private RemarkBinding binding;
    private BookRepository requester;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RemarkBinding) DataBindingUtil.setContentView(this,R.layout.activity_remark);
        binding.setActivity(this);
        requester = new BookRepository();

    }

    public void addRemark(View view){
        Log.e("sd", "添加备注");
        requester.addRemark("dd","dd","d",this);
    }

    /**
     * These overrides only forward to BaseBookActivity, so the repository's progress and toast
     * calls get the base class's dialog and toast behaviour.
     */
    @Override
    public void displayToast(String message) {
        super.displayToast(message);
    }

    @Override
    public void displayToast(int resId) {
        super.displayToast(resId);
    }

    @Override
    public ProgressDialog showProgressDialog(String des) {
        return super.showProgressDialog(des);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }
}
