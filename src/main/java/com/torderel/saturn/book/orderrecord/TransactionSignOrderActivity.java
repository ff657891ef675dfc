/*
 * Builds a card transaction receipt at runtime from values passed in the launching intent.
 * initViews finds the container, signature and status views and copies the intent extras into
 * fields. showReceipt, which must run after it, appends the receipt rows to orderInfoLayout in
 * display order. It uses createRow for label and value pairs, createSubRow for the small lines of
 * chip data, and createImageRow for the amount and the signature. Some rows appear only when their
 * value passes AmountUtils.isValid or DateUtils.isValid.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderel.saturn.R;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.book.util.DateUtils;
import com.torderel.wallet.kits.photo.DensityUtils;

import java.util.regex.Pattern;

import logging.core.api.Logger;

/**
 *   交易签名小票显示界面
 */
public class TransactionSignOrderActivity extends BaseActivity {

	private String cardNo;//卡号
	private String channelMchtNo;
	/**
	 * The single image view that createImageRow loads the signature into. The signature row itself
	 * holds no image.
	 */
	private SimpleDraweeView signatureView;//签名图片

	private String cbTradeNo;//交易订单号
	private String operatorNo;//操作员号
	private String merchantName;//商户名称
	/**
	 * Shows one of two drawables, chosen by whether transType is 3 or 4.
	 */
	private ImageView paidStatusView;//支付状态
	private long amount;//交易金额

	private String issuer;//发卡行
	private String acquirer;//收单

	private LinearLayout orderInfoLayout;

	private String authNo;//授权号
	private String batchNo;//批次号
	private String referNo;//参考号
	private String voucherNo;//凭证号
	private String transactionTime;//交易时间
	/**
	 * Read with getIntExtra and a default of 1, so it is never null when compared with == below.
	 */
	private Integer transType;//交易类型

	private String signUrl;

	private String cardSequenceNo;
	private String expireDate;

	/**
	 * Whether it passes DateUtils.isValid decides if the card sequence, expiry and all the
	 * chip-data sub-rows are shown.
	 */
	private String cvmResults;//CVM
	private String tsi;
	private String tvr;
	private String atc;
	private String unpredictableNum;
	private String aip;
	private String termCap;
	private String iad;
	private String applLabel;
	private String applName;
	private String arqc;
	private String aid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_sign_order);

		initViews();

		showReceipt();
	}

	private void initViews() {
		// Must run before showReceipt, which adds rows to this layout and writes into the
		// signature and status views.
		orderInfoLayout = (LinearLayout) findViewById(R.id.ll_order_info);
		signatureView = (SimpleDraweeView) findViewById(R.id.iv_sign_url);
		paidStatusView = (ImageView) findViewById(R.id.iv_paid_status);
		Button btnPrintAgain = (Button) findViewById(R.id.btn_print_again);

		Intent intent = getIntent();
		cbTradeNo = intent.getStringExtra("cbTradeNo");
		intent.getStringExtra("outTradeNo");
		intent.getStringExtra("merchant_id");
		cardNo = intent.getStringExtra("card_no");
		cardSequenceNo = intent.getStringExtra("5F34");
		// A sequence number that fails DateUtils.isValid is replaced with an empty string, so its
		// row shows blank text.
		cardSequenceNo = DateUtils.isValid(cardSequenceNo)?cardSequenceNo : "";
		expireDate = intent.getStringExtra("expireDate");
		cvmResults = intent.getStringExtra("9F34");
		tsi = intent.getStringExtra("E800");
		tvr = intent.getStringExtra("95");
		atc = intent.getStringExtra("9F36");
		unpredictableNum = intent.getStringExtra("9F37");
		aip = intent.getStringExtra("82");
		termCap = intent.getStringExtra("9F33");
		iad = intent.getStringExtra("9F10");
		applLabel = intent.getStringExtra("appl_label");
		// The label and name are blanked the same way, so the chip-data line shows an empty string
		// instead of a value DateUtils.isValid rejects.
		if (!DateUtils.isValid(applLabel)) {
			applLabel = "";
		}
		applName = intent.getStringExtra("appl_name");
		if (!DateUtils.isValid(applName)) {
			applName = "";
		}
		arqc = intent.getStringExtra("9F26");
		aid = intent.getStringExtra("84");
		transType = intent.getIntExtra("trans_type", 1);
		batchNo = intent.getStringExtra("batch_no");
		voucherNo = intent.getStringExtra("voucher_no");
		authNo = intent.getStringExtra("auth_no");
		// A missing extra becomes an empty string, and the next line also blanks the literal text
		// null in any letter case.
		authNo = intent.getStringExtra("auth_no") == null?"":intent.getStringExtra("auth_no");
		authNo = "null".equalsIgnoreCase(authNo)?"":authNo;
		referNo = intent.getStringExtra("refer_no");
		transactionTime = intent.getStringExtra("transaction_time");
		// Defaults to 0 when the extra is absent. It is later shown through
		// AmountUtils.formatAmountText.
		amount = intent.getLongExtra("amount", 0);
		intent.getStringExtra("latitude");
		intent.getStringExtra("longitude");
		intent.getIntExtra("from_source", 1);

		acquirer = intent.getStringExtra("acquirer");
		//签名Bitmap
		Bitmap sign = intent.getParcelableExtra("signatureBitmap");

		signUrl = intent.getStringExtra("signUrl");

		//发卡行
		issuer = getIntent().getStringExtra("issuer");

		//操作员号
		operatorNo = getIntent().getStringExtra("operatorNo");
		//银行代码
		getIntent().getStringExtra("bank_code");
		getIntent().getStringExtra("memo");
		//商户名称
		merchantName = getIntent().getStringExtra("merchant_name");
		channelMchtNo = getIntent().getStringExtra("channelMchtNo");
		//电子渠道商户名称
		getIntent().getStringExtra("channelMchtName");
		//电子渠道终端号
		getIntent().getStringExtra("channelTermianlNo");
	}

	private void showReceipt() {

		//商户名称
		orderInfoLayout.addView(createRow(R.string.recipt_merchant_name, merchantName));

		String merchantID = channelMchtNo;
		// Only the terminal row's value is derived here. The merchant row below still shows the
		// full channelMchtNo.
		merchantID = extractTerminalId(merchantID);

		//商户编号
		orderInfoLayout.addView(createRow(R.string.receipt_merchant_id, channelMchtNo));

		//终端号
		orderInfoLayout.addView(createRow(R.string.receipt_merchant_terminal_id, merchantID));
		//操作员编号
		orderInfoLayout.addView(createRow(R.string.receipt_operator_no, operatorNo));
		//订单号
		orderInfoLayout.addView(createRow(R.string.receipt_orderno, cbTradeNo));

		//发卡行

		if (AmountUtils.isValid(issuer)) {
			// The issuer and acquirer rows are left out, with a log line written instead, when
			// AmountUtils.isValid rejects the value.
			orderInfoLayout.addView(createRow(R.string.iss_text, issuer));
		} else {
			Logger.log("没有发卡行", new Object[0]);
		}

		//收单
		if (AmountUtils.isValid(acquirer)) {
			orderInfoLayout.addView(createRow(R.string.acqurer_text, acquirer));
		} else {
			Logger.log("没有收单", new Object[0]);
		}

		//卡号
		orderInfoLayout.addView(createRow(R.string.sing_receipt_card_no, cardNo));

		// The card sequence and expiry appear only when CVM data is present.
		if (DateUtils.isValid(cvmResults)) {

			//卡序列号
			orderInfoLayout
					.addView(createRow(R.string.sing_receipt_card_sn, cardSequenceNo));

			//有效期
			orderInfoLayout.addView(createRow(R.string.exp_date, expireDate));
		}

		//交易类型
		String transTypeText = getString(R.string.sale_text);
		// Any other type keeps the sale text set just above. Types 3 and 4 also drive the minus
		// sign and status image further down.
		if (transType == 1 || transType == 2) {//消费
			transTypeText = getString(R.string.sale_text);
		} else if (transType == 3 || transType == 4) {//撤销
			transTypeText = getString(R.string.void_text);
		}
		orderInfoLayout.addView(createRow(R.string.trans_type_text, transTypeText));

		//批次号
		orderInfoLayout.addView(createRow(R.string.trans_batch_no_text, batchNo));

		//凭证号
		if (AmountUtils.isValid(voucherNo)) {
			orderInfoLayout.addView(createRow(R.string.voucher_no_text, voucherNo));
		}

		//授权号
		orderInfoLayout.addView(createRow(R.string.auth_no_text, authNo));

		//参考号
		orderInfoLayout.addView(createRow(R.string.refer_no_text, referNo));

		//交易时间
		orderInfoLayout.addView(createRow(R.string.receipt_transaction_time, transactionTime));

		//交易金额
		String transationAmountText = "RMB " + AmountUtils.formatAmountText(amount + "");
		// Voids show a negative amount and the second status image. Type 4 gives "RMB -" plus the
		// formatted amount, while type 1 gives "RMB " plus the same text.
		if (transType == 3 || transType == 4) {
			paidStatusView.setImageResource(R.drawable.ic_2);
			transationAmountText = "RMB -" + AmountUtils.formatAmountText(amount + "");
		} else {
			paidStatusView.setImageResource(R.drawable.ic_1);
		}
		// Type 1 makes createImageRow show the amount as large text.
		orderInfoLayout.addView(createImageRow(R.string.receipt_transaction_amount, transationAmountText, 1));

		View lineView = new View(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A thin divider, 0.5dp high and full width, inset 15dp on the left with 10dp above and
		// below.
		layoutParams.height = DensityUtils.dpToPx(this, 0.5f);
		useSoftwareLayer(lineView);
		layoutParams.setMargins(
				DensityUtils.dpToPx(this, 15f), 
				DensityUtils.dpToPx(this, 10f), 
				DensityUtils.dpToPx(this, 0f), 
				DensityUtils.dpToPx(this, 10f)
				);
		lineView.setLayoutParams(layoutParams);
		lineView.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));

		orderInfoLayout.addView(lineView);

		//备注
		orderInfoLayout.addView(createRow(R.string.receipt_remark, ""));//备注内容

		// Each sub-row joins several chip values into one string. By Java string concatenation, a
		// null field prints as the word null.
		if (DateUtils.isValid(cvmResults)) {
			//CVM
			orderInfoLayout.addView(createSubRow("CVM:" + cvmResults + "  Unpr Num:"
					+ unpredictableNum + "   TVR:" + tvr + "   TSI:" + tsi));

			//AIP
			orderInfoLayout.addView(createSubRow("AIP:" + aip + " TermCap:" + termCap
					+ "   ATC:" + atc));

			//IAD
			orderInfoLayout.addView(createSubRow("IAD:" + iad));

			//Application Label 
			orderInfoLayout.addView(createSubRow("Appl Label:" + applLabel + "   Appl Name:" + applName));

			// Application Cryptogram
			orderInfoLayout.addView(createSubRow("ARQC:" + arqc + "   AID:"
					+ aid));
		}

		//持卡人签名
		orderInfoLayout.addView(createImageRow(R.string.receipt_cardholder_signature, signUrl, 2));
	}

	/**
	 * Returns the last 12 characters of a 20-character merchant number, that is characters 9 to
	 * 20. Any other length, or null, is returned unchanged.
	 */
	public String extractTerminalId(String mchtNo) {
		String terminalId = mchtNo;

		if (mchtNo != null && mchtNo.length() == 20) {
			terminalId = mchtNo.substring(8);
		}

		return terminalId;
	}

	/**
	 * Builds one horizontal row (orientation 0): a label from a string resource on the left and
	 * the value right-aligned. Both children have weight 1, so leftover width is shared equally on
	 * top of their 137dp and 159dp base widths.
	 */
	private View createRow(int leftText, String rightText) {

		LinearLayout layout = new LinearLayout(this);
		layout.setPadding(DensityUtils.dpToPx(this, 15f), DensityUtils.dpToPx(this, 5f),
				DensityUtils.dpToPx(this, 15f), DensityUtils.dpToPx(this, 5f));
		layout.setBackgroundColor(getResources().getColor(R.color.white));
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		layout.setOrientation(0);

		TextView orderNoKey = new TextView(this);
		LinearLayout.LayoutParams orderNoKeyLp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 137), LinearLayout.LayoutParams.MATCH_PARENT);
		orderNoKeyLp.weight = 1;
		orderNoKey.setLayoutParams(orderNoKeyLp);
		orderNoKey.setTextSize(13);
		orderNoKey.setTextColor(getResources().getColor(R.color.core_text_main_light));

		orderNoKey.setText(leftText);

		layout.addView(orderNoKey);

		TextView orderNoValue = new TextView(this);
		LinearLayout.LayoutParams orderNoValueLp = new LinearLayout.LayoutParams(
				DensityUtils.dpToPx(this, 159), LinearLayout.LayoutParams.MATCH_PARENT);
		orderNoValueLp.weight = 1;
		orderNoValue.setLayoutParams(orderNoValueLp);
		orderNoValue.setTextSize(13);
		orderNoValue.setText(rightText);
		orderNoValue
				.setTextColor(getResources().getColor(R.color.core_text_main));
		orderNoValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		layout.addView(orderNoValue);

		return layout;
	}

	/**
	 * A single 9sp line with no value column, used for the chip-data lines below the divider.
	 */
	private View createSubRow(String text) {

		LinearLayout layout = new LinearLayout(this);
		layout.setPadding(DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 0),
				DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 0));
		layout.setBackgroundColor(getResources().getColor(R.color.white));
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		layout.setOrientation(0);

		TextView orderNoKey = new TextView(this);
		LinearLayout.LayoutParams orderNoKeyLp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 137), LinearLayout.LayoutParams.MATCH_PARENT);
		orderNoKeyLp.weight = 1;
		orderNoKey.setLayoutParams(orderNoKeyLp);
		orderNoKey.setTextSize(9);
		orderNoKey.setTextColor(getResources().getColor(R.color.signorder_left_color));

		orderNoKey.setText(text);

		layout.addView(orderNoKey);

		return layout;
	}

	/**
	 * @param type 1:数值；其他:图片
	 */
	private View createImageRow(int leftText, String rightText, int type) {

		// Type 1 puts rightText in the value column at 19sp. Any other type leaves the value
		// column empty and, if rightText passes AmountUtils.isValid, loads it as an image into
		// signatureView instead.
		LinearLayout layout = new LinearLayout(this);
		layout.setPadding(DensityUtils.dpToPx(this, 15f), DensityUtils.dpToPx(this, 5f),
				DensityUtils.dpToPx(this, 15f), DensityUtils.dpToPx(this, 5f));
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		layout.setOrientation(0);

		TextView orderNoKey = new TextView(this);
		LinearLayout.LayoutParams orderNoKeyLp = new LinearLayout.LayoutParams(137, LinearLayout.LayoutParams.MATCH_PARENT);
		orderNoKeyLp.weight = 1;
		orderNoKeyLp.gravity = Gravity.CENTER;
		orderNoKey.setLayoutParams(orderNoKeyLp);
		orderNoKey.setTextSize(13);
		orderNoKey.setText(leftText);
		orderNoKey.setTextColor(getResources().getColor(R.color.gray_1));
		layout.addView(orderNoKey);

		TextView orderNoValue = new TextView(this);
		LinearLayout.LayoutParams orderNoValueLp = new LinearLayout.LayoutParams(
				DensityUtils.dpToPx(this, 159), LinearLayout.LayoutParams.MATCH_PARENT);
		orderNoValueLp.weight = 1;
		orderNoValue.setLayoutParams(orderNoValueLp);
		orderNoValue.setTextSize(13);
		orderNoValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		orderNoValue.setTextColor(getResources().getColor(R.color.core_text_main));

		if (type == 1) {
			orderNoValue.setTextColor(getResources().getColor(R.color.text_dark_common));
			orderNoValue.setTextSize(19);
			orderNoValue.setText(rightText);
		} else if (AmountUtils.isValid(rightText)) {
			// 判断是否已经是一个URL了
			if (!Pattern.matches("^(http://|https://){1}.*", rightText)) {
				// A relative path gets a base chosen by what HttpClient.API_URL contains, with a
				// third base for any other value.
				if (HttpClient.API_URL.contains("203.0.113")) {
					rightText = "http://203.0.113.10:7500/v1/tfs/" + rightText;
				} else if (HttpClient.API_URL.contains("api.cardpay")) {
					rightText = "http://img.cardpay.example/img/" + rightText;
				} else {
					rightText = "http://test.cardpay.example/img/" + rightText;
				}
			}				
			// Loads into the activity's own signature view, not into a view in this row.
			signatureView.setImageURI(rightText);
		}

		layout.addView(orderNoValue);

		return layout;
	}

	/**
	 * Applied to the divider line before it is added to the layout.
	 */
	private void useSoftwareLayer(View v) {
		// Shape绘制时应该软件layer
		v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}		
}
