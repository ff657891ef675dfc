/*
 * Shows BankCards in a RecyclerView, one BankCardViewHolder per row, and relays a row tap to the
 * OnCardItemListener given at construction.
 */
package com.torderel.saturn.bank;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BankCard> cards;
    private OnCardItemListener listener;

    public interface OnCardItemListener {
        void onItemSelected(BankCard card);
    }

    /**
     * The list is kept by reference, and getItemCount and binding read it directly.
     */
    public CardListAdapter(List<BankCard> cards, OnCardItemListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View cvItem = inflater.inflate(R.layout.item_bank_card, parent, false);
        return new BankCardViewHolder(cvItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates BankCardViewHolder.
        BankCardViewHolder holder = ((BankCardViewHolder) viewHolder);
        BankCard bankCard = cards.get(position);

        holder.bind(bankCard);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position. It forwards the card the holder last bound.
        holder.setListener(new BankCardViewHolder.OnCardClickListener() {
            @Override
            public void onCardClicked(BankCard card) {
                listener.onItemSelected(card);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
