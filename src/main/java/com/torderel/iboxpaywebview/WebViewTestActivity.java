package com.torderel.iboxpaywebview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;
import com.torderel.wallet.kits.widget.EditTextView;

import logging.core.api.Logger;

/**
 * Demo activity
 */
public class WebViewTestActivity extends AppCompatActivity{

	private EditTextView urlInput;
	private Button nextButton;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity_webview_test);
		initViews();
		Logger.d("------onCreate");
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		Logger.d("------destroy");
	}

	private void initViews() {
		urlInput = (EditTextView) findViewById(R.id.et_url);
		nextButton = (Button) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(clickListener);

		urlInput.setDefaultText("http://203.0.113.10/wallet-gateway/wallet_pwd/test.html");

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// The field is reset on every press, so a value from an earlier press does not remain
			// after an empty submit.
			url = null;
			// With empty input no request is sent.
			if (!StringUtils.isEmpty(urlInput.getText().toString())) {
				url = urlInput.getText().toString();
				ModuleRequest request = ModuleRequest.createRequest(
						"wallet://createWebView", WebViewTestActivity.this);
				request.addQueryParam("url", url);
				ModuleRouter.dispatchIgnoringResult(request);
			}
		}

	};

}
