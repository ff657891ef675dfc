package android.databinding;

import android.view.View;

/** TEMPORARY: the membercard layouts only, until DataBinderMapper compiles in main. */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
                case com.torderel.membercard.R.layout.acticity_member_card: {
                    return com.torderel.membercard.databinding.ActivityMemberCardBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.fragment_level_member_card: {
                    return com.torderel.membercard.databinding.FragmentLevelMemberCardBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.fragment_counts_card: {
                    return com.torderel.membercard.databinding.FragmentCountsCardBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.item_level_member_card_list: {
                    return com.torderel.membercard.databinding.ItemLevelMemberCardListBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.activity_check_level_card: {
                    return com.torderel.membercard.databinding.LevelCardCheckBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.activity_creat_level_member_card: {
                    return com.torderel.membercard.databinding.CreateLevelMemberCardBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.activity_edit_level_member_card: {
                    return com.torderel.membercard.databinding.LevelMemberCardEditBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.activity_edit_use_notice: {
                    return com.torderel.membercard.databinding.UserNoticeEditBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.activity_grant_level_member_card: {
                    return com.torderel.membercard.databinding.ActivityGrantLevelMemberCardBinding.bind(view, bindingComponent);
                }
                case com.torderel.membercard.R.layout.dialog_card_color: {
                    return com.torderel.membercard.databinding.DialogCardColorBinding.bind(view, bindingComponent);
                }
            // core layouts the member-card screens use
            case com.torderel.core.R.layout.core_layout_line_item:
                return com.torderel.core.binding.LineItemBinding.bind(view, bindingComponent);
            // core layouts the member-card screens use
            case com.torderel.core.R.layout.core_layout_line_item_edittext:
                return com.torderel.core.binding.LineItemEditTextBinding.bind(view, bindingComponent);
            // core layouts the member-card screens use
            case com.torderel.core.R.layout.core_layout_line_item_simpledraweeview:
                return com.torderel.core.binding.LineItemSimpleDraweeViewBinding.bind(view, bindingComponent);
            default:
                return null;
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
