/*
 * Backs one level-card list item. It turns a FetchLevelCardsResponse into display text and
 * data-binding observables, and handles the item's grant, grounding and check actions. The
 * constructor seeds colorValue, statusValue, statusLabel, canGround and grounded from the response
 * status. After a successful grounding request, groundLevelCard rewrites all five together, so the
 * item shows its new state without reloading. Callbacks cast the context to MemberCardActivity and
 * Activity, so the model must be built with that activity as its context.
 */
package com.torderel.membercard.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.io.ResponseModel;
import com.torderel.core.widget.ToastUtils;
import com.torderel.membercard.GrantLevelMemberCardActivity;
import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.MemberCardActivity;
import com.torderel.membercard.MemberCardContext;
import com.torderel.membercard.R;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.DensityUtils;

import org.json.JSONObject;

/**
 * 会员列表item Viewmodel.
 */

public class LevelCardViewModel {

    public FetchLevelCardsResponse levelCardResponse;
    public Context context;

    /**
     * Base card colors. Each must stay a final String with a literal initializer, because
     * toLightColor uses them as switch case labels, and Java accepts only compile-time constants
     * there.
     */
    private final String colorGreen = "#63b359";
    private final String colorEmerald = "#2c9f67";
    private final String colorSkyBlue = "#509fc9";
    private final String colorCornflower = "#5885cf";
    private final String colorPurple = "#9062c0";
    private final String colorBrownOrange = "#d09a45";
    private final String colorGold = "#e4b138";
    private final String colorOrange = "#ee903c";
    private final String colorDeepOrange = "#f08500";
    private final String colorLime = "#a9d92d";
    private final String colorCoral = "#dd6549";
    private final String colorRed = "#cc463d";
    private final String colorCrimson = "#cf3e36";

    private final String colorSlate = "#5E6671";

    // 浅色系
    private final String colorMintLight = "#9FDAA5";
    private final String colorSeaGreen = "#7FD0B0";
    private final String colorSkyLight = "#94D0E6";
    private final String colorPeriwinkle = "#A4C2EA";
    private final String colorLavender = "#CBAEE2";
    private final String colorSand = "#ECCB96";
    private final String colorButter = "#F6D77F";
    private final String colorPeach = "#FEC58C";
    private final String colorApricot = "#FFBF7F";
    private final String colorPaleLime = "#CDED7F";
    private final String colorSalmon = "#F6AD9E";
    private final String colorRoseRed = "#EE9B99";
    private final String colorRoseCoral = "#F09595";
    /**
     * Fallback light color in toLightColor for any unmatched base color, including the default
     * that replaces an empty color.
     */
    private final String colorGrayBlue = "#ADB2BB";

    /**
     * Bound views observe these fields. Calling set on them after construction, as the grounding
     * callback does, notifies those views.
     */
    public final ObservableField<String> colorValue = new ObservableField<>();
    public final ObservableField<String> statusValue = new ObservableField<>();
    public final ObservableField<String> statusLabel = new ObservableField<>();
    public final ObservableField<Boolean> canGround = new ObservableField<>();
    public final ObservableField<Boolean> grounded = new ObservableField<>();

    public LevelCardViewModel(Context context, FetchLevelCardsResponse levelCardResponse) {
        this.levelCardResponse = levelCardResponse;
        this.context = context;
        statusValue.set(levelCardResponse.status);
        // The light variant is chosen only while status is "1", and any other status keeps the
        // response color as it is.
        colorValue.set(toLightColor(levelCardResponse.color, levelCardResponse.status));
        statusLabel.set(getStatusLabel(levelCardResponse.status));
        // Only status "1" allows grounding. grounded starts false and becomes true only inside the
        // success callback of groundLevelCard.
        canGround.set(TextUtils.equals("1", levelCardResponse.status));
        grounded.set(false);
    }

    /**
     * Only levelName is enlarged and bolded. For example, "Gold" at level 3 gives "Gold (等级3)"
     * with characters 0 to 4 styled.
     */
    public SpannableString buildLevelTitle() {
        SpannableString spannableString = SpannableString.valueOf(levelCardResponse.levelName + " (等级" + levelCardResponse.levelValue + ")");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(context, 15)),
                0, levelCardResponse.levelName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0, levelCardResponse.levelName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * A DATE_TYPE_FIX_TIME_RANGE type fills data_info with begin and end timestamps. Any other
     * type fills data_info_2 with fixed_term.
     */
    public String buildValidity() {
        return TextUtils.equals("DATE_TYPE_FIX_TIME_RANGE", levelCardResponse.dateInfo.type) ?
               getString(R.string.data_info, levelCardResponse.dateInfo.begin_timestamp, levelCardResponse.dateInfo.end_timestamp) :
               getString(R.string.data_info_2, levelCardResponse.dateInfo.fixed_term);
    }

    public SpannableString buildDiscount() {
        String discount;

        // A discount of exactly 10.0 is shown as "无". Otherwise its toString is used, so a value
        // printing "8.5" gives "8.5 折" with only "8.5" sized by toPx(19) and bolded.
        if (levelCardResponse.discont.doubleValue() == 10.0) {
            discount = "无";
        } else {
            discount = levelCardResponse.discont.toString();
        }

        SpannableString spannableString = SpannableString.valueOf(discount + " 折");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(context, 19)), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Maps "1" to the grounding string and "2" to the send_card string. Any other status,
     * including null, gives an empty label.
     */
    public String getStatusLabel(String status) {
        String label = "";

        if (TextUtils.equals("1", status)) {
            label = context.getString(R.string.grounding);
        } else if (TextUtils.equals("2", status)) {
            label = context.getString(R.string.send_card);
        }

        return label;
    }

    /**
     * The check reads statusValue, not levelCardResponse.status, so a card grounded in this
     * session can be granted right away. Status "2" launches GrantLevelMemberCardActivity with the
     * card id. Any other status shows a red toast and starts nothing.
     */
    public void onGrantClicked(View view) {
        if (TextUtils.equals("2", statusValue.get())) {
            Intent levelCardGrantActivity = new Intent(view.getContext(), GrantLevelMemberCardActivity.class);
            levelCardGrantActivity.putExtra("levelCardId", levelCardResponse.levelCardId);
            context.startActivity(levelCardGrantActivity);
        } else {
            ToastUtils.showToast(view.getContext(), "未上架，不能发卡", view.getResources().getString(R.string.core_toast_red));
        }
    }

    public void groundLevelCard(View view) {
        // Sends the grounding request through the LevelCardDataSource singleton. The success
        // consumer receives the raw response object and casts it to ResponseModel.
        LevelCardDataSource.getInstance().groundingLevelCard(levelCardResponse.levelCardId, new PlainReqSucConsumer() {
            @Override
            public void success(Object baseResponseModel) {
                onGroundingSuccess((ResponseModel) baseResponseModel);
            }

            public void onGroundingSuccess(ResponseModel responseModel) {
                // A resultCode of "1" switches the item into the status "2" state. Any other code
                // is thrown as a BUSINESS HttpException carrying the response's errorCode and
                // errorDesc.
                if (TextUtils.equals(responseModel.resultCode, "1")) {
                    ((MemberCardActivity) context).displayGreenToast("上架成功");
                    // These are the same values the constructor would compute for status "2". For
                    // example, colorValue returns to the plain response color, because
                    // toLightColor does not lighten for "2".
                    statusValue.set("2");
                    colorValue.set(toLightColor(levelCardResponse.color, "2"));
                    statusLabel.set(getStatusLabel("2"));
                    canGround.set(false);
                    grounded.set(true);
                } else {
                    throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
                }
            }

        }, new ReqFailedConsumer() {
            // Unexpected and network failures both toast the message and then finish the host
            // activity, which must be a MemberCardActivity for these casts to work.
            @Override
            public void onUnExpectedException(Throwable throwable) {
                ((MemberCardActivity) context).displayToast(throwable.getMessage());
                ((MemberCardActivity) context).finish();
            }

            @Override
            public void onBusinessFailed(HttpException httpException) {
                if (TextUtils.equals("GOODA-1U001", httpException.getCode()) || TextUtils.equals("GOODA-1U002", httpException.getCode()) || TextUtils.equals("GOODA-1U003", httpException.getCode())) {
                    ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", (Activity) context), new ModuleCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                        }

                        @Override
                        public void onFailed(WalletException e) {
                        }
                    });
                } else {
                    // 其它错误，直接显示错误信息。
                    ToastUtils.showToast(MemberCardContext.getInstance().getContext(), httpException.getLocalizedMessage() + "(" + httpException.getCode() + ")", "#E6FE3824");
                }
            }

            @Override
            public void onNetWorkException(HttpException httpException) {
                ((MemberCardActivity) context).displayToast(httpException.getMessage());
                ((MemberCardActivity) context).finish();
            }
        });
    }

    /**
     * Opens the check page with the card id and every dateInfo field as extras. The card status is
     * not passed.
     */
    public void openCheckPage(View view) {
        Intent checkActivity = new Intent(view.getContext(), LevelMemberCardCheckActivity.class);
        checkActivity.putExtra("levelCardId", levelCardResponse.levelCardId);
        checkActivity.putExtra("dateInfoType", levelCardResponse.dateInfo.type);
        checkActivity.putExtra("begin_timestamp", levelCardResponse.dateInfo.begin_timestamp);
        checkActivity.putExtra("end_timestamp", levelCardResponse.dateInfo.end_timestamp);
        checkActivity.putExtra("fixed_begin_term", levelCardResponse.dateInfo.fixed_begin_term);
        checkActivity.putExtra("fixed_term", levelCardResponse.dateInfo.fixed_term);
        context.startActivity(checkActivity);
    }

    /**
     * Empty or null colors become "#E6FF8200" before matching. With status "1", "#63b359" gives
     * "#9FDAA5" and an unmatched value, including that default, gives "#ADB2BB". With any other
     * status the value comes back unchanged, so an empty color with status "2" yields "#E6FF8200".
     */
    private String toLightColor(String colorVal, String status) {
        if (TextUtils.isEmpty(colorVal)) {
            colorVal = "#E6FF8200";
        }

        if (TextUtils.equals("1", status)) {
            switch (colorVal) {
                case colorGreen:
                    return colorMintLight;
                case colorEmerald:
                    return colorSeaGreen;
                case colorSkyBlue:
                    return colorSkyLight;
                case colorCornflower:
                    return colorPeriwinkle;
                case colorPurple:
                    return colorLavender;
                case colorBrownOrange:
                    return colorSand;
                case colorGold:
                    return colorButter;
                case colorOrange:
                    return colorPeach;
                case colorDeepOrange:
                    return colorApricot;
                case colorLime:
                    return colorPaleLime;
                case colorCoral:
                    return colorSalmon;
                case colorRed:
                    return colorRoseRed;
                case colorCrimson:
                    return colorRoseCoral;
                default:
                    return colorGrayBlue;
            }
        } else {
            return colorVal;
        }

    }

    /**
     * Resolves a string resource through the stored context, using args as format arguments.
     */
    private String getString(int stringID, Object... args) {
        return context.getString(stringID, args);
    }

}
