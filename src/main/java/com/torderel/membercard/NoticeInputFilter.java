/*
 * InputFilter that hands every filter call, with all six arguments, to
 * UserNoticeEditActivity.filterSpaces, so the activity decides which input is rejected. create is
 * the only way to build one.
 */
package com.torderel.membercard;

import android.text.InputFilter;
import android.text.Spanned;

final class NoticeInputFilter implements InputFilter {
  private final UserNoticeEditActivity activity;

  private NoticeInputFilter(UserNoticeEditActivity activity) {
    this.activity = activity;
  }

  public static InputFilter create(UserNoticeEditActivity activity) {
    return new NoticeInputFilter(activity);
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    return activity.filterSpaces(source, start, end, dest, dstart, dend);
  }
}
