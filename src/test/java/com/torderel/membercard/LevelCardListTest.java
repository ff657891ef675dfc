/*
 * Opens the member-card settings and checks the two tabs and the two level cards the signed-in
 * brand admin sees, including the admin's add button.
 */
package com.torderel.membercard;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torderel.membercard.databinding.FragmentLevelMemberCardBinding;
import com.torderel.membercard.databinding.ItemLevelMemberCardListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** torderel://memberCard opens the card settings; the level-card tab lists the brand's cards. */
@RunWith(RobolectricTestRunner.class)
public class LevelCardListTest extends MemberCardScreens {

    @Test
    public void memberCardRouteListsTheLevelCards() throws Exception {
        MemberCardActivity screen = openMemberCards();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("等级会员卡", tabs.getTabAt(0).getText().toString());
        assertEquals("计次卡", tabs.getTabAt(1).getText().toString());

        // Each row shows the name with its level, the discount, the validity (days after claiming,
        // or a date range) and, in titleText, the sale action: 发卡 for the on-sale card, 上架 for the
        // off-sale one.
        RecyclerView list = cardList(2);
        ItemLevelMemberCardListBinding first = binding(list.getChildAt(0));
        ItemLevelMemberCardListBinding second = binding(list.getChildAt(1));
        assertEquals("普通会员 (等级1)", text(first.moreText));
        assertEquals("9.5 折", text(first.descText));
        assertEquals("领取后365天内有效", text(first.nameText));
        assertEquals("河畔品牌", text(first.brandText)); // the signed-in brand admin's brand
        assertEquals("发卡", text(first.titleText));
        assertEquals("银卡会员 (等级2)", text(second.moreText));
        assertEquals("2026-01-01至2027-12-31", text(second.nameText));
        assertEquals("上架", text(second.titleText));
        // the brand admin may add cards
        FragmentLevelMemberCardBinding page = binding(list);
        assertEquals(View.VISIBLE, page.submitButton.getVisibility());
    }
}
