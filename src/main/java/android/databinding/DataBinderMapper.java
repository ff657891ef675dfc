/*
 * Maps Android data-binding layouts to their generated binding classes for an app whose layouts
 * come from several R classes: the app's own R and those under the books, coupons, bonus,
 * membercard, gathering and payment packages. getLayoutId turns a tag string of the form
 * "layout/<name>_0" into a layout resource id. getDataBinder takes such an id plus a View and
 * returns the binding made by the matching class's static bind method. convertBrIdToString turns a
 * small numeric id into a name by indexing a fixed string array. The class keeps no instance
 * state, so calls can come in any order; a layout is bindable from its tag only when both lookups
 * list it under the same R field.
 */
package android.databinding;

import android.view.View;

import com.torderel.saturn.R;

/**
 * Holds three lookups: from layout resource id to binding class, from layout tag string to layout
 * resource id, and from numeric id to name. Layout ids come from two R classes, the app's own and
 * com.torderel.books.R. Every layout listed in getDataBinder also appears, with the same R class,
 * in getLayoutId.
 */
class DataBinderMapper {
  /**
   * A static final primitive with a constant initializer, so the compiler inlines 18 wherever
   * other code in this package reads it.
   */
  final static int TARGET_MIN_SDK = 18;
  /**
   * Nothing to initialise: every lookup below works from compile-time constants or the static
   * array in InnerBrLookup.
   */
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class from the layout id alone and passes the view and component unchanged
   * to that class's static bind(View, DataBindingComponent). The mapper checks nothing about the
   * view, so a view inflated from a different layout than layoutId names still reaches this bind.
   * The class returned does not follow from the R class or the layout name: activity_order_detail
   * gives OrderDetailBinding, and ids from the saturn R give classes in saturn.binding,
   * databinding, core.binding and storevalue.binding. Renaming a binding class therefore means
   * editing its case here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants and pairwise distinct. Every R field named below
    // is therefore a constant in this compile, and two layouts from different R classes with the
    // same id would fail the build as a duplicate label rather than be mixed up at run time. The
    // order of the cases has no effect on which one runs.
    switch(layoutId) {
                // Unqualified R resolves through the import to com.torderel.saturn.R, the same
                // class the fully qualified saturn cases further down use. Writing either form for
                // one layout counts as a duplicate label.
                case R.layout.activity_about: {
                    return com.torderel.saturn.binding.AboutActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_account_book: {
                    return com.torderel.databinding.AccountBookActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bind_new_phone_no: {
                    return com.torderel.saturn.binding.ActivityBindNewPhoneNoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_biz_query: {
                    return com.torderel.databinding.BizQueryActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_biz_query_result: {
                    return com.torderel.databinding.BizQueryResultActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_home: {
                    return com.torderel.saturn.binding.ActivityHomeBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_home_total: {
                    return com.torderel.saturn.binding.ActivityHomeTotalBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_login: {
                    return com.torderel.saturn.binding.ActivityLoginBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_modify_phone_no: {
                    return com.torderel.saturn.binding.ActivityModifyPhoneNoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_order_detail: {
                    // Example of a binding whose name is not derived from the layout: id
                    // R.layout.activity_order_detail selects OrderDetailBinding in
                    // com.torderel.databinding, and the view is bound by that class.
                    return com.torderel.databinding.OrderDetailBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_order_no_record: {
                    return com.torderel.databinding.OrderNoRecordBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_personal_center: {
                    return com.torderel.saturn.binding.PersonalCenterBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_remark: {
                    return com.torderel.databinding.RemarkBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_setting: {
                    return com.torderel.saturn.binding.SettingActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_settlement: {
                    return com.torderel.databinding.ActivitySettlementBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_sign_info: {
                    return com.torderel.saturn.binding.SignInfoActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_splash: {
                    return com.torderel.saturn.binding.SplashActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_unsettlement_or_wrong: {
                    return com.torderel.databinding.ActivityUnsettlementOrWrongBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_voice_setting: {
                    return com.torderel.saturn.binding.ActivityVoiceSettingBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_waiting_for_function: {
                    return com.torderel.saturn.binding.ActivityWaitingForFunctionBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_wrong_order_detail: {
                    return com.torderel.databinding.ActivityWrongOrderDetailBinding.bind(view, bindingComponent);
                }
                // Classes from com.torderel.core.binding bound to layouts looked up through the
                // saturn R; the R class named in a case decides which id is matched, not the
                // package of the binding class.
                case R.layout.core_layout_line_item: {
                    return com.torderel.core.binding.LineItemBinding.bind(view, bindingComponent);
                }
                case R.layout.core_layout_line_item_edittext: {
                    return com.torderel.core.binding.LineItemEditTextBinding.bind(view, bindingComponent);
                }
                case R.layout.core_layout_line_item_simpledraweeview: {
                    return com.torderel.core.binding.LineItemSimpleDraweeViewBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_business_statement: {
                    return com.torderel.databinding.FragmentBusinessStatementBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_guide_4: {
                    return com.torderel.saturn.binding.FragmentGuide4Binding.bind(view, bindingComponent);
                }
                case R.layout.fragment_index: {
                    return com.torderel.saturn.binding.FragmentIndexBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_message: {
                    return com.torderel.saturn.binding.MessageFragmentBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_order_record: {
                    return com.torderel.databinding.FragmentOrderRecordBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_settlement_record: {
                    return com.torderel.databinding.FragmentSettlementRecordBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_unsettlement_wrong: {
                    return com.torderel.databinding.FragmentUnsettlementWrongBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_user: {
                    return com.torderel.saturn.binding.FragmentUserBinding.bind(view, bindingComponent);
                }
                // The books R class starts here. getLayoutId returns these same books fields for
                // the matching tags, so a tag resolved there lands on one of these cases.
                case com.torderel.books.R.layout.item_content: {
                    return com.torderel.databinding.ItemContentBinding.bind(view, bindingComponent);
                }
                case com.torderel.books.R.layout.item_foot: {
                    return com.torderel.databinding.ItemFootBinding.bind(view, bindingComponent);
                }
                case com.torderel.books.R.layout.item_header: {
                    return com.torderel.databinding.ItemHeaderBinding.bind(view, bindingComponent);
                }
                case com.torderel.books.R.layout.item_settlement_detail_view: {
                    return com.torderel.databinding.ItemSettlementDetailViewBinding.bind(view, bindingComponent);
                }
                case com.torderel.books.R.layout.item_settlement_view: {
                    return com.torderel.databinding.ItemSettlementViewBinding.bind(view, bindingComponent);
                }
                // Back to the unqualified R after the books entries; the interleaving is harmless
                // because the switch matches by value, not by position.
                case R.layout.item_unsettlement_trade: {
                    return com.torderel.databinding.ItemUnsettlementTradeBinding.bind(view, bindingComponent);
                }
                case R.layout.item_unsettlement_wrong: {
                    return com.torderel.databinding.ItemUnsettlementWrongBinding.bind(view, bindingComponent);
                }
                case R.layout.load_more_view: {
                    return com.torderel.databinding.LoadMoreViewBinding.bind(view, bindingComponent);
                }
                case R.layout.message_item: {
                    return com.torderel.saturn.binding.MessageItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_order_search: {
                    return com.torderel.databinding.OrderSearchBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_send_check_sheet: {
                    return com.torderel.databinding.ActivitySendCheckSheetBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_store: {
                    return com.torderel.databinding.ActivityStoreBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_order_no_search: {
                    return com.torderel.databinding.FragmentOrderNoSearchBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_order_search_condition: {
                    return com.torderel.databinding.FragmentOrderSearchConditionBinding.bind(view, bindingComponent);
                }
                case R.layout.item_store: {
                    return com.torderel.databinding.ItemStoreBinding.bind(view, bindingComponent);
                }

                // Coupons layouts: each case names its R class in full, since only the saturn R is
                // imported, and returns a class from com.torderel.coupons.databinding.
                case com.torderel.coupons.R.layout.activity_coupons: {
                    return com.torderel.coupons.databinding.ActivityCouponsBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_coupons_check: {
                    return com.torderel.coupons.databinding.ActivityCouponsCheckBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_coupons_create: {
                    return com.torderel.coupons.databinding.ActivityCouponsCreateBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.dialog_color_picker: {
                    return com.torderel.coupons.databinding.ColorPickerDialogBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.item_coupons: {
                    return com.torderel.coupons.databinding.CouponItemBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_coupons_create_instructions: {
                    return com.torderel.coupons.databinding.CouponsCreateInstructionsBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.coupons_empty_view: {
                    return com.torderel.coupons.databinding.CouponsEmptyViewBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_coupons_fixed_days: {
                    return com.torderel.coupons.databinding.CouponsFixedDaysBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_coupons_issue: {
                    return com.torderel.coupons.databinding.CouponsIssueBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_record: {
                    return com.torderel.coupons.databinding.RecordBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.item_record_content: {
                    return com.torderel.coupons.databinding.RecordContentBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.item_record_header: {
                    return com.torderel.coupons.databinding.RecordHeaderBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.fragment_record_issue: {
                    return com.torderel.coupons.databinding.RecordIssueFragmentBinding.bind(view, bindingComponent);
                }
                // This RecordSearchBinding is the coupons one; a class with the same simple name
                // exists in storevalue.binding, so both cases keep the fully qualified name to
                // stay apart.
                case com.torderel.coupons.R.layout.activity_record_search: {
                    return com.torderel.coupons.databinding.RecordSearchBinding.bind(view, bindingComponent);
                }
                case com.torderel.coupons.R.layout.activity_record_search_by_phone_no: {
                    return com.torderel.coupons.databinding.RecordSearchByPhoneNoBinding.bind(view, bindingComponent);
                }

                // Bonus layouts, all bound by classes in com.torderel.bonus.binding; getLayoutId
                // reaches these ids only through its chain of equals tests, not through its hash
                // switch.
                case com.torderel.bonus.R.layout.activity_bonus_activate: {
                    return com.torderel.bonus.binding.ActivityBonusActivateBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus_activate_edit: {
                    return com.torderel.bonus.binding.ActivityBonusActivateEditBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus: {
                    return com.torderel.bonus.binding.ActivityBonusBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus_consume: {
                    return com.torderel.bonus.binding.ActivityBonusConsumeBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus_consume_edit: {
                    return com.torderel.bonus.binding.ActivityBonusConsumeEditBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus_exchange: {
                    return com.torderel.bonus.binding.ActivityBonusExchangeBinding.bind(view, bindingComponent);
                }
                case com.torderel.bonus.R.layout.activity_bonus_exchange_edit: {
                    return com.torderel.bonus.binding.ActivityBonusExchangeEditBinding.bind(view, bindingComponent);
                }

                // The R field name is used exactly as spelled; its tag in getLayoutId carries the
                // same spelling, and both must change together for the tag to reach this case.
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

                // Gathering layouts, bound by classes in com.torderel.gathering.binding.
                case com.torderel.gathering.R.layout.activity_gathering: {
                    return com.torderel.gathering.binding.ActivityGatheringBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_gathering_coupons: {
                    return com.torderel.gathering.binding.GatheringCouponsBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_scan_result: {
                    return com.torderel.gathering.binding.ActivityScanResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.activity_trade_result: {
                    return com.torderel.gathering.binding.TradeResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.item_main_store: {
                    return com.torderel.gathering.binding.ItemMainStoreBinding.bind(view, bindingComponent);
                }
                case com.torderel.gathering.R.layout.pop_main_store: {
                    return com.torderel.gathering.binding.PopMainStoreBinding.bind(view, bindingComponent);
                }

                // Payment layouts, bound by classes in com.torderel.payment.databinding.
                case com.torderel.payment.R.layout.activity_choose_payment: {
                    return com.torderel.payment.databinding.ActivityChoosePaymentBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_qrcode_scan: {
                    return com.torderel.payment.databinding.ActivityQrcodeScanBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_scan_tip: {
                    return com.torderel.payment.databinding.ActivityScanTipBinding.bind(view, bindingComponent);
                }

                // Fully qualified saturn R, the same class as the unqualified R above, here bound
                // by classes in com.torderel.storevalue.binding.
                case com.torderel.saturn.R.layout.activity_store_value: {
                    return com.torderel.storevalue.binding.StoreValueActivityBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_consume_details: {
                    return com.torderel.storevalue.binding.StoreValueConsumeDetailsBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_create: {
                    return com.torderel.storevalue.binding.StoreValueCreateBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_details: {
                    return com.torderel.storevalue.binding.StoreValueDetailsBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_manage: {
                    return com.torderel.storevalue.binding.StoreValueManageBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_not_open: {
                    return com.torderel.storevalue.binding.StoreValueNotOpenBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_recharge_details: {
                    return com.torderel.storevalue.binding.StoreValueRechargeDetailsBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_record: {
                    return com.torderel.storevalue.binding.StoreValueRecordBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_record_search: {
                    // The storevalue RecordSearchBinding, distinct from the coupons class of the
                    // same simple name; swapping the package here would bind this layout with the
                    // wrong class.
                    return com.torderel.storevalue.binding.RecordSearchBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_record_search_by_phone_no: {
                    return com.torderel.storevalue.binding.PhoneNoSearchBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_store_value_result: {
                    return com.torderel.storevalue.binding.ResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.fragment_record: {
                    return com.torderel.storevalue.binding.RecordListBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_store_value: {
                    return com.torderel.storevalue.binding.StoreValueItemBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_store_value_input: {
                    return com.torderel.storevalue.binding.StoreValueInputBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_store_value_manage: {
                    return com.torderel.storevalue.binding.StoreValueManageItemBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_store_value_record: {
                    return com.torderel.storevalue.binding.RecordItemBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_store_value_record_date: {
                    return com.torderel.storevalue.binding.RecordDateHeaderBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.store_value_empty_view: {
                    return com.torderel.storevalue.binding.StoreValueEmptyViewBinding.bind(view, bindingComponent);
                }
                // core layout, used by StoreValueManageActivity (and book's StoreListActivity)
                case com.torderel.saturn.R.layout.core_empty_view: {
                    // A core binding class on a saturn R id; getLayoutId returns this same saturn
                    // field for the tag "layout/core_empty_view_0".
                    return com.torderel.core.binding.EmptyViewBinding.bind(view, bindingComponent);
                }

                // Unqualified R layouts whose tags sit in the equals chain of getLayoutId rather
                // than its hash switch; getDataBinder treats them like any other case.
                case R.layout.activity_hear: {
                    return com.torderel.saturn.binding.ActivityHearBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_hear_exit: {
                    return com.torderel.saturn.binding.DialogHearExitBinding.bind(view, bindingComponent);
                }
                case R.layout.item_hear: {
                    return com.torderel.saturn.binding.ItemHearBinding.bind(view, bindingComponent);
                }

                // Bank-related layouts from the unqualified R; as with the group above, their tags
                // are resolved only by the equals chain.
                case R.layout.activity_bank_branch_search: {
                    return com.torderel.saturn.binding.ActivityBankBranchSearchBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_card_info: {
                    return com.torderel.saturn.binding.ActivityBankCardInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_card_list: {
                    return com.torderel.saturn.binding.ActivityBankCardListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_list: {
                    return com.torderel.saturn.binding.ActivityBankListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_modify_result: {
                    return com.torderel.saturn.binding.ActivityBankModifyResultBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_password: {
                    return com.torderel.saturn.binding.ActivityBankPasswordBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_photo: {
                    return com.torderel.saturn.binding.BankPhotoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bank_verify_code: {
                    return com.torderel.saturn.binding.BankVerifyCodeBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_brand_info: {
                    return com.torderel.saturn.binding.ActivityBrandInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_location: {
                    return com.torderel.saturn.binding.ActivityLocationBinding.bind(view, bindingComponent);
                }
                case R.layout.item_bank: {
                    return com.torderel.saturn.binding.ItemBankBinding.bind(view, bindingComponent);
                }
                case R.layout.item_bank_branch: {
                    return com.torderel.saturn.binding.ItemBankBranchBinding.bind(view, bindingComponent);
                }

      // Any unlisted id ends here, including 0, the value getLayoutId gives for null or unknown
      // tags. No Android resource id is 0, so 0 never matches a case, and callers must read null
      // as "no binding for this layout".
      default:
        return null;
    }
  }
  /**
   * The overload for several root views returns null for every input, so no layout in this mapper
   * gets a binding through this path; only the single-View overload produces one.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag in two stages. A switch on tag.hashCode() covers most unqualified R layouts
   * plus the books layouts, costing one hash and at most one equals. A chain of exact equals tests
   * covers every remaining layout. A tag that skips the switch is compared once per chain line
   * until one matches, so "layout/item_bank_branch_0" is checked against every earlier string
   * first. The return is 0 for no match.
   */
  int getLayoutId(String tag) {
    // Tested before hashCode is called, because calling it on null would throw; a null tag thus
    // gives the same 0 as a tag with no match, and callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // String caches its hash after the first computation, so looking up the same String instance
    // again skips rescanning its characters.
    final int code = tag.hashCode();
    // Switching on the hash alone is not enough, because two different strings can share a hash.
    // Each case therefore confirms the exact tag with equals, and a mismatch breaks out to the
    // tag checks after the switch. If a layout is renamed, both the case constant and the string must change
    // together, since the constant has to equal the new string's hashCode.
    switch(code) {
      // Worked case: for tag "layout/activity_order_search_0" the hash selects this case, equals
      // confirms the exact text, and R.layout.activity_order_search is returned. Any other string
      // sharing this hash fails equals, leaves the switch, and is tried against the chain below.
      case 1353423989: {
        if(tag.equals("layout/activity_order_search_0")) {
          return R.layout.activity_order_search;
        }
        break;
      }
      case 1156233837: {
        if(tag.equals("layout/activity_send_check_sheet_0")) {
          return R.layout.activity_send_check_sheet;
        }
        break;
      }
      case 1831119719: {
        if(tag.equals("layout/activity_store_0")) {
          return R.layout.activity_store;
        }
        break;
      }
      case 330193532: {
        if(tag.equals("layout/fragment_order_no_search_0")) {
          return R.layout.fragment_order_no_search;
        }
        break;
      }
      // hashCode is a signed int built with wrapping 32-bit arithmetic, so negative case values
      // are normal and must be copied with their sign.
      case -961448976: {
        if(tag.equals("layout/fragment_order_search_condition_0")) {
          return R.layout.fragment_order_search_condition;
        }
        break;
      }
      case -1621042709: {
        if(tag.equals("layout/item_store_0")) {
          return R.layout.item_store;
        }
        break;
      }
      // The middle position of default changes nothing: Java takes default only when no case value
      // equals the hash, wherever it sits, and its break leads to the same chain a failed equals
      // reaches.
      default:
        break;
      case -2108578083: {
        if(tag.equals("layout/activity_modify_phone_no_0")) {
          return R.layout.activity_modify_phone_no;
        }
        break;
      }
      // A books entry inside the hash switch. It returns the books R field, the same one its case
      // in getDataBinder uses, so the id found here reaches that case.
      case -2051484859: {
        if(tag.equals("layout/item_settlement_view_0")) {
          return com.torderel.books.R.layout.item_settlement_view;
        }
        break;
      }
      case -1902853815: {
        if(tag.equals("layout/activity_voice_setting_0")) {
          return R.layout.activity_voice_setting;
        }
        break;
      }
      case -1900586524: {
        if(tag.equals("layout/activity_order_no_record_0")) {
          return R.layout.activity_order_no_record;
        }
        break;
      }
      case -1797571614: {
        if(tag.equals("layout/activity_biz_query_0")) {
          return R.layout.activity_biz_query;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1676012570: {
        if(tag.equals("layout/item_foot_0")) {
          return com.torderel.books.R.layout.item_foot;
        }
        break;
      }
      case -1545131899: {
        if(tag.equals("layout/item_header_0")) {
          return com.torderel.books.R.layout.item_header;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1312885060: {
        if(tag.equals("layout/activity_remark_0")) {
          return R.layout.activity_remark;
        }
        break;
      }
      case -1102334354: {
        if(tag.equals("layout/fragment_settlement_record_0")) {
          return R.layout.fragment_settlement_record;
        }
        break;
      }
      case -1057528266: {
        if(tag.equals("layout/activity_sign_info_0")) {
          return R.layout.activity_sign_info;
        }
        break;
      }
      case -1029391265: {
        if(tag.equals("layout/item_unsettlement_trade_0")) {
          return R.layout.item_unsettlement_trade;
        }
        break;
      }
      case -848261821: {
        if(tag.equals("layout/item_content_0")) {
          return com.torderel.books.R.layout.item_content;
        }
        break;
      }
      case -740346714: {
        if(tag.equals("layout/fragment_user_0")) {
          return R.layout.fragment_user;
        }
        break;
      }
      case -413897030: {
        if(tag.equals("layout/activity_personal_center_0")) {
          return R.layout.activity_personal_center;
        }
        break;
      }
      case -383310979: {
        if(tag.equals("layout/fragment_order_record_0")) {
          return R.layout.fragment_order_record;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -136750924: {
        if(tag.equals("layout/activity_unsettlement_or_wrong_0")) {
          return R.layout.activity_unsettlement_or_wrong;
        }
        break;
      }
      case 113505739: {
        if(tag.equals("layout/fragment_business_statement_0")) {
          return R.layout.fragment_business_statement;
        }
        break;
      }
      case 139834284: {
        if(tag.equals("layout/load_more_view_0")) {
          return R.layout.load_more_view;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 507814837: {
        if(tag.equals("layout/item_settlement_detail_view_0")) {
          return com.torderel.books.R.layout.item_settlement_detail_view;
        }
        break;
      }
      case 614515033: {
        if(tag.equals("layout/fragment_index_0")) {
          return R.layout.fragment_index;
        }
        break;
      }
      case 786412912: {
        if(tag.equals("layout/activity_wrong_order_detail_0")) {
          return R.layout.activity_wrong_order_detail;
        }
        break;
      }
      case 869521144: {
        if(tag.equals("layout/fragment_guide_4_0")) {
          return R.layout.fragment_guide_4;
        }
        break;
      }
      case 1067016149: {
        if(tag.equals("layout/core_layout_line_item_0")) {
          return R.layout.core_layout_line_item;
        }
        break;
      }
      case 1135792833: {
        if(tag.equals("layout/message_item_0")) {
          return R.layout.message_item;
        }
        break;
      }
      case 1381547168: {
        if(tag.equals("layout/activity_home_total_0")) {
          return R.layout.activity_home_total;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return R.layout.fragment_message;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1521080476: {
        if(tag.equals("layout/activity_biz_query_result_0")) {
          return R.layout.activity_biz_query_result;
        }
        break;
      }
      case 1556822181: {
        if(tag.equals("layout/activity_settlement_0")) {
          return R.layout.activity_settlement;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1575966524: {
        if(tag.equals("layout/activity_waiting_for_function_0")) {
          return R.layout.activity_waiting_for_function;
        }
        break;
      }
      case 1646348904: {
        if(tag.equals("layout/item_unsettlement_wrong_0")) {
          return R.layout.item_unsettlement_wrong;
        }
        break;
      }
      case 1960809931: {
        if(tag.equals("layout/fragment_unsettlement_wrong_0")) {
          return R.layout.fragment_unsettlement_wrong;
        }
        break;
      }
      case 2074988857: {
        if(tag.equals("layout/activity_bind_new_phone_no_0")) {
          return R.layout.activity_bind_new_phone_no;
        }
        break;
      }
      case 2131048951: {
        if(tag.equals("layout/activity_account_book_0")) {
          return R.layout.activity_account_book;
        }
        break;
      }
      // These two cases follow the run of ascending constants. Switch order is free, so a new
      // entry can go anywhere, provided its hash is not already a case value; otherwise its equals
      // test has to share that existing case.
      case -1678482909: {
        if(tag.equals("layout/core_layout_line_item_edittext_0")) {
          return R.layout.core_layout_line_item_edittext;
        }
        break;
      }
      case 820470951: {
        if(tag.equals("layout/core_layout_line_item_simpledraweeview_0")) {
          return R.layout.core_layout_line_item_simpledraweeview;
        }
        break;
      }
    }
    // Reached when no case value equals the hash, or when one did but its equals failed. Each test
    // calls equals on the literal, so the result is false rather than an exception for any tag it
    // does not match. Example: "layout/activity_coupons_0" has no case above, so it gets here and
    // returns the coupons id on this first test.
    if ("layout/activity_coupons_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons;
    if ("layout/activity_coupons_check_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons_check;
    if ("layout/activity_coupons_create_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons_create;
    if ("layout/dialog_color_picker_0".equals(tag)) return com.torderel.coupons.R.layout.dialog_color_picker;
    if ("layout/item_coupons_0".equals(tag)) return com.torderel.coupons.R.layout.item_coupons;
    if ("layout/activity_coupons_create_instructions_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons_create_instructions;
    if ("layout/coupons_empty_view_0".equals(tag)) return com.torderel.coupons.R.layout.coupons_empty_view;
    if ("layout/activity_coupons_fixed_days_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons_fixed_days;
    if ("layout/activity_coupons_issue_0".equals(tag)) return com.torderel.coupons.R.layout.activity_coupons_issue;
    if ("layout/activity_record_0".equals(tag)) return com.torderel.coupons.R.layout.activity_record;
    if ("layout/item_record_content_0".equals(tag)) return com.torderel.coupons.R.layout.item_record_content;
    if ("layout/item_record_header_0".equals(tag)) return com.torderel.coupons.R.layout.item_record_header;
    if ("layout/fragment_record_issue_0".equals(tag)) return com.torderel.coupons.R.layout.fragment_record_issue;
    if ("layout/activity_record_search_0".equals(tag)) return com.torderel.coupons.R.layout.activity_record_search;
    if ("layout/activity_record_search_by_phone_no_0".equals(tag)) return com.torderel.coupons.R.layout.activity_record_search_by_phone_no;
    // Matching is on the whole string, and the first equal line wins. Two R classes sharing a
    // layout name would therefore need distinct tags, or the later entry could never be reached.
    if ("layout/activity_bonus_activate_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_activate;
    if ("layout/activity_bonus_activate_edit_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_activate_edit;
    if ("layout/activity_bonus_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus;
    if ("layout/activity_bonus_consume_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_consume;
    if ("layout/activity_bonus_consume_edit_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_consume_edit;
    if ("layout/activity_bonus_exchange_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_exchange;
    if ("layout/activity_bonus_exchange_edit_0".equals(tag)) return com.torderel.bonus.R.layout.activity_bonus_exchange_edit;
    // The tag text and the R field name keep the same spelling as in getDataBinder; the string is
    // matched character for character, while the field name is checked by the compiler.
    if ("layout/acticity_member_card_0".equals(tag)) return com.torderel.membercard.R.layout.acticity_member_card;
    if ("layout/fragment_level_member_card_0".equals(tag)) return com.torderel.membercard.R.layout.fragment_level_member_card;
    if ("layout/fragment_counts_card_0".equals(tag)) return com.torderel.membercard.R.layout.fragment_counts_card;
    if ("layout/item_level_member_card_list_0".equals(tag)) return com.torderel.membercard.R.layout.item_level_member_card_list;
    if ("layout/activity_check_level_card_0".equals(tag)) return com.torderel.membercard.R.layout.activity_check_level_card;
    if ("layout/activity_creat_level_member_card_0".equals(tag)) return com.torderel.membercard.R.layout.activity_creat_level_member_card;
    if ("layout/activity_edit_level_member_card_0".equals(tag)) return com.torderel.membercard.R.layout.activity_edit_level_member_card;
    if ("layout/activity_edit_use_notice_0".equals(tag)) return com.torderel.membercard.R.layout.activity_edit_use_notice;
    if ("layout/activity_grant_level_member_card_0".equals(tag)) return com.torderel.membercard.R.layout.activity_grant_level_member_card;
    if ("layout/dialog_card_color_0".equals(tag)) return com.torderel.membercard.R.layout.dialog_card_color;
    // Gathering tags return gathering R ids, matching the R class their cases use in
    // getDataBinder.
    if ("layout/activity_gathering_0".equals(tag)) return com.torderel.gathering.R.layout.activity_gathering;
    if ("layout/activity_gathering_coupons_0".equals(tag)) return com.torderel.gathering.R.layout.activity_gathering_coupons;
    if ("layout/activity_scan_result_0".equals(tag)) return com.torderel.gathering.R.layout.activity_scan_result;
    if ("layout/activity_trade_result_0".equals(tag)) return com.torderel.gathering.R.layout.activity_trade_result;
    if ("layout/item_main_store_0".equals(tag)) return com.torderel.gathering.R.layout.item_main_store;
    if ("layout/pop_main_store_0".equals(tag)) return com.torderel.gathering.R.layout.pop_main_store;
    // Payment tags, each returning the payment R field its binding case expects.
    if ("layout/activity_choose_payment_0".equals(tag)) return com.torderel.payment.R.layout.activity_choose_payment;
    if ("layout/activity_qrcode_scan_0".equals(tag)) return com.torderel.payment.R.layout.activity_qrcode_scan;
    if ("layout/activity_scan_tip_0".equals(tag)) return com.torderel.payment.R.layout.activity_scan_tip;
    // These return com.torderel.saturn.R ids, the same class as the unqualified R, which is why
    // getDataBinder can mix both spellings of that class in its cases.
    if ("layout/activity_store_value_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value;
    if ("layout/activity_store_value_consume_details_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_consume_details;
    if ("layout/activity_store_value_create_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_create;
    if ("layout/activity_store_value_details_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_details;
    if ("layout/activity_store_value_manage_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_manage;
    if ("layout/activity_store_value_not_open_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_not_open;
    if ("layout/activity_store_value_recharge_details_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_recharge_details;
    if ("layout/activity_store_value_record_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_record;
    if ("layout/activity_store_value_record_search_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_record_search;
    if ("layout/activity_store_value_record_search_by_phone_no_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_record_search_by_phone_no;
    if ("layout/activity_store_value_result_0".equals(tag)) return com.torderel.saturn.R.layout.activity_store_value_result;
    if ("layout/fragment_record_0".equals(tag)) return com.torderel.saturn.R.layout.fragment_record;
    if ("layout/item_store_value_0".equals(tag)) return com.torderel.saturn.R.layout.item_store_value;
    if ("layout/item_store_value_input_0".equals(tag)) return com.torderel.saturn.R.layout.item_store_value_input;
    if ("layout/item_store_value_manage_0".equals(tag)) return com.torderel.saturn.R.layout.item_store_value_manage;
    if ("layout/item_store_value_record_0".equals(tag)) return com.torderel.saturn.R.layout.item_store_value_record;
    if ("layout/item_store_value_record_date_0".equals(tag)) return com.torderel.saturn.R.layout.item_store_value_record_date;
    if ("layout/store_value_empty_view_0".equals(tag)) return com.torderel.saturn.R.layout.store_value_empty_view;
    // Returns the saturn R field that getDataBinder binds with the core EmptyViewBinding class.
    if ("layout/core_empty_view_0".equals(tag)) return com.torderel.saturn.R.layout.core_empty_view;
    // Unqualified R layouts resolved outside the hash switch: each needs only its tag string and
    // an R field, with no hash constant to keep in step.
    if ("layout/activity_hear_0".equals(tag)) return R.layout.activity_hear;
    if ("layout/dialog_hear_exit_0".equals(tag)) return R.layout.dialog_hear_exit;
    if ("layout/item_hear_0".equals(tag)) return R.layout.item_hear;
    // Bank tags run to the end of the chain, so they cost the most comparisons of any tag that
    // matches.
    if ("layout/activity_bank_branch_search_0".equals(tag)) return R.layout.activity_bank_branch_search;
    if ("layout/activity_bank_card_info_0".equals(tag)) return R.layout.activity_bank_card_info;
    if ("layout/activity_bank_card_list_0".equals(tag)) return R.layout.activity_bank_card_list;
    if ("layout/activity_bank_list_0".equals(tag)) return R.layout.activity_bank_list;
    if ("layout/activity_bank_modify_result_0".equals(tag)) return R.layout.activity_bank_modify_result;
    if ("layout/activity_bank_password_0".equals(tag)) return R.layout.activity_bank_password;
    if ("layout/activity_bank_photo_0".equals(tag)) return R.layout.activity_bank_photo;
    if ("layout/activity_bank_verify_code_0".equals(tag)) return R.layout.activity_bank_verify_code;
    if ("layout/activity_brand_info_0".equals(tag)) return R.layout.activity_brand_info;
    if ("layout/activity_location_0".equals(tag)) return R.layout.activity_location;
    if ("layout/item_bank_0".equals(tag)) return R.layout.item_bank;
    if ("layout/item_bank_branch_0".equals(tag)) return R.layout.item_bank_branch;
    // Shared not-found value for tags that passed the null check but matched nothing; fed to
    // getDataBinder it falls to default and gives null.
    return 0;
  }
  /**
   * Uses the id directly as an index into InnerBrLookup.sKeys, so names are ordered by id: 0 gives
   * "_all", 1 gives "ab", and the last index, 32, gives "vm". Any id outside 0 to 32 returns null
   * instead of throwing.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed: a negative id would throw ArrayIndexOutOfBoundsException, and so
    // would 33, the array length, which is the first index past the last name.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Keeping the array in a nested class puts off building it until convertBrIdToString first
     * reads sKeys, since Java initialises a class on first use of its static field; the two layout
     * lookups never cause that.
     */
    private static class InnerBrLookup {
        /**
         * 33 names, where position is the id. They are ordered by character code: "_all" comes
         * first because underscore sorts before lowercase letters, and "viewModel" precedes
         * "viewmodel" because capital M sorts before m. Inserting a name shifts the id of every
         * later one. The bounds check reads length, so it tracks the array size without edits.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"ab"
            ,"act"
            ,"activity"
            ,"advertising"
            ,"appUpdate"
            ,"appUpdateInAboutActivity"
            ,"appUpdateProgress"
            ,"descVisible"
            ,"description"
            ,"empty"
            ,"footerViewModel"
            ,"fragment"
            ,"home"
            ,"imageVisible"
            ,"index"
            ,"info"
            ,"isNoData"
            ,"kind"
            ,"response"
            ,"root"
            ,"tag"
            ,"time"
            ,"title"
            ,"type"
            ,"user"
            ,"userModel"
            ,"userName"
            ,"userViewModel"
            ,"view"
            ,"viewModel"
            ,"viewmodel"
            ,"vm"};
    }
}
