/*
 * Drives the level-card create form from the card list: filling it, the checks against the level
 * below, the usage notice screen and a taken name. openCreateForm must run first. It sets create
 * and form, and waits for the new card's level before any field is touched. Each test ends by
 * refreshing the list, which shows whether a third card was added.
 */
package com.torderel.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.torderel.membercard.databinding.CreateLevelMemberCardBinding;
import com.torderel.membercard.databinding.FragmentLevelMemberCardBinding;
import com.torderel.membercard.databinding.ItemLevelMemberCardListBinding;
import com.torderel.membercard.databinding.UserNoticeEditBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Create a level card, with its usage notice; the form's checks and a taken name. */
@RunWith(RobolectricTestRunner.class)
public class LevelCardCreateTest extends MemberCardScreens {

    private LevelMemberCardCreateActivity create;
    private CreateLevelMemberCardBinding form;

    private void openCreateForm() throws Exception {
        MemberCardActivity screen = openMemberCards();
        // Two cards are listed beforehand, and the page's submit button opens the create screen.
        FragmentLevelMemberCardBinding page = binding(cardList(2));
        page.submitButton.performClick();
        create = next(screen, LevelMemberCardCreateActivity.class, true);
        form = binding(create.findViewById(R.id.card_name));
        // preupdate: the new card is level 3, above the silver card (9.0 折, 1000 points, 5000 元)
        waitFor("the new card's level", () -> "等级3".equals(text(form.summaryText)));
    }

    @Test
    public void createsACardWithItsUsageNotice() throws Exception {
        openCreateForm();
        form.cardNameEdit.setText("金卡会员");
        form.integralItem.getEditText().setText("5000");
        form.accumulatedAmountItem.getEditText().setText("20000");
        create.applyDiscount(form.discountItem, "8.5"); // what the discount picker hands back
        idle();
        // The button turns clickable once the name, points, amount and discount are filled.
        assertTrue(form.createButton.isClickable());

        form.noticeItem.performClick();
        UserNoticeEditActivity notice = next(create, UserNoticeEditActivity.class, true);
        UserNoticeEditBinding noticeForm = binding(notice.findViewById(R.id.et_remark_content));
        noticeForm.noticeEdit.setText("金卡会员每周二享双倍积分");
        noticeForm.saveButton.performClick();
        waitFor("the notice screen closed", notice::isFinishing);
        // Robolectric does not deliver the finished screen's result, so the notice's result code
        // and intent are handed to the create screen by hand.
        shadowOf(create).receiveResult(notice.getIntent(), shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("金卡会员每周二享双倍积分", text(form.noticeItem.mainTextView));

        form.createButton.performClick();
        waitFor("the create screen closed", create::isFinishing);
        assertTrue(toasts().contains("创建成功"));

        // The new card is the third row, at level 3, after the two listed before.
        RecyclerView list = refreshedCardList(3);
        ItemLevelMemberCardListBinding gold = binding(list.getChildAt(2));
        assertEquals("金卡会员 (等级3)", text(gold.moreText));
        assertEquals("8.5 折", text(gold.descText));
        assertEquals("上架", text(gold.titleText)); // a new card starts off sale
    }

    @Test
    public void theLowerLevelsOwnDiscountIsAccepted() throws Exception {
        openCreateForm();
        form.cardNameEdit.setText("金卡会员");
        form.integralItem.getEditText().setText("5000");
        create.applyDiscount(form.discountItem, "9.0"); // "不高于9.0折": the picker takes 9.0 itself
        idle();
        // No accumulated amount is entered here, and the form still allows creating.
        assertTrue(form.createButton.isClickable());

        form.createButton.performClick();
        waitFor("the create screen closed", create::isFinishing);
        assertTrue(toasts().contains("创建成功"));
        ItemLevelMemberCardListBinding gold = binding(refreshedCardList(3).getChildAt(2));
        assertEquals("9.0 折", text(gold.descText));
    }

    @Test
    public void formRefusesValuesTheLowerLevelAlreadyTakes() throws Exception {
        openCreateForm();
        form.cardNameEdit.setText("金卡会员");
        // 9.5 is above level 2's 9.0, so the form toasts and disables the button.
        create.applyDiscount(form.discountItem, "9.5");
        idle();
        assertTrue(toasts().contains("折扣不能高于等级2的9.0折，请设置不高于9.0折"));
        assertFalse(form.createButton.isClickable());

        create.applyDiscount(form.discountItem, "8.5");
        form.accumulatedAmountItem.getEditText().setText("3000");
        idle();
        assertTrue(form.createButton.isClickable());
        // 3000 passes the field checks and leaves the button clickable, but creating refuses it
        // because level 2 asks for 5000 元; the screen stays open.
        form.createButton.performClick();
        assertTrue(toasts().contains("累计消费金额须大于5000元"));
        assertFalse(create.isFinishing());

        // A name made only of a space counts as empty.
        form.cardNameEdit.setText(" ");
        idle();
        assertTrue(toasts().contains("等级卡名称不能为空"));
        assertFalse(form.createButton.isClickable());
        // Still two cards, so nothing was created.
        refreshedCardList(2);
    }

    @Test
    public void takenNameIsReportedAndNotCreated() throws Exception {
        openCreateForm();
        form.cardNameEdit.requestFocus();
        form.cardNameEdit.setText("银卡会员");
        form.integralItem.getEditText().requestFocus(); // leaving the name checks it a second later
        // Advances the main looper by a second so the delayed name check runs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor("the taken-name error", () -> toasts().contains("等级卡名称已存在(BCONSUMER-LC001)"));

        form.integralItem.getEditText().setText("5000");
        create.applyDiscount(form.discountItem, "8.5");
        // Counted before the click, so the wait is for the toast this create attempt brings.
        int shown = toasts().size();
        form.createButton.performClick();
        waitFor("a new toast", () -> toasts().size() > shown);
        assertEquals("等级卡名称已存在(BCONSUMER-LC001)", toasts().get(toasts().size() - 1));
        assertFalse(create.isFinishing());
        refreshedCardList(2);
    }
}
