/*
 * Shows a read-only transaction receipt screen, built entirely at runtime from Intent extras.
 * onCreate prepares the shared ImageLoader, findViews copies the extras into fields, and initData
 * then appends rows to the ll_order_info container in a fixed order. The last row loads the
 * cardholder signature image into iv_sign_url. All rows are created in code by three builder
 * methods rather than inflated from layouts. Transaction types 3 and 4 change both the status icon
 * and the sign of the displayed amount.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.saturn.book.utils.StringUtil;
import com.torderel.saturn.book.utils.Util;
import com.torderel.wallet.kits.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.regex.Pattern;

import logging.core.api.Logger;

public class TransactionSignOrderActivity extends BaseActivity {
	private LinearLayout mOrderInfoLl;
	private ImageView mSignIv;
	private Bitmap mSignBitmap1;
	private String mSignatureUrl;

	private String mOutTradeNo;
	private String mMerchantId;
	private String mCardNo;
	private String mCardSN;
	private String mExp_date;
	private String mCvm;
	private String mTsi;
	private String mTvr;
	private String mAtc;
	private String mUnpr_num;
	private String mAip;
	private String mTerm_cap;
	private String mIad;
	private String mAppl_label;
	private String mAppl_name;
	private String mArqc;
	private String mAid;
	/**
	 * Boxed type filled from TRANS_TYPE with a default of 1; the values 3 and 4 switch the receipt
	 * to its void wording, icon and negative amount.
	 */
	private Integer mTransType;
	private String mBatchNo;
	private String mVoucherNo;
	private String mAuthNo;
	private String mReferNo;
	private String mTransactionTime;
	private long mAmount;
	private String mLatitude;
	private String mLongitude;
	private Integer mFromSource;
	private String mTradeNo;
	private String mAcquirer;
	private Bitmap mSignBitmap;
	private ImageView mPaidStatusIv;
	private String mTransTypeName;
	private Button mPrintBtn;
	/**
	 * Holds the ImageLoader singleton; it must be set and initialised before initData runs,
	 * because newSignOrderBottom calls displayImage on it for the signature row.
	 */
	private ImageLoader mInstance;
	private String mIssuer;
	private String mOperatorNO;
	private String mBankCode;
	private String mMemo;
	private String mMerchantName;
	private String mChannelMchtNo;
	private String mChannelMchtName;
	private String mChannelTermianlNo;
	/**
	 * Default for FROM_SOURCE when the caller sends no such extra.
	 */
	public static final int FROM_SOURCE_TRANS_DETAIL = 1;
	/**
	 * Intent extra keys a caller must use when starting this activity; several card values in
	 * findViews are read under literal keys instead of these constants.
	 */
	public static final String LONGITUDE = "longitude";
	public static final String LATITUDE = "latitude";
	public static final String TRANS_TYPE = "trans_type";
	public static final String FROM_SOURCE = "from_source";
	public static final String BATCH_NO = "batch_no";
	public static final String VOUCHER_NO = "voucher_no";
	public static final String AUTH_NO = "auth_no";
	public static final String REFER_NO = "refer_no";
	public static final String TRANSACTION_TIME = "transaction_time";
	public static final String AMOUNT = "amount";
	public static final String MERCHANT_ID = "merchant_id";
	public static final String TERMINAL_ID = "terminal_id";
	public static final String ACQUIRER = "acquirer";
	public static final String ISSUER = "issuer";
	public static final String CARD_NO = "card_no";
	public static final String CB_TRADE_NO = "cbTradeNo";
	public static final String OUT_TRADE_NO = "outTradeNo";
	public static final String OPERATOR_NO = "operatorNo";
	public static final String SIGNATURE_URL = "signUrl";
	public static final String SIGNATURE_BITMAP = "signatureBitmap";
	public static final String BANK_CODE = "bank_code";
	public static final String MEMO = "memo";
	public static final String MERCHANT_NAME = "merchant_name";
	public static final String CHANNEL_MERCHANT_NO = "channelMchtNo";
	public static final String CHANNEL_MERCHANT_NAME = "channelMchtName";
	public static final String CHANNEL_TERMIANL_NO = "channelTermianlNo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_sign_order);
		// getInstance returns the library's process-wide loader, so the null check only avoids a
		// repeated lookup within this activity.
		if (mInstance == null) {
			mInstance = ImageLoader.getInstance();
		}
		// Runs on every onCreate with the default configuration, so the loader is ready before the
		// signature row requests its image.
		mInstance.init(ImageLoaderConfiguration.createDefault(this));
		// findViews must run first: initData reads every field it sets and adds rows to
		// mOrderInfoLl and mSignIv, which are only assigned here.
		findViews();
		initData();
	}

	private void findViews() {
		mOrderInfoLl = (LinearLayout) findViewById(R.id.ll_order_info);
		mSignIv = (ImageView) findViewById(R.id.iv_sign_url);
		mPaidStatusIv = (ImageView) findViewById(R.id.iv_paid_status);
		mPrintBtn = (Button) findViewById(R.id.btn_print_again);
		Intent intent = getIntent();
		mTradeNo = intent.getStringExtra(CB_TRADE_NO);
		mOutTradeNo = intent.getStringExtra(OUT_TRADE_NO);
		mMerchantId = intent.getStringExtra(MERCHANT_ID);
		mCardNo = intent.getStringExtra(CARD_NO);
		// These card fields use literal extra keys; only the card SN, application label and
		// application name are replaced with an empty string when Util.checkString rejects them,
		// while the rest may stay null.
		mCardSN = intent.getStringExtra("5F34");
		mCardSN = Util.checkString(mCardSN) ? mCardSN : "";
		mExp_date = intent.getStringExtra("expireDate");
		mCvm = intent.getStringExtra("9F34");
		mTsi = intent.getStringExtra("E800");
		mTvr = intent.getStringExtra("95");
		mAtc = intent.getStringExtra("9F36");
		mUnpr_num = intent.getStringExtra("9F37");
		mAip = intent.getStringExtra("82");
		mTerm_cap = intent.getStringExtra("9F33");
		mIad = intent.getStringExtra("9F10");
		mAppl_label = intent.getStringExtra("appl_label");
		mAppl_label = Util.checkString(mAppl_label) ? mAppl_label : "";
		mAppl_name = intent.getStringExtra("appl_name");
		mAppl_name = Util.checkString(mAppl_name) ? mAppl_name : "";
		mArqc = intent.getStringExtra("9F26");
		mAid = intent.getStringExtra("84");
		// A missing extra yields type 1, which initData shows as a sale.
		mTransType = intent.getIntExtra(TRANS_TYPE, 1);
		mBatchNo = intent.getStringExtra(BATCH_NO);
		mVoucherNo = intent.getStringExtra(VOUCHER_NO);
		mAuthNo = intent.getStringExtra(AUTH_NO);
		// Two normalisation steps: a missing extra becomes an empty string, and the literal text
		// null in any letter case also becomes empty, so the auth-number row never shows that
		// word.
		mAuthNo = intent.getStringExtra(AUTH_NO) == null ? ""
				: intent.getStringExtra(AUTH_NO);
		mAuthNo = ("null".equalsIgnoreCase(mAuthNo)) ? "" : mAuthNo;
		mReferNo = intent.getStringExtra(REFER_NO);
		mTransactionTime = intent.getStringExtra(TRANSACTION_TIME);
		// Defaults to 0 when absent, which initData then formats as an amount of zero.
		mAmount = intent.getLongExtra(AMOUNT, 0L);
		mLatitude = intent.getStringExtra(LATITUDE);
		mLongitude = intent.getStringExtra(LONGITUDE);
		mFromSource = intent.getIntExtra(FROM_SOURCE, FROM_SOURCE_TRANS_DETAIL);
		mAcquirer = intent.getStringExtra(ACQUIRER);
		mSignBitmap1 = intent.getParcelableExtra(SIGNATURE_BITMAP);
		mSignatureUrl = intent.getStringExtra(SIGNATURE_URL);
		// getIntent() returns the same Intent as the local variable above, so these reads behave
		// identically.
		mIssuer = getIntent().getStringExtra(ISSUER);
		mOperatorNO = getIntent().getStringExtra(OPERATOR_NO);
		mBankCode = getIntent().getStringExtra(BANK_CODE);
		mMemo = getIntent().getStringExtra(MEMO);
		mMerchantName = getIntent().getStringExtra(MERCHANT_NAME);
		mChannelMchtNo = getIntent().getStringExtra(CHANNEL_MERCHANT_NO);
		mChannelMchtName = getIntent().getStringExtra(CHANNEL_MERCHANT_NAME);
		mChannelTermianlNo = getIntent().getStringExtra(CHANNEL_TERMIANL_NO);
	}

	private void initData() {
		// Rows appear top to bottom in the exact order of these addView calls, so reordering the
		// calls reorders the printed receipt.
		mOrderInfoLl.addView(newRecordItemView(R.string.recipt_merchant_name,
				mMerchantName));
		mOrderInfoLl.addView(newRecordItemView(R.string.receipt_merchant_id,
				mChannelMchtNo));
		// The terminal number passes through getShortSNFromUDID, which trims 20-character values
		// before display.
		mOrderInfoLl.addView(newRecordItemView(
				R.string.receipt_merchant_terminal_id,
				getShortSNFromUDID(mChannelTermianlNo)));
		mOrderInfoLl.addView(newRecordItemView(R.string.receipt_operator_no,
				mOperatorNO));
		mOrderInfoLl.addView(newRecordItemView(R.string.receipt_orderno,
				mTradeNo));

		// Issuer and acquirer rows are optional; when the check fails only a debug message is
		// logged and no row is added.
		if (StringUtil.checkString(mIssuer)) {
			mOrderInfoLl.addView(newRecordItemView(R.string.iss_text, mIssuer));
		} else {
			Logger.d("没有发卡行");
		}
		if (StringUtil.checkString(mAcquirer)) {
			mOrderInfoLl.addView(newRecordItemView(R.string.acqurer_text,
					mAcquirer));
		} else {
			Logger.d("没有收单");
		}

		mOrderInfoLl.addView(newRecordItemView(R.string.sing_receipt_card_no,
				mCardNo));
		// A passing CVM value marks a card read that carries chip data; only then are the card SN
		// and expiry rows added, and the same test gates the diagnostic lines further down.
		if (Util.checkString(mCvm)) {
			mOrderInfoLl.addView(newRecordItemView(
					R.string.sing_receipt_card_sn, mCardSN));
			mOrderInfoLl.addView(newRecordItemView(R.string.exp_date,
					mExp_date));
		}
		mTransTypeName = "";
		// types 3 and 4 are voids, everything else is shown as a sale
		if (mTransType == 3 || mTransType == 4) {
			mTransTypeName = getString(R.string.void_text);
		} else {
			mTransTypeName = getString(R.string.sale_text);
		}
		mOrderInfoLl.addView(newRecordItemView(R.string.trans_type_text,
				mTransTypeName));
		mOrderInfoLl.addView(newRecordItemView(R.string.trans_batch_no_text,
				mBatchNo));
		// The voucher row is skipped when its value fails the check, whereas the auth and
		// reference rows below are always added, even with empty or null values.
		if (StringUtil.checkString(mVoucherNo)) {
			mOrderInfoLl.addView(newRecordItemView(R.string.voucher_no_text,
					mVoucherNo));
		}
		mOrderInfoLl.addView(newRecordItemView(R.string.auth_no_text, mAuthNo));
		mOrderInfoLl
				.addView(newRecordItemView(R.string.refer_no_text, mReferNo));
		mOrderInfoLl.addView(newRecordItemView(
				R.string.receipt_transaction_time, mTransactionTime));
		// The long amount is turned into a decimal string before StringUtil.toYuanByFen formats
		// it; for example an amount of 1234 is passed as "1234", and for types 3 or 4 the prefix
		// becomes "RMB -" instead of "RMB ".
		String amountText = "RMB " + StringUtil.toYuanByFen("" + mAmount);
		if (mTransType == 3 || mTransType == 4) {
			mPaidStatusIv.setImageResource(R.drawable.ic_2);
			amountText = "RMB -" + StringUtil.toYuanByFen("" + mAmount);
		} else {
			mPaidStatusIv.setImageResource(R.drawable.ic_1);
		}
		// Mode 1 makes newSignOrderBottom show the text in large dark type instead of loading an
		// image.
		mOrderInfoLl.addView(newSignOrderBottom(
				R.string.receipt_transaction_amount, amountText, 1));
		View line = new View(this);
		// The separator fills the parent width (-1 is MATCH_PARENT) and is 0.5dp tall, with a 15dp
		// left margin and 10dp above and below.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, -2);
		lineParams.height = DensityUtil.dip2px(this, 0.5f);
		// Applies software layer rendering to the separator view on API levels where setLayerType
		// exists.
		setLayerType(line);
		lineParams.setMargins(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10));
		line.setLayoutParams(lineParams);
		line.setBackgroundColor(getResources().getColor(R.color.core_bg_time_line_gray));
		mOrderInfoLl.addView(line);

		// Adds a remark label whose value is always empty.
		mOrderInfoLl.addView(newRecordItemView(R.string.receipt_remark, ""));

		// Each line concatenates raw field values, so a null field appears as the text null inside
		// the line.
		if (Util.checkString(mCvm)) {
			mOrderInfoLl.addView(newSingleItemView("CVM:" + mCvm + "  Unpr Num:" + mUnpr_num + "   TVR:" + mTvr + "   TSI:" + mTsi));
			mOrderInfoLl.addView(newSingleItemView("AIP:" + mAip + " TermCap:" + mTerm_cap + "   ATC:" + mAtc));
			mOrderInfoLl.addView(newSingleItemView("IAD:" + mIad));
			mOrderInfoLl.addView(newSingleItemView("Appl Label:" + mAppl_label + "   Appl Name:" + mAppl_name));
			mOrderInfoLl.addView(newSingleItemView("ARQC:" + mArqc + "   AID:" + mAid));
		}

		// Mode 2 leaves the row's text empty and starts an asynchronous load of mSignatureUrl into
		// the signature ImageView defined in the layout.
		mOrderInfoLl.addView(newSignOrderBottom(
				R.string.receipt_cardholder_signature, mSignatureUrl, 2));

	}

	/**
	 * Only a non-null value of exactly 20 characters is shortened, keeping its last 12; for
	 * example "ABCDEFGH123456789012" becomes "123456789012", while null or any other length is
	 * returned unchanged.
	 */
	public String getShortSNFromUDID(String udid) {
		if (udid != null && udid.length() == 20) {
			udid = udid.substring(8);
		}
		return udid;
	}

	/**
	 * Builds a white horizontal row with a 13sp label from a string resource on the left and a
	 * right-aligned value; both TextViews have weight 1 over base widths of 137dp and 159dp, so
	 * the spare width is shared equally.
	 */
	private View newRecordItemView(int left, String rightString) {
		LinearLayout ll = new LinearLayout(this);
		ll.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5));
		ll.setBackgroundColor(getResources().getColor(R.color.white));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-1, -2);
		ll.setLayoutParams(layoutParams);
		ll.setOrientation(LinearLayout.HORIZONTAL);

		TextView left_tv = new TextView(this);
		LinearLayout.LayoutParams left_tvPams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 137),
				-1);
		left_tvPams.weight = 1;
		left_tv.setLayoutParams(left_tvPams);
		left_tv.setTextSize(13);
		left_tv.setTextColor(getResources()
				.getColor(R.color.core_text_main_light));
		left_tv.setText(left);
		ll.addView(left_tv);
		TextView right_tv = new TextView(this);
		LinearLayout.LayoutParams right_tvPams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 159),
				-1);
		right_tvPams.weight = 1;
		right_tv.setLayoutParams(right_tvPams);
		right_tv.setTextSize(13);
		right_tv.setText(rightString);
		right_tv.setTextColor(getResources()
				.getColor(R.color.core_text_main));
		right_tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		ll.addView(right_tv);
		return ll;
	}

	/**
	 * Builds a row holding one small 9sp text line and no right-hand value, used for the chip
	 * diagnostic lines.
	 */
	private View newSingleItemView(String left) {
		LinearLayout ll = new LinearLayout(this);
		ll.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 0));
		ll.setBackgroundColor(getResources().getColor(R.color.white));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
		ll.setLayoutParams(layoutParams);
		ll.setOrientation(LinearLayout.HORIZONTAL);

		TextView left_tv = new TextView(this);
		LinearLayout.LayoutParams left_tvPams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 137),
				-1);
		left_tvPams.weight = 1;
		left_tv.setLayoutParams(left_tvPams);
		left_tv.setTextSize(9);
		left_tv.setTextColor(getResources()
				.getColor(R.color.signorder_left_color));
		left_tv.setText(left);
		ll.addView(left_tv);
		return ll;
	}

	/**
	 * The num argument picks the row mode: 1 shows rightString as a large amount, and any other
	 * value treats rightString as a signature path or URL to load into mSignIv.
	 */
	private View newSignOrderBottom(int left, String rightString, final int num) {
		LinearLayout ll = new LinearLayout(this);
		ll.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5),
				DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-1, -2);
		ll.setLayoutParams(layoutParams);
		ll.setOrientation(LinearLayout.HORIZONTAL);

		TextView left_tv = new TextView(this);
		LinearLayout.LayoutParams left_tvPams = new LinearLayout.LayoutParams(
				137, -1);
		left_tvPams.weight = 1;
		left_tvPams.gravity = Gravity.CENTER;
		left_tv.setLayoutParams(left_tvPams);
		left_tv.setTextSize(13);
		left_tv.setText(left);
		left_tv.setTextColor(getResources()
				.getColor(R.color.gray_1));
		ll.addView(left_tv);

		TextView right_tv = new TextView(this);
		LinearLayout.LayoutParams right_tvPams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 159),
				-1);
		right_tvPams.weight = 1;
		right_tv.setLayoutParams(right_tvPams);
		right_tv.setTextSize(13);
		right_tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		right_tv.setTextColor(getResources()
				.getColor(R.color.gray_2));

		// In mode 1 the grey colour set just above is overridden with a darker colour and a 19sp
		// size.
		if (num == 1) {
			right_tv.setTextColor(getResources()
					.getColor(R.color.text_dark_common));
			right_tv.setTextSize(19);
			right_tv.setText(rightString);
		} else {
			// If the check rejects the value, no image load is started and the signature ImageView
			// keeps whatever the layout gave it.
			if (StringUtil.checkString(rightString)) {
				String url;
				boolean isUrl = Pattern.matches("^(http://|https://){1}.*", rightString);
				if (isUrl) {
					url = rightString;
				} else {
					// relative paths are resolved against the image host of the current environment
					if (HttpClient.API_URL.contains("172.30")) {
						// Each branch only prefixes the relative path with a base URL, so a value
						// of "sign/a.png" becomes that base followed by "sign/a.png".
						url = "http://172.30.0.182:7500/v1/tfs/" + rightString;
					} else if (HttpClient.API_URL.contains("api.payvendor")) {
						url = "http://img.payvendor.example/img/" + rightString;
					} else {
						url = "http://cbx01.sz.payvendor.example/img/" + rightString;
					}
				}

				// Loading is asynchronous, so the row is returned before the image arrives; the
				// listener's started, failed and cancelled callbacks do nothing, so a failed load
				// leaves the ImageView unchanged.
				mInstance.displayImage(url, mSignIv, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {

					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap bitmap) {
						// Sets the decoded bitmap on the same ImageView that was passed to
						// displayImage.
						mSignIv.setImageBitmap(bitmap);
					}

					@Override
					public void onLoadingCancelled(String s, View view) {

					}
				});

			}
		}
		// The right TextView is added in both modes; in the signature mode it stays empty, and the
		// image appears in the separate ImageView instead.
		ll.addView(right_tv);
		return ll;
	}

	/**
	 * Copies the bitmap onto a same-sized ARGB_8888 canvas first filled with white, so transparent
	 * pixels come out white in the copy; a null input returns null.
	 */
	private Bitmap compressPic(Bitmap bitmapOrg) {
		// 创建一个bitmap的拷贝
		Bitmap bitmap = null;
		if (bitmapOrg == null) {
			bitmap = null;
		} else {
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			Rect rect = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmapOrg, rect, rect, null);
		}
		return bitmap;

	}

	private void setLayerType(View view) {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.HONEYCOMB) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * Keeps the red, green and blue channels and scales only the alpha; for example an alpha of
	 * 128 with a fraction of 0.5 gives 64, and the cast truncates any fractional part.
	 */
	public int changeAlpha(int color, float fraction) {
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		int alpha = (int) (Color.alpha(color) * fraction);
		return Color.argb(alpha, red, green, blue);
	}
}
