/*
 * Takes level cards through their life on the member-card screens, in a single test whose steps
 * build on each other. The silver card is put on sale, taken off sale and deleted, leaving one
 * card that is then edited and granted. viewCard opens a row's detail screen. tapColour sends a
 * tap to one square of the colour picker.
 */
package com.torderel.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.torderel.membercard.databinding.ActivityGrantLevelMemberCardBinding;
import com.torderel.membercard.databinding.ItemLevelMemberCardListBinding;
import com.torderel.membercard.databinding.LevelCardCheckBinding;
import com.torderel.membercard.databinding.LevelMemberCardEditBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** View a card, put it on and take it off sale, delete it, edit a card, grant one by QR code. */
@RunWith(RobolectricTestRunner.class)
public class LevelCardManageTest extends MemberCardScreens {

    private LevelMemberCardCheckActivity viewCard(int row) throws Exception {
        // The list is waited for with the adapter's current count, so the helper works both before
        // and after the deletion.
        ItemLevelMemberCardListBinding item = binding(cardList(cardsScreen.get().<RecyclerView>findViewById(R.id.rl_card_list)
                .getAdapter().getItemCount()).getChildAt(row));
        item.clickableText.performClick();
        return next(cardsScreen.get(), LevelMemberCardCheckActivity.class, false);
    }

    /**
     * A finger tapping the picker's colour square at this index. Laid out 1000 wide, the squares
     * are 83 across, five to a row from x 114 every 172, rows from y 83 every 166.
     */
    private static void tapColour(View picker, int index) {
        // Measured and laid out at a fixed 1000 wide so the square positions below hold.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1000, picker.getMeasuredHeight());
        // The column step is 89 of gap plus 83 of square, and 40 aims near the square's middle:
        // index 1 gives x 114 + 172 + 40 = 326 and y 83 + 40 = 123.
        float x = 114 + (89 + 83) * (index % 5) + 40;
        float y = 83 + (83 + 83) * (index / 5) + 40;
        // A down and then an up at the same point make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            picker.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void managesTheLevelCards() throws Exception {
        openMemberCards();
        cardList(2);

        // view the silver card, which is off sale, and put it on sale
        LevelMemberCardCheckActivity offSale = viewCard(1);
        LevelCardCheckBinding detail = binding(offSale.findViewById(R.id.iv_edit));
        waitFor("the silver card's detail", () -> "获得此等级的条件：累计积分1000或累计消费5000元".equals(text(detail.nameText)));
        assertEquals("2026-01-01至2027-12-31", text(detail.summaryText));
        assertEquals("上架", text(detail.saleOutButton));
        // Putting the card on sale needs no prompt and closes the detail screen.
        detail.saleOutButton.performClick();
        waitFor("the detail screen closed", offSale::isFinishing);
        ItemLevelMemberCardListBinding silver = binding(refreshedCardList(2).getChildAt(1));
        // Once on sale, the row offers 发卡.
        assertEquals("发卡", text(silver.titleText));

        // take it off sale again, then delete it (no member holds it)
        LevelMemberCardCheckActivity check = viewCard(1);
        LevelCardCheckBinding onSale = binding(check.findViewById(R.id.iv_edit));
        waitFor("the card on sale", () -> "下架".equals(text(onSale.saleOutButton)));
        // Taking the card off sale asks for confirmation and keeps the screen open.
        onSale.saleOutButton.performClick();
        confirmPrompt();
        waitFor("the card off sale", () -> "上架".equals(text(onSale.saleOutButton)));
        assertTrue(toasts().contains("下架成功"));
        // Delete is offered on the off-sale card.
        assertEquals(View.VISIBLE, onSale.deleteButton.getVisibility());
        onSale.deleteButton.performClick();
        confirmPrompt();
        waitFor("the deleted card's screen closed", check::isFinishing);
        assertTrue(toasts().contains("删除成功"));
        // One card is left.
        refreshedCardList(1);

        // edit the remaining card from its detail screen
        LevelMemberCardCheckActivity basic = viewCard(0);
        LevelCardCheckBinding basicDetail = binding(basic.findViewById(R.id.iv_edit));
        waitFor("the basic card's detail", () -> text(basicDetail.nameText) != null);
        basicDetail.editImage.performClick();
        LevelMemberCardEditActivity edit = next(basic, LevelMemberCardEditActivity.class, true);
        LevelMemberCardEditBinding form = binding(edit.findViewById(R.id.card_name));
        // the form is ready once the level bounds (preupdate) have come too: they attach the field checks
        waitFor("the edit form filled", () -> "普通会员".equals(text(form.levelNameEdit))
                && form.levelNameEdit.getOnFocusChangeListener() != null);
        // pick another colour, then cancel: the card keeps its own
        // (the colours come by a request of their own; till then a tap on the cover only toasts)
        waitFor("the colour dialog", () -> {
            form.coverItem.performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.color_picker) != null;
        });
        Dialog colours = ShadowDialog.getLatestDialog();
        tapColour(colours.findViewById(R.id.color_picker), 1); // #2c9f67
        colours.findViewById(R.id.tv_cancel).performClick();
        form.levelNameEdit.setText("铜卡会员");
        form.saveButton.performClick();
        waitFor("the edit screen closed", edit::isFinishing);
        assertTrue(toasts().contains("保存成功"));
        ItemLevelMemberCardListBinding basicRow = binding(refreshedCardList(1).getChildAt(0));
        assertEquals("铜卡会员 (等级1)", text(basicRow.moreText));
        // The row's tint is still the card's own colour, #63b359, after the cancelled pick.
        assertEquals(Color.parseColor("#63b359"), ViewCompat.getBackgroundTintList(basicRow.cardLayout).getDefaultColor());

        // grant it: the card on sale opens its QR code
        basicRow.cardLayout.performClick();
        // A tap on the on-sale row's card opens the grant screen, unlike the clickableText that
        // viewCard uses for the detail screen.
        GrantLevelMemberCardActivity grant = next(cardsScreen.get(), GrantLevelMemberCardActivity.class, true);
        ActivityGrantLevelMemberCardBinding card = binding(grant.findViewById(R.id.receive_member_prompt));
        waitFor("the card's QR screen", () -> "铜卡会员".equals(text(card.levelNameView)));
        assertTrue(card.qrCodeImage.hasController());
    }
}
