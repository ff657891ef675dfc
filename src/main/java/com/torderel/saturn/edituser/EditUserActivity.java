/*
 * Builds the edit-user screen: it inflates the layout, binds it, and attaches a view model that is
 * either taken from a holder fragment found by tag or newly built with a users repository and
 * registered under that tag. onCreate must assign mViewModel before setupToast and setupViews,
 * because both read it. A property-change callback on the view model's tipsText shows a short
 * toast with the current text each time that field notifies, and onDestroy unregisters it. The
 * modify button sends the current mobile and password fields to the view model's modifyPassword.
 */
package com.torderel.saturn.edituser;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.ViewModelHolder;
import com.torderel.saturn.databinding.ActivityEdituserBinding;
import com.torderel.saturn.interactor.UsersRepository;
import com.torderel.saturn.interactor.local.UsersLocalDataSource;
import com.torderel.saturn.interactor.remote.UsersRemoteDataSource;
import com.torderel.saturn.utils.ActivityUtils;

/**
 * main UI of the edit user screen.
 */
public class EditUserActivity extends AppCompatActivity  {

    /**
     * The same tag is used to look up the holder and to register a new one, so both calls must
     * keep using this constant.
     */
    public static final String EDIT_VIEWMODEL_TAG = "EDIT_VIEWMODEL_TAG";

    private ActivityEdituserBinding mViewDataBinding;

    private EditUserViewModel mViewModel;

    private Observable.OnPropertyChangedCallback mTipsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_edituser, null, false);
        setContentView(contentView);

        if (null == mViewDataBinding) {
            // Binds the already inflated view instead of inflating a second time, so the binding
            // and the content view are the same hierarchy.
            mViewDataBinding = ActivityEdituserBinding.bind(contentView);
        }

        mViewModel = findOrCreateViewModel();

        mViewDataBinding.setViewmodel(mViewModel);

        setupToast();

        setupViews();
    }

    /**
     * Returns the retained model only when a holder exists and its model is non-null; a holder
     * with a null model falls through to the create branch.
     */
    private EditUserViewModel findOrCreateViewModel() {
        // In a configuration change we might have a ViewModel present. It's retained using the
        // Fragment Manager.
        @SuppressWarnings("unchecked")
        ViewModelHolder<EditUserViewModel> retainedViewModel =
                (ViewModelHolder<EditUserViewModel>) getFragmentManager()
                        .findFragmentByTag(EDIT_VIEWMODEL_TAG);

        if (null != retainedViewModel && null != retainedViewModel.getViewmodel()) {
            // If the model was retained, return it.
            return retainedViewModel.getViewmodel();
        } else {
            // There is no ViewModel yet, create it.
            EditUserViewModel viewModel = new EditUserViewModel(
                    getApplicationContext(),
                    UsersRepository.getInstance(
                            UsersRemoteDataSource.getInstance(),
                            UsersLocalDataSource.getInstance(getApplicationContext())
                    )
            );
            // and bind it to this Activity's lifecycle using the Fragment Manager.
            ActivityUtils.addFragmentToActivity(
                    getFragmentManager(),
                    ViewModelHolder.createContainer(viewModel), EDIT_VIEWMODEL_TAG);
            return viewModel;
        }
    }

    private void setupToast() {
        // The callback reads mViewModel.tipsText when it fires rather than using the observable
        // argument, so it always shows the latest value.
        mTipsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                Toast toast = Toast.makeText(EditUserActivity.this, mViewModel.tipsText.get(), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        };
        // Registered on the view model, which can be reused by a later activity instance through
        // the holder, which is why onDestroy must remove it.
        mViewModel.tipsText.addOnPropertyChangedCallback(mTipsCallback);
    }

    @Override
    protected void onDestroy() {
        // Without this removal the view model would keep a reference to this destroyed activity
        // through the anonymous callback and keep showing toasts for it.
        mViewModel.tipsText.removeOnPropertyChangedCallback(mTipsCallback);
        super.onDestroy();
    }

    private void setupViews() {
        Button buttonLogin = (Button) findViewById(R.id.modify);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the action runs.
                VdsAgent.onClick(this, v);
                // The fields hold whatever the binding last wrote; a field never set by the user
                // is still null here.
                mViewModel.modifyPassword(mViewModel.mobile.get(), mViewModel.password.get());
            }
        });
    }
}
