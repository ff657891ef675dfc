package android.databinding;

import android.view.View;

/** TEMPORARY: the my layouts and the core line items they hold, until DataBinderMapper compiles in main. */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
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
            case com.torderel.saturn.R.layout.core_layout_line_item: {
                return com.torderel.core.binding.LineItemBinding.bind(view, bindingComponent);
            }
            case com.torderel.saturn.R.layout.core_layout_line_item_edittext: {
                return com.torderel.core.binding.LineItemEditTextBinding.bind(view, bindingComponent);
            }
            default:
                return null;
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/activity_personal_center_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_personal_center;
        }
        if ("layout/activity_brand_info_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_brand_info;
        }
        if ("layout/activity_modify_phone_no_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_modify_phone_no;
        }
        if ("layout/activity_bind_new_phone_no_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bind_new_phone_no;
        }
        if ("layout/activity_bank_branch_search_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_branch_search;
        }
        if ("layout/activity_bank_card_info_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_card_info;
        }
        if ("layout/activity_bank_card_list_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_card_list;
        }
        if ("layout/activity_bank_list_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_list;
        }
        if ("layout/activity_bank_modify_result_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_modify_result;
        }
        if ("layout/activity_bank_password_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_password;
        }
        if ("layout/activity_bank_photo_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_photo;
        }
        if ("layout/activity_bank_verify_code_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_bank_verify_code;
        }
        if ("layout/activity_location_0".equals(tag)) {
            return com.torderel.saturn.R.layout.activity_location;
        }
        if ("layout/item_bank_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_bank;
        }
        if ("layout/item_bank_branch_0".equals(tag)) {
            return com.torderel.saturn.R.layout.item_bank_branch;
        }
        if ("layout/core_layout_line_item_0".equals(tag)) {
            return com.torderel.saturn.R.layout.core_layout_line_item;
        }
        if ("layout/core_layout_line_item_edittext_0".equals(tag)) {
            return com.torderel.saturn.R.layout.core_layout_line_item_edittext;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
