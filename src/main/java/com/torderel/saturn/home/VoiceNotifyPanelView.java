/*
 * Shows a short-lived panel over an activity's content for one voice payment message and hides it
 * five seconds after it was last filled. The constructor subscribes to an Observable whose
 * subscribe callback only stores a Listener that captures the emitter. show() hands off to that
 * listener, which inflates or reuses the panel, binds the message and emits it. Each emission is
 * delayed five seconds, delivered on the main thread, and removes the panel only if it still shows
 * that same message. One panel and its ViewHolder are shared across calls and activities.
 */
package com.torderel.saturn.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.io.model.VoiceMessage;
import com.torderel.saturn.setting.VoiceMessageActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 语音单通知
 */
public class VoiceNotifyPanelView {

    /**
     * The single panel shared by all show calls; its tag holds the ViewHolder, which the timed
     * removal reads back.
     */
    private View mTipView;

    /**
     * Assigned during construction, because with no subscribeOn the subscribe callback runs at
     * once on the constructing thread; show() relies on this being non-null.
     */
    private Listener mListener;

    public VoiceNotifyPanelView() {
        Observable.create(new ObservableOnSubscribe<VoiceMessage>() {
            @Override
            public void subscribe(final ObservableEmitter<VoiceMessage> e) throws Exception {
                mListener = new Listener() {
                    @Override
                    public void show(final Activity act, final VoiceMessage model) {
                        // After disposal no timed removal could follow, so nothing is shown.
                        if (e.isDisposed()) {
                            return;
                        }
                        ViewGroup rootView = (ViewGroup) act.findViewById(android.R.id.content);

                        // A new panel is inflated on first use or when the panel is not a direct
                        // child of this activity's content root; otherwise the existing panel is
                        // rebound in place.
                        if (mTipView == null || -1 == rootView.indexOfChild(mTipView)) {
                            // A panel still attached elsewhere is replaced by the new one, as in the same activity.
                            if (mTipView != null && mTipView.getParent() != null) {
                                ((ViewGroup) mTipView.getParent()).removeView(mTipView);
                            }
                            // attachToRoot is false so layout params come from rootView while
                            // addView below appends it last, drawing it above earlier children.
                            mTipView = LayoutInflater.from(act).inflate(R.layout.view_voice_notify, rootView, false);
                            rootView.addView(mTipView);
                            ViewHolder holder = new ViewHolder(mTipView);
                            mTipView.setTag(holder);
                        }
                        final ViewHolder holder = (ViewHolder) mTipView.getTag();
                        // Rebinding also replaces the holder's message, which the timed removal
                        // compares against.
                        holder.initWithModel(model, act);
                        // The listener is replaced on each call so a click opens the message
                        // currently shown.
                        mTipView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = new Intent(act, VoiceMessageActivity.class);
                                intent.putExtra("clicked_model", model);
                                act.startActivity(intent);
                            }
                        });
                        // Starts the five-second timer for this message: with A shown at 0s and B
                        // at 3s, A's emission at 5s finds B bound and keeps the panel, and B's at
                        // 8s removes it.
                        e.onNext(model);
                    }
                };

            }
        }).delay(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoiceMessage>() {
            @Override
            public void accept(VoiceMessage model) throws Exception {
                // Runs on the main thread once the delay has passed, because it touches the view
                // tree.
                ViewHolder holder = (ViewHolder) mTipView.getTag();
                // Reference comparison: a newer message shown in the meantime keeps the panel up
                // for its own timer.
                if (holder.mVoiceMessageModel == model) {
                    ViewGroup vg = (ViewGroup) mTipView.getParent();
                    if (vg != null) {
                        vg.removeView(mTipView);
                    }
                }
            }
        });
    }

    /**
     * Touches views, so it must be called on the main thread.
     */
    public void show(Activity act, VoiceMessage model) {
        mListener.show(act, model);
    }

    /**
     * Looks up the panel's child views once per inflation and remembers the bound message for the
     * removal check.
     */
    static class ViewHolder {
        ImageView mIvTradeType;
        TextView mTvReceiveStatus;
        TextView mTvAmount;
        TextView mTvTime;
        TextView mTvConfirmCode;
        VoiceMessage mVoiceMessageModel;

        ViewHolder(View view) {
            mIvTradeType = (ImageView) view.findViewById(R.id.iv_trade_type);
            mTvReceiveStatus = (TextView) view.findViewById(R.id.tv_receive_status);
            mTvAmount = (TextView) view.findViewById(R.id.tv_amount);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvConfirmCode = (TextView) view.findViewById(R.id.tv_confirm_code);
        }

        public void initWithModel(VoiceMessage model, Activity act) {
            mVoiceMessageModel = model;
            mTvAmount.setText(act.getString(R.string.receipt_amount, model.getTradeMoney()));
            String tradeType;
            // Switching on an enum needs a non-null pay type; any type other than the two listed
            // gets the default icon and label.
            switch (model.getPayType()) {
                case ALIPAY:
                    mIvTradeType.setImageResource(R.drawable.ic_trans_alipay);
                    tradeType = act.getString(R.string.pay_type_alipay);
                    break;
                case WEIPAY:
                    mIvTradeType.setImageResource(R.drawable.icon_trans_wch);
                    tradeType = act.getString(R.string.pay_type_wch);
                    break;
                default:
                    mIvTradeType.setImageResource(R.drawable.ic_trans_hda);
                    tradeType = act.getString(R.string.pay_type_hda);
                    break;
            }
            // Uses the pay-type label chosen in the switch, so it must come after it.
            mTvConfirmCode.setText(act.getString(R.string.confirm_code, tradeType, model.getConfirmCode()));
            mTvTime.setText(model.getTradeTime());
        }

    }


    /**
     * Lets show() reach the emitter that only exists inside the subscribe callback.
     */
    private interface Listener {
        void show(Activity act, VoiceMessage model);
    }

}
