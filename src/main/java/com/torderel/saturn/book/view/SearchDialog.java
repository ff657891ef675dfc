/*
 * Full-screen search dialog whose layout holds a text field and back, delete and search controls.
 * Callers read the text through getEditText and attach their own click listeners.
 */
package com.torderel.saturn.book.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderel.books.R;


public class SearchDialog extends Dialog {

    private Context mContext;
    private EditText mEditText;

    private ImageView mBack;

    private ImageView mDelete;

    private TextView mSearch;

    public SearchDialog(@NonNull Context context) {
        // Uses the LoadingDialog1 theme instead of the default dialog style.
        super(context,R.style.LoadingDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_no_query_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width and height are both set to MATCH_PARENT so the dialog spans the full screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Views are found only once onCreate runs, typically through show(). Before that,
        // getEditText returns null and the set...Listener methods would throw.
        initView();
    }

    private void initView(){
        mEditText = (EditText)findViewById(R.id.edit_text);
        mBack = (ImageView) findViewById(R.id.back);
        mDelete = (ImageView) findViewById(R.id.delete);
        mSearch = (TextView) findViewById(R.id.search);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setBackListener(View.OnClickListener listener){
        mBack.setOnClickListener(listener);
    }

    public void setDeleteListener(View.OnClickListener listener){
        mDelete.setOnClickListener(listener);
    }

    public void setSearchListener(View.OnClickListener listener){
        mSearch.setOnClickListener(listener);
    }
}
