/*
 * Detail screen for one level member card, from which the user can edit it, delete it, take it off
 * sale or put it back on sale. The card id and validity fields arrive as intent extras, and the
 * user's role is fetched through ModuleRouter. The detail is reloaded from the shared
 * LevelCardDataSource on every onResume. showDetail, onDeletePreChecked and the two sale handlers
 * take results and update the observable status and color fields bound to the layout. Brand admins
 * see a one-time edit guide, remembered in preferences.
 */
package com.torderel.membercard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.core.widget.guideview.GuideView;
import com.torderel.core.widget.guideview.GuideViewBuilder;
import com.torderel.membercard.component.LevelCardDeletePreView;
import com.torderel.membercard.component.LevelCardDetailView;
import com.torderel.membercard.component.LevelCardGroundingView;
import com.torderel.membercard.component.LevelCardSoldOutView;
import com.torderel.membercard.databinding.LevelCardCheckBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;
import com.torderel.membercard.io.model.LevelCardDetailResponse;
import com.torderel.membercard.viewmodel.LevelCardDetailViewModel;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelMemberCardCheckActivity extends BaseActivity implements LevelCardDetailView, LevelCardDeletePreView, LevelCardSoldOutView, LevelCardGroundingView {

    private LevelCardCheckBinding binding;
    LevelCardDataSource dataSource;
    long levelCardId;

    private String dateInfoType ;
    private String beginTimestamp ;
    private String endTimestamp ;
    private long fixedBeginTerm ;
    private long fixedTerm ;
    /**
     * Null until showDetail runs; delete and saleOut return early while it is null.
     */
    private LevelCardDetailResponse cardDetail;
    private SharedPreferences prefs;
    /**
     * Loaded from preferences only for brand admins; once true, the edit guide is not shown again.
     */
    private boolean firstEditDone;

    /**
     * Set by showDetail and the sale handlers. "1" is the off-sale status that resolveColor fades;
     * onListingSuccess sets "2".
     */
    public final ObservableField<String> statusField = new ObservableField<>();
    public final ObservableField<String> colorField = new ObservableField<>();
    public final ObservableField<Boolean> brandAdminFlag = new ObservableField<>(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_level_card);
        binding.setActivity(this);

        Intent data = getIntent();
        levelCardId = data.getLongExtra("levelCardId", -1L);
        dateInfoType = data.getStringExtra("dateInfoType");
        beginTimestamp= data.getStringExtra("begin_timestamp");
        endTimestamp= data.getStringExtra("end_timestamp");
        fixedBeginTerm= data.getLongExtra("fixed_begin_term", -1L);
        fixedTerm= data.getLongExtra("fixed_term", -1L);

        // Only a "BrandAdmin" role turns on the flag and loads the first-edit preference. A
        // missing role key raises JSONException, which is logged and leaves the flag false; a
        // failed lookup is ignored.
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject resultData) {
                try {
                    if (TextUtils.equals("BrandAdmin", (String) resultData.get("role"))) {
                        brandAdminFlag.set(true);
                        prefs = PrefsUtil.getPreferences(getActivity());
                        firstEditDone = prefs.getBoolean("first_edit_level_card", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(WalletException e) {

            }
        });
        // The activity registers with the shared data source here and unregisters in onDestroy.
        dataSource = LevelCardDataSource.getInstance();
        dataSource.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail is fetched again when the user returns from another
        // screen, such as the edit screen.
        dataSource.fetchLevelCardDetailForCheck(levelCardId);
    }

    /**
     * A null or any other date type falls into the second branch. Example: with no fixed_term
     * extra, the term text is "-1".
     */
    public String getDateInfo() {
        if (TextUtils.equals("DATE_TYPE_FIX_TIME_RANGE", dateInfoType)) {
            //固定时间段
            return getString(R.string.data_info, beginTimestamp, endTimestamp);
        } else {
            return getString(R.string.data_info_2, fixedTerm + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataSource.onActivityDestroy(this);
    }

    public void back(View view) {
        finish();
    }

    public void edit(View view) {
        Intent intent = new Intent(view.getContext(), LevelMemberCardEditActivity.class);
        intent.putExtra("levelCardId", levelCardId);
        // Request code 3 pairs with the check in onActivityResult.
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 3 for this screen to close; any other result leaves it open, and
        // onResume refreshes the detail.
        if (requestCode == 3
                && resultCode == 3) {
            finish();
        }
    }

    public void delete(View v){
        // Ignored until a detail has loaded, because the delete dialogs read cardDetail.levelName.
        if (cardDetail == null) {
            return;
        }
        // Deletion starts with a pre-check rather than a delete; deleteLevelCard is called only
        // from the confirm dialogs in onDeletePreChecked.
        dataSource.levelCardDeletePre(levelCardId);
    }

    public void saleOut(View v){
        if (cardDetail == null) {
            return;
        }
        showAlertDialog("",getString(R.string.card_sold_out_tip,cardDetail.levelName),getString(R.string.ok),getString(R.string.cancel),
                new DialogCallback() {
                    @Override
                    public void onPositiveClicked() {
                        // The card is taken off sale only after the user confirms.
                        dataSource.soldOutLevelCard(levelCardId);
                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                });
    }

    public void grounding(View v){
        dataSource.groundingLevelCard(levelCardId);

    }

    public void showDetail(LevelCardDetailResponse detail){
        // Stored first so that delete, saleOut and the sale handlers can read it.
        cardDetail=detail;
        statusField.set(detail.status);
        colorField.set(resolveColor(detail.color,detail.status));
        binding.setViewModel(new LevelCardDetailViewModel(this,detail));
        //第一次编辑显示
        if (!firstEditDone && brandAdminFlag.get()) {
            showEditGuide();
            prefs.edit().putBoolean("first_edit_level_card", true).apply();
            firstEditDone = true;
        }

    }

    /**
     * Worked examples: an empty color gives "#E6FF8200". With status "1", "#FF8200" (7 chars)
     * becomes "#80FF8200" by inserting 80 after '#'. "#E6FF8200" (9 chars) has its first three
     * chars "#E6" replaced, which also gives "#80FF8200". Any other status, or a color not
     * starting with '#', is returned as is.
     */
    private String resolveColor(String color,String status){
        String resultColor ; // 默认背景颜色
        if (TextUtils.isEmpty(color)) {
            //默认
            resultColor = "#E6FF8200";
        } else {
            //获取颜色
            resultColor = color;
        }
        //如果状态已下架
        if (TextUtils.equals("1", status) && resultColor.charAt(0) == '#') {
            if (resultColor.length() == 7) {
                resultColor = resultColor.replace("#", "#80");
            } else if (resultColor.length() == 9) {
                resultColor = resultColor.replace(resultColor.substring(0, 3), "#80");
            }
        }
        return resultColor;
    }

    public void onDeletePreChecked(LevelCardDeletePreResponse levelCardDeletePreResponse) {
        // deleteStatus 2 and 1 both lead to a confirm dialog that calls deleteLevelCard. For 2 the
        // text names the card twice plus the response's levelName; for 1 it names only the card.
        // Any other value shows a ban message with a null cancel label and deletes nothing.
        if (levelCardDeletePreResponse.deleteStatus == 2) {
            showAlertDialog("", getString(R.string.card_delete_tip, cardDetail.levelName, cardDetail.levelName, levelCardDeletePreResponse.levelName),
                    getString(R.string.ok), getString(R.string.cancel),new DialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                            dataSource.deleteLevelCard(levelCardId);
                        }

                        @Override
                        public void onNegativeClicked() {

                        }
                    });

        } else if (levelCardDeletePreResponse.deleteStatus == 1) {
            showAlertDialog("", getString(R.string.card_delete_tip2, cardDetail.levelName),
                    getString(R.string.ok), getString(R.string.cancel),new DialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                            dataSource.deleteLevelCard(levelCardId);
                        }

                        @Override
                        public void onNegativeClicked() {

                        }
                    });
        } else {
            showAlertDialog("", getString(R.string.ban_delete), getString(R.string.ok), null,
                    new DialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                        }

                        @Override
                        public void onNegativeClicked() {

                        }
                    });
        }
    }


    /**
     * Sets status "1" and the faded color, and switches the button label to the opposite action.
     */
    public void onGroundingSuccess() {
        displayGreenToast("下架成功");
        binding.saleOutButton.setText("上架");
        statusField.set("1");
        colorField.set(resolveColor(cardDetail.color,"1"));
    }

    /**
     * Reverse of onGroundingSuccess: status "2" and the unfaded color.
     */
    public void onListingSuccess() {
        displayGreenToast("上架成功");
        binding.saleOutButton.setText("下架");
        statusField.set("2");
        colorField.set(resolveColor(cardDetail.color,"2"));
    }

    /**
     * Highlights the edit icon inside rl_layout, with clicks on the target and touches outside it
     * turned off; the guide content comes from EditLevelCardGuide.
     */
    private void showEditGuide() {
        ImageView targetViews = (ImageView) findViewById(R.id.iv_edit);

        GuideViewBuilder builder = new GuideViewBuilder().setTargetView(targetViews)
                .setParentViewId(R.id.rl_layout)
                .setHighlightPadding(3)
                .setAlpha(179)
                .setHighlightStyle(1)
                .setTargetClickable(false)
                .setOutsideTouchable(false);
        builder.setGuideDismissListener(new GuideViewBuilder.GuideDismissListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {

            }
        });
        EditLevelCardGuide myguide = new EditLevelCardGuide();
        builder.setViewProvider(myguide);
        GuideView guideView = builder.build();
        guideView.setAutoDismiss(true);
        guideView.show(getActivity());
    }

}
