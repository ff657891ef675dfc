/*
 * Shows one BankCard in a RecyclerView row and reports taps on the whole row. bind stores the card
 * and fills the views from it. onClick first hands the event to VdsAgent. It then passes the bound
 * card on only when a listener is set and bind has already run.
 */
package com.torderel.saturn.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;

public class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BankCard card;

    private View itemView;
    private SimpleDraweeView iconView;
    private TextView bankNameView;
    private TextView cardTypeView;
    private TextView cardNoView;
    private ImageView modifyIcon;
    public OnCardClickListener listener;

    public BankCardViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;

        // The row itself is the click target, so a tap anywhere on it reaches onClick.
        this.itemView.setOnClickListener(this);

        iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_card_bank_icon);
        bankNameView = (TextView) itemView.findViewById(R.id.tv_card_bank);
        cardTypeView = (TextView) itemView.findViewById(R.id.tv_card_type);
        cardNoView = (TextView) itemView.findViewById(R.id.tv_card_no);
        modifyIcon = (ImageView) itemView.findViewById(R.id.iv_card_modify);
    }

    public void bind(BankCard bankCard) {
        this.card = bankCard;
        itemView.setBackgroundResource(card.getBgResId());
        iconView.setImageURI(card.getIconUri());
        bankNameView.setText(card.getBankName());
        cardNoView.setText(card.getCardNo());
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so rows with and
        // without the icon line up the same.
        modifyIcon.setVisibility(card.isEditable() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.listener != null) {
            // card stays null until bind runs, so a tap on an unbound holder is ignored.
            if (card != null) {
                this.listener.onCardClicked(card);
            }
        }
    }

    public interface OnCardClickListener {
        void onCardClicked(BankCard card);
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }
}
