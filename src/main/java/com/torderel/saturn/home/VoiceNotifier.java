/*
 * Shows an in-app banner for a payment notification over an activity's content and removes it five
 * seconds later. The constructor subscribes at once, which runs onSubscribed and stores a
 * displayer holding the emitter, so showNotify works once construction ends. Each show binds the
 * message into one reused banner view and emits it; after the delay, hide runs on the main thread
 * and removes the banner only if it still shows that message.
 */
package com.torderel.saturn.home;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.torderel.saturn.R;
import com.torderel.saturn.hear.HearActivity;
import com.torderel.saturn.hear.HearMessage;

import java.util.concurrent.TimeUnit;

public class VoiceNotifier {
    /**
     * The one banner reused across messages; its tag holds the VoiceNotifyViewHolder.
     */
    private View view;

    private NotifyDisplay displayer;

    public VoiceNotifier() {
        // With no subscribeOn, the create callback runs inside subscribe() before the constructor
        // returns; delay moves each emission to a timer thread and observeOn brings it back to the
        // main thread for view removal.
        Observable.create(emitter -> onSubscribed(emitter))
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> hide((HearMessage) o));
    }

    void onSubscribed(ObservableEmitter emitter) throws Exception {
        displayer = (activity, message) -> {
            show(emitter, activity, message);
        };
    }

    void show(ObservableEmitter emitter, Activity activity, HearMessage message) {
        if (!emitter.isDisposed()) {

            ViewGroup contentView = activity.findViewById(android.R.id.content);

            // A banner is inflated when none exists or when the current one is not a child of this
            // activity's content, as when another activity is passed in; otherwise the same view
            // is rebound.
            if (view == null || -1 == contentView.indexOfChild(view)) {
                //增加到布局中
                view = LayoutInflater.from(activity).inflate(R.layout.view_voice_notify, contentView, false);
                contentView.addView(view);
                VoiceNotifyViewHolder viewHolder = new VoiceNotifyViewHolder(view);
                view.setTag(viewHolder);
            }

            VoiceNotifyViewHolder viewHolder = (VoiceNotifyViewHolder) view.getTag();
            viewHolder.bind(message, activity);

            // The click listener is replaced on each show, so a tap opens the message currently
            // displayed.
            view.setOnClickListener(v -> HearActivity.start(activity, message));

            //通知发送5秒钟的关闭
            emitter.onNext(message);
        }

    }

    /**
     * Messages are compared by reference: if a second message arrives 3 seconds after the first,
     * the first timer fires at 5 seconds, finds the second bound and leaves the banner, which goes
     * when the second timer fires at 8 seconds.
     */
    void hide(HearMessage message) throws Exception {
        //移除时，获取view的Holder验证绑定的message是否正确
        if (((VoiceNotifyViewHolder) view.getTag()).message == message) {
            //执行移除
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    public void showNotify(Activity activity, HearMessage message) {
        displayer.display(activity, message);
    }


    static class VoiceNotifyViewHolder {
        HearMessage message;
        ImageView typeIcon;
        TextView originalAmount;
        TextView amount;
        TextView time;
        TextView confirmCode;

        VoiceNotifyViewHolder(View view) {
            typeIcon = view.findViewById(R.id.iv_trade_type);
            originalAmount = view.findViewById(R.id.tv_origin_amount);
            amount = view.findViewById(R.id.tv_amount);
            time = view.findViewById(R.id.tv_time);
            confirmCode = view.findViewById(R.id.tv_confirm_code);
        }

        public void bind(HearMessage message, Activity context) {
            this.message = message;
            String payType;
            // Payment method "5" and "4" each pick their own icon and pay-type string, any other
            // value the hda ones; the pay type then appears in the confirm-code line.
            switch (message.messageContent.paymentMethod) {
                case "5":
                    typeIcon.setImageResource(R.drawable.icon_trans_wch);
                    payType = context.getString(R.string.pay_type_wch);
                    break;
                case "4":
                    typeIcon.setImageResource(R.drawable.ic_trans_alipay);
                    payType = context.getString(R.string.pay_type_alipay);
                    break;
                default:
                    typeIcon.setImageResource(R.drawable.ic_trans_hda);
                    payType = context.getString(R.string.pay_type_hda);
                    break;
            }
            amount.setText(context.getString(R.string.receipt_amount, message.messageContent.afterMchtDiscountAmount));
            confirmCode.setText(context.getString(R.string.confirm_code, payType, message.messageContent.confirmCode));
            time.setText(message.messageContent.payTime);
            // The original amount is drawn struck through and is cleared when totalAmount is
            // empty.
            if (!TextUtils.isEmpty(message.messageContent.totalAmount)) {
                originalAmount.setText(message.messageContent.totalAmount);
                originalAmount.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags with just strike-through and anti-alias.
                originalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                originalAmount.setText("");
            }
        }
    }

    interface NotifyDisplay {
        void display(Activity activity, HearMessage message);
    }
}
