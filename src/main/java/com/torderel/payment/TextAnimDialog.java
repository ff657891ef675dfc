/*
 * A dialog with a message line and a countdown line. Its content view is inflated in the
 * constructor, so setMessage and setTime work before show; onCreate attaches that same view on
 * first show.
 */
package com.torderel.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class TextAnimDialog extends Dialog{

	private Context mContext;
	private View mToastView;

	@SuppressLint("InflateParams")
	public TextAnimDialog(Context context) {
		super(context, R.style.custom_dialog_whitebg);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mToastView = inflater.inflate(R.layout.dialog_auth_anim_layout, null);
	}
	
	public void setMessage(int resId) {
		((TextView) mToastView.findViewById(R.id.tv_authAnimDialog_message)).setText(resId);
		((TextView) mToastView.findViewById(R.id.tv_authAnimDialog_message)).setVisibility(View.VISIBLE);
	}

	/**
	 * Looks the view up on every call; a text set before show stays, because the same inflated
	 * view later becomes the content.
	 */
	public void setTime(String str) {
		((TextView) mToastView.findViewById(R.id.tv_time)).setText(str);
		((TextView) mToastView.findViewById(R.id.tv_time)).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mToastView);
	}
}
