package android.databinding;

import android.view.View;

import com.torderel.saturn.R;

/**
 * TEMPORARY: the book's cases of the generated mapper, so its screens run on the book branch
 * while src/main's DataBinderMapper is still out of the build. The lead drops it at merge.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;


    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_account_book:
                return com.torderel.databinding.AccountBookActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_biz_query:
                return com.torderel.databinding.BizQueryActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_biz_query_result:
                return com.torderel.databinding.BizQueryResultActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return com.torderel.databinding.OrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_order_no_record:
                return com.torderel.databinding.OrderNoRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_remark:
                return com.torderel.databinding.RemarkBinding.bind(view, bindingComponent);
            case R.layout.activity_settlement:
                return com.torderel.databinding.ActivitySettlementBinding.bind(view, bindingComponent);
            case R.layout.activity_unsettlement_or_wrong:
                return com.torderel.databinding.ActivityUnsettlementOrWrongBinding.bind(view, bindingComponent);
            case R.layout.activity_wrong_order_detail:
                return com.torderel.databinding.ActivityWrongOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_business_statement:
                return com.torderel.databinding.FragmentBusinessStatementBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_record:
                return com.torderel.databinding.FragmentOrderRecordBinding.bind(view, bindingComponent);
            case R.layout.fragment_settlement_record:
                return com.torderel.databinding.FragmentSettlementRecordBinding.bind(view, bindingComponent);
            case R.layout.fragment_unsettlement_wrong:
                return com.torderel.databinding.FragmentUnsettlementWrongBinding.bind(view, bindingComponent);
            case R.layout.item_content:
                return com.torderel.databinding.ItemContentBinding.bind(view, bindingComponent);
            case R.layout.item_foot:
                return com.torderel.databinding.ItemFootBinding.bind(view, bindingComponent);
            case R.layout.item_header:
                return com.torderel.databinding.ItemHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_settlement_detail_view:
                return com.torderel.databinding.ItemSettlementDetailViewBinding.bind(view, bindingComponent);
            case R.layout.item_settlement_view:
                return com.torderel.databinding.ItemSettlementViewBinding.bind(view, bindingComponent);
            case R.layout.item_unsettlement_trade:
                return com.torderel.databinding.ItemUnsettlementTradeBinding.bind(view, bindingComponent);
            case R.layout.item_unsettlement_wrong:
                return com.torderel.databinding.ItemUnsettlementWrongBinding.bind(view, bindingComponent);
            case R.layout.load_more_view:
                return com.torderel.databinding.LoadMoreViewBinding.bind(view, bindingComponent);
            case R.layout.activity_order_search:
                return com.torderel.databinding.OrderSearchBinding.bind(view, bindingComponent);
            case R.layout.activity_send_check_sheet:
                return com.torderel.databinding.ActivitySendCheckSheetBinding.bind(view, bindingComponent);
            case R.layout.activity_store:
                return com.torderel.databinding.ActivityStoreBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_no_search:
                return com.torderel.databinding.FragmentOrderNoSearchBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_search_condition:
                return com.torderel.databinding.FragmentOrderSearchConditionBinding.bind(view, bindingComponent);
            case R.layout.item_store:
                return com.torderel.databinding.ItemStoreBinding.bind(view, bindingComponent);
            // core layouts the book's screens inflate
            case R.layout.core_empty_view:
                return com.torderel.core.binding.EmptyViewBinding.bind(view, bindingComponent);
            case R.layout.core_layout_line_item:
                return com.torderel.core.binding.LineItemBinding.bind(view, bindingComponent);
            case R.layout.core_layout_line_item_edittext:
                return com.torderel.core.binding.LineItemEditTextBinding.bind(view, bindingComponent);
            default:
                return null;
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if (tag.equals("layout/activity_account_book_0")) {
            return R.layout.activity_account_book;
        }
        if (tag.equals("layout/activity_biz_query_0")) {
            return R.layout.activity_biz_query;
        }
        if (tag.equals("layout/activity_biz_query_result_0")) {
            return R.layout.activity_biz_query_result;
        }
        if (tag.equals("layout/activity_order_detail_0")) {
            return R.layout.activity_order_detail;
        }
        if (tag.equals("layout/activity_order_no_record_0")) {
            return R.layout.activity_order_no_record;
        }
        if (tag.equals("layout/activity_remark_0")) {
            return R.layout.activity_remark;
        }
        if (tag.equals("layout/activity_settlement_0")) {
            return R.layout.activity_settlement;
        }
        if (tag.equals("layout/activity_unsettlement_or_wrong_0")) {
            return R.layout.activity_unsettlement_or_wrong;
        }
        if (tag.equals("layout/activity_wrong_order_detail_0")) {
            return R.layout.activity_wrong_order_detail;
        }
        if (tag.equals("layout/fragment_business_statement_0")) {
            return R.layout.fragment_business_statement;
        }
        if (tag.equals("layout/fragment_order_record_0")) {
            return R.layout.fragment_order_record;
        }
        if (tag.equals("layout/fragment_settlement_record_0")) {
            return R.layout.fragment_settlement_record;
        }
        if (tag.equals("layout/fragment_unsettlement_wrong_0")) {
            return R.layout.fragment_unsettlement_wrong;
        }
        if (tag.equals("layout/item_content_0")) {
            return R.layout.item_content;
        }
        if (tag.equals("layout/item_foot_0")) {
            return R.layout.item_foot;
        }
        if (tag.equals("layout/item_header_0")) {
            return R.layout.item_header;
        }
        if (tag.equals("layout/item_settlement_detail_view_0")) {
            return R.layout.item_settlement_detail_view;
        }
        if (tag.equals("layout/item_settlement_view_0")) {
            return R.layout.item_settlement_view;
        }
        if (tag.equals("layout/item_unsettlement_trade_0")) {
            return R.layout.item_unsettlement_trade;
        }
        if (tag.equals("layout/item_unsettlement_wrong_0")) {
            return R.layout.item_unsettlement_wrong;
        }
        if (tag.equals("layout/load_more_view_0")) {
            return R.layout.load_more_view;
        }
        if (tag.equals("layout/activity_order_search_0")) {
            return R.layout.activity_order_search;
        }
        if (tag.equals("layout/activity_send_check_sheet_0")) {
            return R.layout.activity_send_check_sheet;
        }
        if (tag.equals("layout/activity_store_0")) {
            return R.layout.activity_store;
        }
        if (tag.equals("layout/fragment_order_no_search_0")) {
            return R.layout.fragment_order_no_search;
        }
        if (tag.equals("layout/fragment_order_search_condition_0")) {
            return R.layout.fragment_order_search_condition;
        }
        if (tag.equals("layout/item_store_0")) {
            return R.layout.item_store;
        }
        if (tag.equals("layout/core_empty_view_0")) {
            return R.layout.core_empty_view;
        }
        if (tag.equals("layout/core_layout_line_item_0")) {
            return R.layout.core_layout_line_item;
        }
        if (tag.equals("layout/core_layout_line_item_edittext_0")) {
            return R.layout.core_layout_line_item_edittext;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
