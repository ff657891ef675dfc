/*
 * Screen that grants a level member card and shows the outcome. onCreate reads the card id from
 * the intent, registers with the shared LevelCardDataSource and asks it to grant that card.
 * showGrantResult binds the response into a LevelCardGrantViewModel. The registration is undone in
 * onDestroy.
 */
package com.torderel.membercard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.torderel.core.component.BaseActivity;
import com.torderel.membercard.component.GrantLevelCardView;
import com.torderel.membercard.databinding.ActivityGrantLevelMemberCardBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.LevelCardGrantResponse;
import com.torderel.membercard.viewmodel.LevelCardGrantViewModel;

public class GrantLevelMemberCardActivity extends BaseActivity implements GrantLevelCardView {

    private ActivityGrantLevelMemberCardBinding binding;
    private LevelCardDataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grant_level_member_card);
        // Without a levelCardId extra the id defaults to 0, and the grant is still requested with
        // it.
        long id = getIntent().getLongExtra("levelCardId", 0L);
        dataSource = LevelCardDataSource.getInstance();
        dataSource.onActivityCreate(this);
        dataSource.grantLevelCard(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataSource.onActivityDestroy(this);
    }

    public void showGrantResult(LevelCardGrantResponse response) {
        binding.setViewModel(new LevelCardGrantViewModel(this,response));
    }

}
