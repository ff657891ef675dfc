/*
 * Runs the hear screen: HearMessage items are shown in a RecyclerView backed by HearAdapter, a
 * beacon view runs while HearPlaybackState reports playing, and the music and ring volumes are
 * managed. Messages and playback states arrive on two streams from TypeConverterRegistry, are
 * moved to the main thread, and are handled by onMessageReceived and onStateChanged through
 * MessageConsumer and StateConsumer. The small listener classes in this package send checkbox and
 * dialog callbacks back into package-private methods here. Both volumes are set to their stream
 * maxima on create and on destroy, and the silent checkbox drops them to zero in between.
 */
package com.torderel.saturn.hear;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.TypeConverterRegistry;
import com.torderel.saturn.binding.ActivityHearBinding;
import com.torderel.saturn.binding.DialogHearExitBinding;
import com.torderel.saturn.setting.VoiceSettingActivity;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.ModuleRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HearActivity extends BaseActivity {

    /**
     * Intent extra key under which start stores the message and onCreate reads it back.
     */
    private static final String EXTRA_MESSAGE = "hear_message";
    private ActivityHearBinding binding;
    private Animation beaconAnimation;
    private Animation tipsAnimation;
    private AlertDialog exitDialog;
    private Disposable messageSubscription;
    private Disposable stateSubscription;
    private AudioManager audioManager;
    /**
     * Stream maxima are read once in onCreate; restoreVolumes and unchecking silent mode set the
     * streams back to these values, not to the levels they had before.
     */
    private int maxMusicVolume;
    private int maxRingVolume;
    private HearAdapter messageAdapter;
    private HearTipsViewModel tipsViewModel;

    /**
     * Chains the two fade-ins: the status text is hidden while the beacon animation runs, and when
     * it ends the text is shown and the tips animation starts. The listener is also set on
     * tipsAnimation, but the identity checks make that animation's events do nothing here.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (animation == beaconAnimation) {
                binding.statusText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == beaconAnimation) {
                binding.statusText.setVisibility(View.VISIBLE);
                playAnimation(binding.statusText, tipsAnimation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The message goes in as a Serializable extra and may be null; then the screen opens with tips
     * visible and no list entry.
     */
    public static void start(Context context, HearMessage message) {
        Intent intent = new Intent(context, HearActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hear);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // Raises both streams to their maximum at once; a SecurityException is caught inside
        // restoreVolumes and shown as the hear_do_not_disturb_state toast.
        restoreVolumes(audioManager);

        tipsViewModel = new HearTipsViewModel();
        binding.setViewModel(tipsViewModel);

        messageAdapter = new HearAdapter();
        binding.voiceMessageList.setItemAnimator(new DefaultItemAnimator());
        binding.voiceMessageList.setLayoutManager(new HearLinearLayoutManger(this));
        binding.voiceMessageList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.voiceMessageList.setAdapter(messageAdapter);
        binding.voiceMessageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        binding.voiceCheckBox.setOnCheckedChangeListener(SilentModeListener.create(this));

        HearMessage message = (HearMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // addMessage ignores a null message or one without messageContent, while tips depend only
        // on whether the extra was null.
        messageAdapter.addMessage(message);
        tipsViewModel.setTipsVisible(message == null);
        subscribeEvents();
        // Opens the guide only on first use; HearGuideActivity.start clears its own preference
        // flag.
        HearGuideActivity.start(this);

        initAnimations();
        // playAnimation only runs while tips are visible, so a screen opened with a message skips
        // both fade-ins and the listener never toggles the status text.
        playAnimation(binding.beaconView, beaconAnimation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts both volumes back to maximum on leave, which undoes any silent mode set by the
        // checkbox.
        restoreVolumes(audioManager);
        if (binding.beaconView != null) {
            binding.beaconView.stop();
        }
        if (tipsAnimation != null) {
            tipsAnimation.cancel();
            tipsAnimation = null;
        }
        if (beaconAnimation != null) {
            beaconAnimation.cancel();
            beaconAnimation = null;
        }
        // Disposing both subscriptions stops further messages and states from reaching the
        // destroyed views and adapter.
        if (messageSubscription != null) {
            messageSubscription.dispose();
        }
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
    }


    @Override
    public void onBackPressed() {
        onBack(null);
    }

    /**
     * Shared by the back key and a view click; v is not read. The dialog is shown while
     * show_hear_exit_notice_dialog is true, which is the default, and after the user checks the
     * dialog's box back exits at once.
     */
    public void onBack(View v) {
        if (PrefsUtil.getBoolean(getApplicationContext(), "show_hear_exit_notice_dialog", true)) {
            getExitDialog().show();
        } else {
            super.onBackPressed();
        }
    }

    public void onHelp(View v) {
        // Builds the help page address by appending a hash route to HttpClient.H5_URL and hands it
        // to ModuleRouter without waiting for a result.
        String url = HttpClient.H5_URL + "#/helpHear";
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(url, this));
    }

    public void onSetting(View v) {
        startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
    }

    private void initAnimations() {
        beaconAnimation = AnimationUtils.loadAnimation(this, R.anim.hear_beacon_fade_in);
        beaconAnimation.setAnimationListener(animationListener);
        tipsAnimation = AnimationUtils.loadAnimation(this, R.anim.hear_tips_fade_in);
        tipsAnimation.setAnimationListener(animationListener);
    }

    private void playAnimation(View v, Animation animation) {
        if (v != null && tipsViewModel.tipsVisible.get()) {
            v.startAnimation(animation);
        }
    }

    /**
     * Built lazily and then reused, so the checkbox listener is attached only once. Cancel just
     * dismisses the dialog; the positive button calls onExitConfirmed.
     */
    private AlertDialog getExitDialog() {
        if (exitDialog == null) {
            DialogHearExitBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_hear_exit, null, false);
            dialogBinding.exitNoticeCheckBox.setOnCheckedChangeListener(ExitNoticeListener.create(this));
            exitDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot())
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.got, ExitDialogClickListener.create(this))
                    .create();
        }
        return exitDialog;
    }

    /**
     * Calls the base onBackPressed directly, skipping this class's override, which would show the
     * dialog again.
     */
    void onExitConfirmed(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    void saveExitNoticeFlag(CompoundButton buttonView, boolean isChecked) {
        // Stored inverted: a checked box means the notice is not shown next time.
        PrefsUtil.putBoolean(getApplicationContext(), "show_hear_exit_notice_dialog", !isChecked);
    }

    /**
     * Checked sets music and ring to 0; unchecked sets them to the maxima read in onCreate. Flags
     * 0 means no system volume UI appears. A refused change is caught and reported with a toast
     * instead of crashing.
     */
    final void setSilentMode(CompoundButton buttonView, boolean isChecked) {
        try {
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        isChecked ? 0 : maxMusicVolume,
                        0);
                audioManager.setStreamVolume(AudioManager.STREAM_RING,
                        isChecked ? 0 : maxRingVolume,
                        0);
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
            displayToast(R.string.hear_do_not_disturb_state);
        }
    }

    /**
     * Both streams switch to the main thread before reaching the consumers, because the handlers
     * touch views and the adapter. The disposables are kept so onDestroy can dispose them.
     */
    private void subscribeEvents() {
        messageSubscription = TypeConverterRegistry.get(HearMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageConsumer.create(this));
        stateSubscription = TypeConverterRegistry.get(HearPlaybackState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateConsumer.create(this));
    }

    void onMessageReceived(HearMessage message) throws Exception {
        // Any non-null message hides the tips, even if the adapter then drops it for lacking
        // messageContent.
        tipsViewModel.setTipsVisible(message == null);
        messageAdapter.addMessage(message);
        // Smooth-scrolls to the last row using the scroller defined in HearLinearLayoutManger.
        binding.voiceMessageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * state must be non-null; playing starts the beacon view and anything else stops it.
     */
    void onStateChanged(HearPlaybackState state) throws Exception {
        if (state.playing) {
            binding.beaconView.start();
        } else {
            binding.beaconView.stop();
        }
    }

    /**
     * Does nothing when the manager is null. Otherwise it sets both streams to the stored maxima,
     * showing the do-not-disturb toast if the system refuses.
     */
    public void restoreVolumes(AudioManager audioManager) {
        if (audioManager != null) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxMusicVolume, 0);
                audioManager.setStreamVolume(AudioManager.STREAM_RING, maxRingVolume, 0);
            } catch (SecurityException ex) {
                ex.printStackTrace();
                displayToast(R.string.hear_do_not_disturb_state);
            }
        }
    }
}
