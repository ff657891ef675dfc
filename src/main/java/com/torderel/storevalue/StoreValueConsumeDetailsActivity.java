/*
 * Shows one stored-value consumption record. start passes the record id as an intent extra.
 * onCreate hands that id to a ConsumeDetailViewModel bound to the layout, which loads the detail.
 * The print button sends the loaded detail to the shared printer singleton. The view model is
 * attached in onCreate and detached in onDestroy.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.binding.StoreValueConsumeDetailsBinding;
import com.torderel.storevalue.presenter.ConsumeDetailViewModel;

public class StoreValueConsumeDetailsActivity extends BaseActivity {
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, StoreValueConsumeDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private StoreValueConsumeDetailsBinding binding;
    private ConsumeDetailViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StoreValueConsumeDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_store_value_consume_details);
        presenter = new ConsumeDetailViewModel(this);
        presenter.attach(this);
        binding.setViewModel(presenter);
        // If the intent carries no id extra, loadDetail receives -1.
        presenter.loadDetail(getIntent().getLongExtra("id", -1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Prints whatever detail the view model currently holds.
     */
    public void onPrint(View view) {
        if (presenter != null) {
            StoreValuePrinter.getInstance().print(presenter.getDetail());
        }
    }
}
