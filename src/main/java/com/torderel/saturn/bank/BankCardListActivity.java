/*
 * Shows the user's bank cards and routes a tapped card to the next step according to its audit
 * state. onCreate registers this activity as the view model's search callback, and onStart asks
 * for the cards each time the screen becomes visible, so results arrive in showCards or
 * onRequestFailed. The launching Intent is kept and reused as the target Intent for the password
 * or result screen, so it carries along whatever extras it came with.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankCardListBinding;

import java.util.List;

public class BankCardListActivity extends BaseActivity implements CardListAdapter.OnCardItemListener, BankViewModel.SearchCallback {

    private ActivityBankCardListBinding binding;
    private BankViewModel presenter;
    private CardListAdapter adapter;
    private Intent intent;
    private BankCard selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_list);
        binding.setActivity(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        presenter.setSearchCallback(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadBankItems();
    }

    /**
     * 展示银行卡列表
     */
    @Override
    public void showCards(List<BankCard> cards) {
        // An empty list shows the placeholder but still goes on to set up or refresh the adapter.
        if (cards.isEmpty()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
        RecyclerView cardList = binding.cardList;
        // The adapter is built on the first list received. Later calls ignore the list passed in
        // and only call notifyDataSetChanged, so the adapter keeps showing the list object it was
        // first given.
        if (adapter == null) {
            adapter = new CardListAdapter(cards, this);
            cardList.setAdapter(adapter);
            cardList.setHasFixedSize(true);
            cardList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed(String code, String message) {
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemSelected(BankCard card) {
        selectedCard = card;
        // Taps on non-editable cards are ignored, and card type 0 only gets a tip dialog.
        // Otherwise, audit status 1 opens the password screen, 2 opens the result screen with a
        // fixed message, 3 opens it with the card's own audit description, and any other status
        // does nothing.
        if (selectedCard.isEditable()) {
            if (card.getCardType() == 0) {
                showAlertDialog("", getString(R.string.card_modify_type_tips),
                        null, getString(R.string.got), null);
            } else {
                switch (card.getAuditStatus()) {
                    case 1:
                        openPasswordActivity(card.getHolderName());
                        break;
                    case 2:
                        openModifyResult(card.getAuditStatus(), getString(R.string.card_modify_result_tips), card.getHolderName(), card.getAcctId());
                        break;
                    case 3:
                        openModifyResult(card.getAuditStatus(), card.getAuditDesc(), card.getHolderName(), card.getAcctId());
                        break;
                }
            }
        }
    }

    /**
     * Extras are added to the kept Intent, so the password screen also receives whatever this
     * activity was started with; the card type is sent as a String.
     */
    void openPasswordActivity(String holderName) {
        intent.setClass(this, BankPasswordActivity.class);
        intent.putExtra("EXTRA_CARD_HOLDER_NAME", holderName);
        intent.putExtra("EXTRA_CARD_CARD_TYPE", String.valueOf(selectedCard.getCardType()));
        startActivity(intent);
    }

    /**
     * The status is sent as an int under extra_bank_modify_state, which BankModifyResultActivity
     * reads with getIntExtra; there, status 3 routes back to the password screen.
     */
    void openModifyResult(int auditStatus, String auditDesc, String holderName, long acctId) {
        intent.setClass(this, BankModifyResultActivity.class);
        intent.putExtra("acctId", String.valueOf(acctId));
        intent.putExtra("EXTRA_CARD_HOLDER_NAME", holderName);
        intent.putExtra("EXTRA_CARD_CARD_TYPE", String.valueOf(selectedCard.getCardType()));
        intent.putExtra("extra_bank_modify_state", auditStatus);
        intent.putExtra("extra_bank_modify_string", auditDesc);
        startActivity(intent);
    }
}
