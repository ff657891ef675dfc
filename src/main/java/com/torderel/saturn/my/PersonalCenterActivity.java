/*
 * Personal-centre hub that shows the current user and the UserViewModel through data binding. It
 * offers entries for logout, signing info, settlement cards, the bound mobile and brand info. The
 * activity is registered with the shared UserViewModel in onCreate and removed in onDestroy. The
 * User is read once when the screen is created and is reused by getSettleCard.
 */
package com.torderel.saturn.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankCardListActivity;
import com.torderel.saturn.binding.PersonalCenterBinding;
import com.torderel.saturn.model.User;
import com.torderel.saturn.my.presenter.MyInfoPresenter;
import com.torderel.saturn.user.UserManager;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

public class PersonalCenterActivity extends BaseActivity {

    private PersonalCenterBinding binding;

    UserViewModel userStateManager;

    private MyInfoPresenter presenter;

    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_center);
        userStateManager = UserViewModel.getInstance();
        // Paired with removeComponent in onDestroy; without that removal, the shared view model
        // would keep this activity after it is destroyed.
        userStateManager.addComponent(this);
        binding.setUserPresenter(userStateManager);
        binding.setActivity(this);
        user = UserManager.getInstance().getUser();
        binding.setUser(user);
        presenter = MyInfoPresenter.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userStateManager.removeComponent(this);
    }

    /**
     * Logout happens only through the positive button; the negative button does nothing.
     */
    public void logout(View view) {
        showAlertDialog("", getString(R.string.exit_app_tip),
                getString(R.string.ok),
                getString(R.string.cancel),
                new DialogCallback() {

                    @Override
                    public void onPositiveClicked() {
                        userStateManager.logout();
                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                });
    }

    public void signInfo(View view) {
        // Default page used only when the "H5SignInfo" preference is absent. A stored value
        // replaces the whole URL, not just the path.
        String url = HttpClient.H5_URL + "/static.html#/signMessageList";
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(PrefsUtil.getPreferences(this).getString("H5SignInfo", url), this));
    }

    public void getSettleCard(View view) {
        Intent intent = new Intent(this, BankCardListActivity.class);
        // Uses the user read in onCreate and passes its login name as the "loginName" extra.
        intent.putExtra("loginName", user.getLoginName());
        startActivity(intent);
    }

    public void bindedMobile(View view){
        startActivity(new Intent(this, ModifyPhoneNoActivity.class));
    }

    public void brandInfo(View view){
        startActivity(new Intent(this, BrandInfoActivity.class));
    }
}
