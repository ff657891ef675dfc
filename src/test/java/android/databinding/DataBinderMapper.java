package android.databinding;

import android.view.View;

/**
 * TEMP: the storevalue cases (and, merged from the payment and membercard TEMP mappers, the gathering,
 * payment and membercard cases; and the coupons and bonus cases; and the book cases; and the my cases) of the app's DataBinderMapper, so the screens run in tests on this branch until the app's
 * mapper is in the build. Dropped at merge.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case com.torderel.saturn.R.layout.activity_about: {
                return com.torderel.saturn.binding.AboutActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_home: {
                return com.torderel.saturn.binding.ActivityHomeBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_home_total: {
                return com.torderel.saturn.binding.ActivityHomeTotalBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_login: {
                return com.torderel.saturn.binding.ActivityLoginBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_setting: {
                return com.torderel.saturn.binding.SettingActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_splash: {
                return com.torderel.saturn.binding.SplashActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_voice_setting: {
                return com.torderel.saturn.binding.ActivityVoiceSettingBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_waiting_for_function: {
                return com.torderel.saturn.binding.ActivityWaitingForFunctionBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_guide_4: {
                return com.torderel.saturn.binding.FragmentGuide4Binding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_index: {
                return com.torderel.saturn.binding.FragmentIndexBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_message: {
                return com.torderel.saturn.binding.MessageFragmentBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_user: {
                return com.torderel.saturn.binding.FragmentUserBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.message_item: {
                return com.torderel.saturn.binding.MessageItemBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_hear: {
                return com.torderel.saturn.binding.ActivityHearBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.dialog_hear_exit: {
                return com.torderel.saturn.binding.DialogHearExitBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_hear: {
                return com.torderel.saturn.binding.ItemHearBinding.bind(view, bindingComponent);
            }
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
                    return com.torderel.storevalue.binding.StoreValueManageBinding2.bind(view, bindingComponent);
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
                case com.torderel.payment.R.layout.activity_choose_payment: {
                    return com.torderel.payment.databinding.ActivityChoosePaymentBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_qrcode_scan: {
                    return com.torderel.payment.databinding.ActivityQrcodeScanBinding.bind(view, bindingComponent);
                }
                case com.torderel.payment.R.layout.activity_scan_tip: {
                    return com.torderel.payment.databinding.ActivityScanTipBinding.bind(view, bindingComponent);
                }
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
                case com.torderel.saturn.R.layout.core_empty_view: {
                    return com.torderel.core.binding.EmptyViewBinding.bind(view, bindingComponent);
                }
            // coupons and bonus layouts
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
            case com.torderel.coupons.R.layout.activity_record_search: {
                return com.torderel.coupons.databinding.RecordSearchBinding.bind(view, bindingComponent);
            }
            case com.torderel.coupons.R.layout.activity_record_search_by_phone_no: {
                return com.torderel.coupons.databinding.RecordSearchByPhoneNoBinding.bind(view, bindingComponent);
            }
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
            // book (and the core layouts its screens inflate)
            case com.torderel.saturn.R.layout.activity_account_book: {
                return com.torderel.databinding.AccountBookActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_biz_query: {
                return com.torderel.databinding.BizQueryActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_biz_query_result: {
                return com.torderel.databinding.BizQueryResultActivityBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_order_detail: {
                return com.torderel.databinding.OrderDetailBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_order_no_record: {
                return com.torderel.databinding.OrderNoRecordBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_remark: {
                return com.torderel.databinding.RemarkBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_settlement: {
                return com.torderel.databinding.ActivitySettlementBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_unsettlement_or_wrong: {
                return com.torderel.databinding.ActivityUnsettlementOrWrongBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_wrong_order_detail: {
                return com.torderel.databinding.ActivityWrongOrderDetailBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_business_statement: {
                return com.torderel.databinding.FragmentBusinessStatementBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_order_record: {
                return com.torderel.databinding.FragmentOrderRecordBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_settlement_record: {
                return com.torderel.databinding.FragmentSettlementRecordBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_unsettlement_wrong: {
                return com.torderel.databinding.FragmentUnsettlementWrongBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_content: {
                return com.torderel.databinding.ItemContentBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_foot: {
                return com.torderel.databinding.ItemFootBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_header: {
                return com.torderel.databinding.ItemHeaderBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_settlement_detail_view: {
                return com.torderel.databinding.ItemSettlementDetailViewBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_settlement_view: {
                return com.torderel.databinding.ItemSettlementViewBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_unsettlement_trade: {
                return com.torderel.databinding.ItemUnsettlementTradeBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_unsettlement_wrong: {
                return com.torderel.databinding.ItemUnsettlementWrongBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.load_more_view: {
                return com.torderel.databinding.LoadMoreViewBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_order_search: {
                return com.torderel.databinding.OrderSearchBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_send_check_sheet: {
                return com.torderel.databinding.ActivitySendCheckSheetBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.activity_store: {
                return com.torderel.databinding.ActivityStoreBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_order_no_search: {
                return com.torderel.databinding.FragmentOrderNoSearchBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.fragment_order_search_condition: {
                return com.torderel.databinding.FragmentOrderSearchConditionBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.item_store: {
                return com.torderel.databinding.ItemStoreBinding.bind(view, bindingComponent);
            }
            // my layouts (joined from my TEMP mapper)
                case com.torderel.saturn.R.layout.activity_personal_center: {
                    return com.torderel.saturn.binding.PersonalCenterBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_brand_info: {
                    return com.torderel.saturn.binding.ActivityBrandInfoBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_modify_phone_no: {
                    return com.torderel.saturn.binding.ActivityModifyPhoneNoBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bind_new_phone_no: {
                    return com.torderel.saturn.binding.ActivityBindNewPhoneNoBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_branch_search: {
                    return com.torderel.saturn.binding.ActivityBankBranchSearchBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_card_info: {
                    return com.torderel.saturn.binding.ActivityBankCardInfoBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_card_list: {
                    return com.torderel.saturn.binding.ActivityBankCardListBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_list: {
                    return com.torderel.saturn.binding.ActivityBankListBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_modify_result: {
                    return com.torderel.saturn.binding.ActivityBankModifyResultBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_password: {
                    return com.torderel.saturn.binding.ActivityBankPasswordBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_photo: {
                    return com.torderel.saturn.binding.BankPhotoBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_bank_verify_code: {
                    return com.torderel.saturn.binding.BankVerifyCodeBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.activity_location: {
                    return com.torderel.saturn.binding.ActivityLocationBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_bank: {
                    return com.torderel.saturn.binding.ItemBankBinding.bind(view, bindingComponent);
                }
                case com.torderel.saturn.R.layout.item_bank_branch: {
                    return com.torderel.saturn.binding.ItemBankBranchBinding.bind(view, bindingComponent);
                }
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/activity_about_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_about;
        }
        if ("layout/activity_home_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_home;
        }
        if ("layout/activity_home_total_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_home_total;
        }
        if ("layout/activity_login_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_login;
        }
        if ("layout/activity_setting_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_setting;
        }
        if ("layout/activity_splash_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_splash;
        }
        if ("layout/activity_voice_setting_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_voice_setting;
        }
        if ("layout/activity_waiting_for_function_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_waiting_for_function;
        }
        if ("layout/fragment_guide_4_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_guide_4;
        }
        if ("layout/fragment_index_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_index;
        }
        if ("layout/fragment_message_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_message;
        }
        if ("layout/fragment_user_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_user;
        }
        if ("layout/message_item_0".equals(tag)) {
            return com.torderel.saturn.R.layout.message_item;
        }
        if ("layout/activity_hear_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_hear;
        }
        if ("layout/dialog_hear_exit_0".equals(tag)) {
            return com.torderel.saturn.R.layout.dialog_hear_exit;
        }
        if ("layout/item_hear_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_hear;
        }
        if ("layout/core_layout_line_item_simpledraweeview_0".equals(tag)) {
            return com.torderel.saturn.R.layout.core_layout_line_item_simpledraweeview;
        }
        if ("layout/activity_account_book_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_account_book;
        }
        if ("layout/activity_biz_query_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_biz_query;
        }
        if ("layout/activity_biz_query_result_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_biz_query_result;
        }
        if ("layout/activity_order_detail_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_order_detail;
        }
        if ("layout/activity_order_no_record_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_order_no_record;
        }
        if ("layout/activity_remark_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_remark;
        }
        if ("layout/activity_settlement_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_settlement;
        }
        if ("layout/activity_unsettlement_or_wrong_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_unsettlement_or_wrong;
        }
        if ("layout/activity_wrong_order_detail_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_wrong_order_detail;
        }
        if ("layout/fragment_business_statement_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_business_statement;
        }
        if ("layout/fragment_order_record_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_order_record;
        }
        if ("layout/fragment_settlement_record_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_settlement_record;
        }
        if ("layout/fragment_unsettlement_wrong_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_unsettlement_wrong;
        }
        if ("layout/item_content_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_content;
        }
        if ("layout/item_foot_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_foot;
        }
        if ("layout/item_header_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_header;
        }
        if ("layout/item_settlement_detail_view_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_settlement_detail_view;
        }
        if ("layout/item_settlement_view_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_settlement_view;
        }
        if ("layout/item_unsettlement_trade_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_unsettlement_trade;
        }
        if ("layout/item_unsettlement_wrong_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_unsettlement_wrong;
        }
        if ("layout/load_more_view_0".equals(tag)) {
            return com.torderel.saturn.R.layout.load_more_view;
        }
        if ("layout/activity_order_search_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_order_search;
        }
        if ("layout/activity_send_check_sheet_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_send_check_sheet;
        }
        if ("layout/activity_store_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_store;
        }
        if ("layout/fragment_order_no_search_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_order_no_search;
        }
        if ("layout/fragment_order_search_condition_0".equals(tag)) {
            return com.torderel.saturn.R.layout.fragment_order_search_condition;
        }
        if ("layout/item_store_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_store;
        }
        if ("layout/core_layout_line_item_0".equals(tag)) {
            return com.torderel.saturn.R.layout.core_layout_line_item;
        }
        if ("layout/core_layout_line_item_edittext_0".equals(tag)) {
            return com.torderel.saturn.R.layout.core_layout_line_item_edittext;
        }
        if ("layout/activity_coupons_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons;
        }
        if ("layout/activity_coupons_check_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons_check;
        }
        if ("layout/activity_coupons_create_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons_create;
        }
        if ("layout/dialog_color_picker_0".equals(tag)) {
            return com.torderel.coupons.R.layout.dialog_color_picker;
        }
        if ("layout/item_coupons_0".equals(tag)) {
            return com.torderel.coupons.R.layout.item_coupons;
        }
        if ("layout/activity_coupons_create_instructions_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons_create_instructions;
        }
        if ("layout/coupons_empty_view_0".equals(tag)) {
            return com.torderel.coupons.R.layout.coupons_empty_view;
        }
        if ("layout/activity_coupons_fixed_days_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons_fixed_days;
        }
        if ("layout/activity_coupons_issue_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_coupons_issue;
        }
        if ("layout/activity_record_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_record;
        }
        if ("layout/item_record_content_0".equals(tag)) {
            return com.torderel.coupons.R.layout.item_record_content;
        }
        if ("layout/item_record_header_0".equals(tag)) {
            return com.torderel.coupons.R.layout.item_record_header;
        }
        if ("layout/fragment_record_issue_0".equals(tag)) {
            return com.torderel.coupons.R.layout.fragment_record_issue;
        }
        if ("layout/activity_record_search_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_record_search;
        }
        if ("layout/activity_record_search_by_phone_no_0".equals(tag)) {
            return com.torderel.coupons.R.layout.activity_record_search_by_phone_no;
        }
        if ("layout/activity_bonus_activate_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_activate;
        }
        if ("layout/activity_bonus_activate_edit_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_activate_edit;
        }
        if ("layout/activity_bonus_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus;
        }
        if ("layout/activity_bonus_consume_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_consume;
        }
        if ("layout/activity_bonus_consume_edit_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_consume_edit;
        }
        if ("layout/activity_bonus_exchange_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_exchange;
        }
        if ("layout/activity_bonus_exchange_edit_0".equals(tag)) {
            return com.torderel.bonus.R.layout.activity_bonus_exchange_edit;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
