/*
 * Binds the check-sheet send screen's views to observable fields of a CheckSheetSendActivity and
 * sends the screen's clicks back to that activity. One bitmask, dirtyFlags, records what changed:
 * bits 0–7 come from the per-field change callbacks, bit 8 from setActivity and bit 9 from
 * invalidateAll. executeBindings takes and clears the mask under the lock, recomputes only the
 * values whose bits are set, and pushes them into the views. On each pass it re-registers the
 * activity's observable fields in slots 0–7, and onFieldChange maps those slots back to the
 * matching callback. Five nested listener classes each forward one view's click to one activity
 * method.
 */
package com.torderel.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemEditTextLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.book.settlementrecord.activity.CheckSheetSendActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivitySendCheckSheetBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding-array slots 8–12 for views that have an id but no binding expression,
   * so mapBindings can place them in those slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final Button sendButton;
  public final TextView timeText;
  public final View lineEndDay;
  public final View lineStartDay;
  /**
   * Stays null until setActivity is called. While it is null, every click listener is null and
   * every observable-derived value falls back to null or false.
   */
  private CheckSheetSendActivity activity;
  /**
   * The five listener fields are created lazily on the first pass that has an activity. After that
   * they are reused, and init re-points them at the current activity.
   */
  private NearlyMonthClickListener nearlyMonthListener;
  private TimeClickListener timeListener;
  private NearlyWeekClickListener nearlyWeekListener;
  private SendClickListener sendListener;
  private TodayClickListener todayListener;
  private final RelativeLayout rootLayout;
  public final RadioButton nearlyMonthRadio;
  public final RadioButton nearlyWeekRadio;
  public final RadioButton todayRadio;
  public final LineItemEditTextLinearLayout mailboxItem;
  public final TextView dayHintText;
  public final Titlebar titlebar;
  public final TextView endDateText;
  public final TextView startDateText;
  /**
   * Bits 0–7 are field changes in slot order, bit 8 means a new activity and bit 9 means a full
   * rebind. Higher bits are set only inside executeBindings on its local copy. All access happens
   * under synchronized(this).
   */
  private long dirtyFlags;

  static
  {
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.tv_startDate, 9);
    sViewsWithIds.put(R.id.line_start_day, 10);
    sViewsWithIds.put(R.id.tv_endDate, 11);
    sViewsWithIds.put(R.id.line_end_day, 12);
  }

  public ActivitySendCheckSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root)
  {
    // The 8 is the number of observable registration slots, matching localFieldId 0–7 in
    // onFieldChange.
    super(bindingComponent, root, 8);
    // This all-ones value is immediately replaced by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;

    // The 13 slots hold views 0–7 found through binding tags and views 8–12 found through
    // sViewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.sendButton = ((Button)bindings[7]);
    // Views that carry binding expressions have their tag cleared after lookup. The titlebar and
    // the line/date views found by id keep their tags.
    this.sendButton.setTag(null);
    this.timeText = ((TextView)bindings[5]);
    this.timeText.setTag(null);
    this.lineEndDay = ((View)bindings[12]);
    this.lineStartDay = ((View)bindings[10]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.nearlyMonthRadio = ((RadioButton)bindings[3]);
    this.nearlyMonthRadio.setTag(null);
    this.nearlyWeekRadio = ((RadioButton)bindings[2]);
    this.nearlyWeekRadio.setTag(null);
    this.todayRadio = ((RadioButton)bindings[1]);
    this.todayRadio.setTag(null);
    this.mailboxItem = ((LineItemEditTextLinearLayout)bindings[6]);
    this.mailboxItem.setTag(null);
    this.dayHintText = ((TextView)bindings[4]);
    this.dayHintText.setTag(null);
    this.titlebar = ((Titlebar)bindings[8]);
    this.endDateText = ((TextView)bindings[11]);
    this.startDateText = ((TextView)bindings[9]);
    setRootTag(root);
    // Sets bit 9 and requests the first pass, which fills every view.
    invalidateAll();
  }

  /**
   * Handles slot 0, which holds activity.endDate. Only fieldId 0, a change of the whole value,
   * marks bit 0; any other id returns false, so no rebind follows.
   */
  private boolean onChangeHint(ObservableField<String> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 1 (activity.monthChecked) and marks bit 1 on a whole-value change.
   */
  private boolean onChangeMonthChecked(ObservableField<Boolean> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 2 (activity.email) and marks bit 2.
   */
  private boolean onChangeRightText(ObservableField<String> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 3 (activity.weekChecked) and marks bit 3.
   */
  private boolean onChangeWeekChecked(ObservableField<Boolean> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 4, which holds activity.sending, and marks bit 4. That bit falls inside mask
   * 0x330, so the send button's enabled state is recomputed.
   */
  private boolean onChangeEnabledFlag(ObservableField<Boolean> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 5 (activity.emailNotEmpty) and marks bit 5.
   */
  private boolean onChangeSendAllowed(ObservableField<Boolean> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 6 (activity.startDate) and marks bit 6.
   */
  private boolean onChangeStartDate(ObservableField<String> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Handles slot 7 (activity.todayChecked) and marks bit 7.
   */
  private boolean onChangeTodayChecked(ObservableField<Boolean> field, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
      }
      return true;
    default:
      return false;
    }
  }

  /**
   * Accepts only a root whose tag equals this layout's tag string. Any other tag, including null,
   * throws a RuntimeException.
   */
  public static ActivitySendCheckSheetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/activity_send_check_sheet_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ActivitySendCheckSheetBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // The mask is snapshotted and cleared under the lock. A change arriving during the pass
    // therefore sets fresh bits and triggers another pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String hint = null;
    CheckSheetSendActivity activity = this.activity;
    int monthColor;
    String rightText;
    TimeClickListener localTimeClickListener;
    boolean weekChecked;
    boolean monthChecked;
    NearlyWeekClickListener localNearlyWeekClickListener;
    int weekColor;
    SendClickListener localSendClickListener;
    int todayColor;
    boolean sendAllowed;
    String startDate;
    boolean todayChecked;
    TodayClickListener localTodayClickListener;
    NearlyMonthClickListener localNearlyMonthClickListener;
    // 0x3FF covers bits 0–9. If none of them is set, every value takes the defaults in the else
    // branch below.
    if ((dirtyFlags & 0x3FF) != 0L)
    {
      // 0x300 means a new activity or a full rebind. With no activity, all five listeners stay
      // null, and the views' click handlers are cleared further down.
      if (((dirtyFlags & 0x300) != 0L) && (activity != null))
      {
        NearlyMonthClickListener nearlyMonthListener;
        if (this.nearlyMonthListener == null)
        {
          nearlyMonthListener = new NearlyMonthClickListener();
          this.nearlyMonthListener = nearlyMonthListener;
        }
        else
        {
          nearlyMonthListener = this.nearlyMonthListener;
        }
        // init returns the same instance when the activity is non-null, so the cached object is
        // reused rather than reallocated.
        localNearlyMonthClickListener = nearlyMonthListener.init(activity);
        TimeClickListener timeListener;
        if (this.timeListener == null)
        {
          timeListener = new TimeClickListener();
          this.timeListener = timeListener;
        }
        else
        {
          timeListener = this.timeListener;
        }
        localTimeClickListener = timeListener.init(activity);
        NearlyWeekClickListener nearlyWeekListener;
        if (this.nearlyWeekListener == null)
        {
          nearlyWeekListener = new NearlyWeekClickListener();
          this.nearlyWeekListener = nearlyWeekListener;
        }
        else
        {
          nearlyWeekListener = this.nearlyWeekListener;
        }
        localNearlyWeekClickListener = nearlyWeekListener.init(activity);
        SendClickListener sendListener;
        if (this.sendListener == null)
        {
          sendListener = new SendClickListener();
          this.sendListener = sendListener;
        }
        else
        {
          sendListener = this.sendListener;
        }
        localSendClickListener = sendListener.init(activity);
        TodayClickListener todayListener;
        if (this.todayListener == null)
        {
          todayListener = new TodayClickListener();
          this.todayListener = todayListener;
        }
        else
        {
          todayListener = this.todayListener;
        }
        localTodayClickListener = todayListener.init(activity);
      }
      else
      {
        localNearlyMonthClickListener = null;
        localTimeClickListener = null;
        localNearlyWeekClickListener = null;
        localSendClickListener = null;
        localTodayClickListener = null;
      }
      // 0x301 means endDate changed, the activity changed or a full rebind. Each later mask pairs
      // one field bit with 0x300 in the same way.
      if ((dirtyFlags & 0x301) != 0L)
      {
        ObservableField<String> hintField;
        if (activity != null)
          hintField = activity.endDate;
        else
          hintField = null;
        // Re-registering slot 0 with the current field listens for its future changes and detaches
        // from a previous activity's field. Passing null just drops the registration.
        updateRegistration(0, hintField);
        if (hintField != null)
          hint = hintField.get();
      }
      if ((dirtyFlags & 0x302) != 0L)
      {
        ObservableField<Boolean> monthCheckedField;
        if (activity != null)
          monthCheckedField = activity.monthChecked;
        else
          monthCheckedField = null;
        updateRegistration(1, monthCheckedField);
        // safeUnbox turns a null Boolean into false, so a missing activity or unset field shows
        // the radio as unchecked.
        monthChecked = DynamicUtil.safeUnbox(monthCheckedField != null ? monthCheckedField.get() : null);
        if ((dirtyFlags & 0x302) != 0L)
        {
          if (monthChecked)
            dirtyFlags |= 0x20000L;
          else
            dirtyFlags |= 0x10000L;
        }
        // A checked radio gets the core_origin color; an unchecked one gets core_text_main. For
        // example, monthChecked true → core_origin.
        monthColor = monthChecked ? getColorFromResource(this.nearlyMonthRadio, R.color.core_origin)
            : getColorFromResource(this.nearlyMonthRadio, R.color.core_text_main);
      }
      else
      {
        monthColor = 0;
        monthChecked = false;
      }
      if ((dirtyFlags & 0x304) != 0L)
      {
        ObservableField<String> mailboxField;
        if (activity != null)
          mailboxField = activity.email;
        else
          mailboxField = null;
        updateRegistration(2, mailboxField);
        if (mailboxField != null)
          rightText = mailboxField.get();
        else
          rightText = null;
      }
      else
      {
        rightText = null;
      }
      if ((dirtyFlags & 0x308) != 0L)
      {
        ObservableField<Boolean> weekCheckedField;
        if (activity != null)
          weekCheckedField = activity.weekChecked;
        else
          weekCheckedField = null;
        updateRegistration(3, weekCheckedField);
        weekChecked = DynamicUtil.safeUnbox(weekCheckedField != null ? weekCheckedField.get() : null);
        if ((dirtyFlags & 0x308) != 0L)
        {
          if (weekChecked)
            dirtyFlags |= 0x2000L;
          else
            dirtyFlags |= 0x1000L;
        }
        weekColor = weekChecked ? getColorFromResource(this.nearlyWeekRadio, R.color.core_origin)
            : getColorFromResource(this.nearlyWeekRadio, R.color.core_text_main);
      }
      else
      {
        weekColor = 0;
        weekChecked = false;
      }
      // 0x330 includes bit 4 (sending) as well as bit 5, so a change to sending also re-reads
      // emailNotEmpty. The enabled state depends on both.
      if ((dirtyFlags & 0x330) != 0L)
      {
        ObservableField<Boolean> sendAllowedField;
        if (activity != null)
          sendAllowedField = activity.emailNotEmpty;
        else
          sendAllowedField = null;
        updateRegistration(5, sendAllowedField);
        sendAllowed = DynamicUtil.safeUnbox(sendAllowedField != null ? sendAllowedField.get() : null);
        if ((dirtyFlags & 0x330) != 0L)
        {
          // 0x800 is set only when sending is allowed. It decides below whether the sending field
          // is read at all.
          if (sendAllowed)
            dirtyFlags |= 0x800L;
          else
            dirtyFlags |= 0x400L;
        }
      }
      else
      {
        sendAllowed = false;
      }
      if ((dirtyFlags & 0x340) != 0L)
      {
        ObservableField<String> startDateField;
        if (activity != null)
          startDateField = activity.startDate;
        else
          startDateField = null;
        updateRegistration(6, startDateField);
        if (startDateField != null)
          startDate = startDateField.get();
        else
          startDate = null;
      }
      else
      {
        startDate = null;
      }
      if ((dirtyFlags & 0x380) != 0L)
      {
        ObservableField<Boolean> todayCheckedField;
        if (activity != null)
          todayCheckedField = activity.todayChecked;
        else
          todayCheckedField = null;
        updateRegistration(7, todayCheckedField);
        todayChecked = DynamicUtil.safeUnbox(todayCheckedField != null ? todayCheckedField.get() : null);
        if ((dirtyFlags & 0x380) != 0L)
        {
          if (todayChecked)
            dirtyFlags |= 0x8000L;
          else
            dirtyFlags |= 0x4000L;
        }
        todayColor = todayChecked ? getColorFromResource(this.todayRadio, R.color.core_origin)
            : getColorFromResource(this.todayRadio, R.color.core_text_main);
      }
      else
      {
        todayColor = 0;
        todayChecked = false;
      }
    }
    else
    {
      monthColor = 0;
      localTodayClickListener = null;
      localSendClickListener = null;
      todayChecked = false;
      todayColor = 0;
      monthChecked = false;
      startDate = null;
      localNearlyWeekClickListener = null;
      weekColor = 0;
      localTimeClickListener = null;
      weekChecked = false;
      rightText = null;
      localNearlyMonthClickListener = null;
      sendAllowed = false;
      hint = null;
    }
    // the send button is enabled only when sending is allowed and the sending flag is off
    boolean notSending;
    // Slot 4 is registered and read only when emailNotEmpty was true on this pass. When it was
    // false, notSending stays false and sending is not consulted.
    if ((dirtyFlags & 0x800) != 0L)
    {
      ObservableField<Boolean> sendingField;
      if (activity != null)
        sendingField = activity.sending;
      else
        sendingField = null;
      updateRegistration(4, sendingField);
      notSending = !DynamicUtil.safeUnbox(sendingField != null ? sendingField.get() : null);
    }
    else
    {
      notSending = false;
    }
    // Worked example: emailNotEmpty true and sending false give notSending true, so the button is
    // enabled. emailNotEmpty false gives false whatever sending holds.
    boolean sendEnabled = (dirtyFlags & 0x330) != 0L
        ? DynamicUtil.safeUnbox(Boolean.valueOf(!sendAllowed ? false : notSending)) : false;
    if ((dirtyFlags & 0x330) != 0L)
      this.sendButton.setEnabled(sendEnabled);
    // Listeners are set, or cleared with null, only on a new activity or a full rebind. timeText
    // and dayHintText share the same TimeClickListener.
    if ((dirtyFlags & 0x300) != 0L)
    {
      this.sendButton.setOnClickListener(localSendClickListener);
      this.timeText.setOnClickListener(localTimeClickListener);
      this.nearlyMonthRadio.setOnClickListener(localNearlyMonthClickListener);
      this.nearlyWeekRadio.setOnClickListener(localNearlyWeekClickListener);
      this.todayRadio.setOnClickListener(localTodayClickListener);
      this.dayHintText.setOnClickListener(localTimeClickListener);
    }
    // timeText displays activity.startDate.
    if ((dirtyFlags & 0x340) != 0L)
      TextViewBindingAdapter.setText(this.timeText, startDate);
    if ((dirtyFlags & 0x302) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.nearlyMonthRadio, monthChecked);
      this.nearlyMonthRadio.setTextColor(monthColor);
      // Bolding is delegated to the activity's static setBoldText with the same checked state used
      // for the color.
      CheckSheetSendActivity.setBoldText(this.nearlyMonthRadio, monthChecked);
    }
    if ((dirtyFlags & 0x308) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.nearlyWeekRadio, weekChecked);
      this.nearlyWeekRadio.setTextColor(weekColor);
      CheckSheetSendActivity.setBoldText(this.nearlyWeekRadio, weekChecked);
    }
    if ((dirtyFlags & 0x380) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.todayRadio, todayChecked);
      this.todayRadio.setTextColor(todayColor);
      CheckSheetSendActivity.setBoldText(this.todayRadio, todayChecked);
    }
    // The mailbox row's fixed setup runs only on bit 9, after invalidateAll, not when only the
    // activity changes.
    if ((dirtyFlags & 0x200) != 0L)
    {
      this.mailboxItem.setBottomLine(false);
      this.mailboxItem.setEditTextEnable(true);
      this.mailboxItem.setMainText(this.mailboxItem.getResources().getString(R.string.mailbox));
      this.mailboxItem.setMainTextColor(getColorFromResource(this.mailboxItem, R.color.core_text_main_light));
      this.mailboxItem.setMainTextSize(15);
      // Caps the mailbox input at 30 characters.
      this.mailboxItem.setMaxLength(30);
      this.mailboxItem.setRightHintText(this.mailboxItem.getResources().getString(R.string.mailbox_tip));
      this.mailboxItem.setRightTextColor(getColorFromResource(this.mailboxItem, R.color.core_titlebar_color));
      this.mailboxItem.setRightTextSize(15);
    }
    // The email field's value is shown as the mailbox row's right text.
    if ((dirtyFlags & 0x304) != 0L)
      this.mailboxItem.setRightText(rightText);
    // dayHintText displays activity.endDate.
    if ((dirtyFlags & 0x301) != 0L)
      TextViewBindingAdapter.setText(this.dayHintText, hint);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Any pending bits are dropped, but bit 9 is in every mask, so the
      // next pass recomputes everything.
      this.dirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reports pending work while any dirty bit is still set.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot passed to updateRegistration in executeBindings. Each slot routes
    // to the callback for that field.
    switch (localFieldId)
    {
    case 0:
      return onChangeHint((ObservableField<String>)object, fieldId);
    case 1:
      return onChangeMonthChecked((ObservableField<Boolean>)object, fieldId);
    case 2:
      return onChangeRightText((ObservableField<String>)object, fieldId);
    case 3:
      return onChangeWeekChecked((ObservableField<Boolean>)object, fieldId);
    case 4:
      return onChangeEnabledFlag((ObservableField<Boolean>)object, fieldId);
    case 5:
      return onChangeSendAllowed((ObservableField<Boolean>)object, fieldId);
    case 6:
      return onChangeStartDate((ObservableField<String>)object, fieldId);
    case 7:
      return onChangeTodayChecked((ObservableField<Boolean>)object, fieldId);
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only variable id 2, the activity, is accepted. Any other id returns false and is ignored.
    switch (variableId)
    {
    case 2:
      setActivity((CheckSheetSendActivity)variable);
      return true;
    default:
      return false;
    }
  }

  /**
   * Bit 8 makes the next pass rebuild the listeners and re-read every observable field from the
   * new activity.
   */
  public void setActivity(CheckSheetSendActivity activity)
  {
    this.activity = activity;
    synchronized (this)
    {
      this.dirtyFlags |= 256L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * The five listener classes share one shape. init stores the activity and returns null when it
   * is null, so the result can go straight to setOnClickListener. onClick reports the click to
   * VdsAgent first, then calls the activity's matching method.
   */
  public static class NearlyMonthClickListener
    implements View.OnClickListener
  {
    private CheckSheetSendActivity activity;

    public NearlyMonthClickListener init(CheckSheetSendActivity activity)
    {
      this.activity = activity;
      return activity == null ? null : this;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      // The click is reported to VdsAgent before it is forwarded to the activity.
      VdsAgent.onClick(this, view);
      this.activity.setNearlyMonth(view);
    }
  }

  public static class NearlyWeekClickListener
    implements View.OnClickListener
  {
    private CheckSheetSendActivity activity;

    public NearlyWeekClickListener init(CheckSheetSendActivity activity)
    {
      this.activity = activity;
      return activity == null ? null : this;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      // Forwards the click to the activity's setNearlyWeek.
      this.activity.setNearlyWeek(view);
    }
  }

  public static class SendClickListener
    implements View.OnClickListener
  {
    private CheckSheetSendActivity activity;

    public SendClickListener init(CheckSheetSendActivity activity)
    {
      this.activity = activity;
      return activity == null ? null : this;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      // Forwards the click to the activity's send.
      this.activity.send(view);
    }
  }

  public static class TimeClickListener
    implements View.OnClickListener
  {
    private CheckSheetSendActivity activity;

    public TimeClickListener init(CheckSheetSendActivity activity)
    {
      this.activity = activity;
      return activity == null ? null : this;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      // Forwards the click to the activity's setTime. This listener is attached to both timeText
      // and dayHintText.
      this.activity.setTime(view);
    }
  }

  public static class TodayClickListener
    implements View.OnClickListener
  {
    private CheckSheetSendActivity activity;

    public TodayClickListener init(CheckSheetSendActivity activity)
    {
      this.activity = activity;
      return activity == null ? null : this;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      // Forwards the click to the activity's setToday.
      this.activity.setToday(view);
    }
  }
}
