/*
 * Fragment that shows the level member cards in a RecyclerView. onCreateView inflates the binding
 * and asks the getUserInfo module for the role: a BrandAdmin role reveals the submit button and
 * sets brandAdmin, which is later handed to the adapter. onResume fetches the cards on every
 * resume and turns them into view models through showCards. On the first successful load while the
 * first_use_member preference is false, it waits for a layout pass and then shows a guide overlay
 * on the first card's check button. Three business error codes route to the login module, other
 * business errors show a red toast, and unexpected or network errors show a toast and finish the
 * activity.
 */
package com.torderel.membercard;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torderel.core.component.BaseFragment;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.guideview.GuideView;
import com.torderel.core.widget.guideview.GuideViewBuilder;
import com.torderel.membercard.adapter.MemberCardAdapter;
import com.torderel.membercard.component.LevelCardListView;
import com.torderel.membercard.databinding.FragmentLevelMemberCardBinding;
import com.torderel.membercard.io.LevelCardDataSource;
import com.torderel.membercard.io.model.FetchLevelCardsResponse;
import com.torderel.membercard.viewmodel.LevelCardViewModel;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 等级会员卡列表
 */
public class LevelMemberCardListFragment extends BaseFragment implements LevelCardListView {

    private FragmentLevelMemberCardBinding binding;
    private LevelCardDataSource dataSource;
    private RecyclerView recyclerView;
    private SharedPreferences preferences;
    /**
     * Mirrors the first_use_member preference: false means the guide overlay has not been
     * triggered yet.
     */
    private boolean firstUse;
    /**
     * Stays false until the getUserInfo callback reports BrandAdmin; showCards passes whatever
     * value it holds at the moment the cards load.
     */
    private boolean brandAdmin;
    /**
     * Size of the last loaded response; onAddCardClick opens the create screen only while this is
     * below 10.
     */
    private int cardCount;
    /**
     * The same list instance is cleared and refilled on each load rather than replaced.
     */
    private List<LevelCardViewModel> cardItems;
    private MemberCardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_level_member_card, container, false);
        binding.setFragment(this);
        // A role other than BrandAdmin, or a failed lookup, leaves the submit button and
        // brandAdmin untouched.
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()),
                new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                try {
                    // If the role key is absent, get throws JSONException, which is caught below
                    // and only printed.
                    String role = (String) jsonData.get("role");
                    if (TextUtils.equals("BrandAdmin", role)) {
                        binding.submitButton.setVisibility(View.VISIBLE);
                        brandAdmin = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(WalletException e) {
            }
        });

        recyclerView = binding.cardListView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        cardItems = new ArrayList<>();
        adapter = new MemberCardAdapter();
        dataSource = LevelCardDataSource.getInstance();
        preferences = PrefsUtil.getPreferences(getActivity());
        // Defaults to false, so the guide is triggered after the first successful load on a fresh
        // install.
        firstUse = preferences.getBoolean("first_use_member", false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list and cardCount are refreshed each time the fragment
        // becomes visible again.
        dataSource.fetchMemberCards(new PlainReqSucConsumer() {
            @Override
            public void success(Object result) {
                // Drops results that arrive after the host activity is gone or finishing, because
                // showCards needs a live context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                onCardsLoaded((List<FetchLevelCardsResponse>) result);
            }

            public void onCardsLoaded(List<FetchLevelCardsResponse> responses) {
                showCards(responses);
                // The preference is saved and firstUse is set before the layout pass happens, so
                // later resumes skip the guide even if showGuide then finds no child to highlight.
                if (!firstUse) {
                    //添加引导浮层,由于RecyclerView要确定布局后才能获取item，因此需要计算好位置后再添加引导浮层
                    waitForLayout();
                    //标记已经使用过
                    preferences.edit().putBoolean("first_use_member", true).apply();
                    firstUse = true;
                }
            }
        }, new ReqFailedConsumer() {
            @Override
            public void onUnExpectedException(Throwable e) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    displayToast(e.getMessage());
                    getActivity().finish();
                }
            }

            @Override
            public void onBusinessFailed(HttpException e) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Only these three codes open the login module; any other code is shown as a
                    // red toast reading the message followed by the code in parentheses, e.g.
                    // "msg(X1)".
                    if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils
                            .equals("GOODA-1U003", e.getCode())) {
                        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", getActivity()),
                                new ModuleCallback() {
                            @Override
                            public void onSuccess(JSONObject extra) {

                            }

                            @Override
                            public void onFailed(WalletException exception) {

                            }
                        });
                    }
                    else {
                        // Uses the application context from MemberCardContext, so setApplication
                        // must have run before this point or getContext returns null.
                        ToastUtils.showToast(MemberCardContext.getInstance().getContext(),
                                e.getLocalizedMessage() + "(" + e.getCode() + ")",
                                MemberCardContext.getInstance().getContext().getResources().getString(R.string.core_toast_red));
                    }
                }
            }

            @Override
            public void onNetWorkException(HttpException e) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    displayToast(e.getMessage());
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Registers a one-shot global layout listener on the window's decor view so that showGuide
     * runs only after a layout pass, when the RecyclerView has created its first child.
     */
    private void waitForLayout() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps showGuide from running again on every later
                // layout pass.
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                showGuide();
            }
        });
    }

    // 在第一张卡的查看按钮上显示引导浮层
    private void showGuide() {
        // An empty list has no child at index 0, so no guide is shown in that case.
        if (recyclerView.getChildAt(0) == null) {
            return;
        }
        View findView = recyclerView.getChildAt(0).findViewById(R.id.tv_check);
        GuideViewBuilder builder = new GuideViewBuilder();
        builder
                .setTargetView(findView)
                .setParentViewId(R.id.rl_view_group)
                .setHighlightPadding(6)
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
        builder.setViewProvider(new LookLevelCardGuide());
        GuideView guideView = builder.build();
        guideView.setAutoDismiss(true);
        guideView.show(getActivity());
    }

    /**
     * Starts LevelMemberCardCreateActivity only while cardCount is below 10; for example, with 10
     * cards loaded the limit toast is shown instead. On Lollipop and later the activity starts
     * with a scene transition bundle.
     */
    public void onAddCardClick(View view) {
        if (cardCount < 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivity(new Intent(view.getContext(), LevelMemberCardCreateActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            }
            else {
                startActivity(new Intent(view.getContext(), LevelMemberCardCreateActivity.class));
            }
        }
        else {
            displayToast("最多创建10张等级卡");
        }

    }

    /**
     * Rebuilds every view model from the response, records its size for the 10-card limit, and
     * reattaches the adapter with the current brandAdmin flag; an empty response gives an empty
     * list and a cardCount of 0.
     */
    public void showCards(List<FetchLevelCardsResponse> response) {
        cardItems.clear();
        for (FetchLevelCardsResponse cardsResponse : response) {
            LevelCardViewModel cardVm = new LevelCardViewModel(getContext(), cardsResponse);
            cardItems.add(cardVm);
        }
        cardCount = response.size();
        adapter.setItems(cardItems, brandAdmin);
        recyclerView.setAdapter(adapter);
    }


}
