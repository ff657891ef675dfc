/*
 * Shows voice payment messages in a RecyclerView, newest first. The list starts with the message
 * passed in the launching intent under CLICKED_MODEL. The adapter subscribes to the VoiceMessage
 * stream from TypeConverterRegistry and inserts each arriving message at the top on the main
 * thread. The subscription is held in the activity's mDisposable and disposed in onDestroy, so
 * onCreate must build the adapter before the activity is destroyed.
 */
package com.torderel.saturn.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.TypeConverterRegistry;
import com.torderel.saturn.io.model.VoiceMessage;

import java.util.LinkedList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VoiceMessageActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be a Serializable VoiceMessage; onCreate reads it back
     * with getSerializableExtra.
     */
    public static final String CLICKED_MODEL = "clicked_model";

    RecyclerView mListview;

    MessageAdapter mAdapter;

    Disposable mDisposable;

    /**
     * Looks up each row's views once when the holder is created, so binding a recycled row only
     * sets their contents.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        TextView mTvReceiveStatus;
        TextView mTvAmount;
        TextView mTvTime;
        TextView mTvConfirmCode;
        // PayType
        ImageView mIvTradeType;

        public MessageHolder(View itemView) {
            super(itemView);
            mTvReceiveStatus = (TextView) itemView.findViewById(R.id.tv_receive_status);
            mTvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvConfirmCode = (TextView) itemView.findViewById(R.id.tv_confirm_code);
            mIvTradeType = (ImageView) itemView.findViewById(R.id.iv_trade_type);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        /**
         * A LinkedList makes insertion at the head cheap, but get(position) in onBindViewHolder
         * walks the list, so its cost grows with the position.
         */
        LinkedList<VoiceMessage> mModels;

        MessageAdapter(VoiceMessage message) {
            super();
            mModels = new LinkedList<>();
            // The clicked message is the first row until newer messages push it down.
            mModels.add(message);

            // The subscription is kept on the activity rather than the adapter so that onDestroy
            // can dispose of it.
            mDisposable = TypeConverterRegistry.get(VoiceMessage.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<VoiceMessage>() {
                        @Override
                        public void accept(VoiceMessage voiceMessage) throws Exception {
                            // Index 0 puts the newest message on top, and notifyDataSetChanged
                            // rebinds every row. Example: with [clicked] shown, messages A then B
                            // give [B, A, clicked].
                            mModels.add(0, voiceMessage);
                            notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Passing the parent with attachToRoot false applies the row's layout params without
            // adding the row, because RecyclerView attaches it itself.
            View itemView = inflater.inflate(R.layout.item_voice_message, parent, false);
            return new MessageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {

            VoiceMessage message = mModels.get(position);
            holder.mTvAmount.setText(getString(R.string.receipt_amount, message.getTradeMoney()));

            String payType;
            // Only ALIPAY and WEIPAY get their own label and icon; every other pay type takes the
            // default.
            switch (message.getPayType()) {
                case ALIPAY:
                    payType = getString(R.string.pay_type_alipay);
                    holder.mIvTradeType.setImageResource(R.drawable.ic_trans_alipay);
                    break;
                case WEIPAY:
                    payType = getString(R.string.pay_type_wch);
                    holder.mIvTradeType.setImageResource(R.drawable.icon_trans_wch);
                    break;
                default:
                    payType = getString(R.string.pay_type_hda);
                    holder.mIvTradeType.setImageResource(R.drawable.ic_trans_hda);
            }
            // The confirm_code format string receives the pay-type label chosen above followed by
            // the message's confirm code.
            holder.mTvConfirmCode.setText(getString(R.string.confirm_code, payType, message.getConfirmCode()));

            holder.mTvTime.setText(message.getTradeTime());
        }


        @Override
        public int getItemCount() {
            return mModels.size();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_message);
        mListview = (RecyclerView) findViewById(R.id.rv_voice_message);
        mListview.setLayoutManager(new LinearLayoutManager(this));
        // The extra is cast straight to VoiceMessage, so the launching intent must carry that type
        // under CLICKED_MODEL.
        VoiceMessage clickedMessage = (VoiceMessage) getIntent().getSerializableExtra(CLICKED_MODEL);
        mAdapter = new MessageAdapter(clickedMessage);
        mListview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        // Ends the registry subscription so no more messages reach the adapter after the activity
        // is gone.
        mDisposable.dispose();
        super.onDestroy();
    }
}
