/*
 * Exposes the inherited province selection to one row's data binding and forwards a click on the
 * row to the BankItemListener given at construction.
 */
package com.torderel.saturn.bank;

/**
 * ViewModel of bank item, with methods for row dataBinding
 */
public class BankItemViewModel extends BankViewModel {

    private final BankItemListener listener;

    public BankItemViewModel(BankItemListener listener){
        this.listener = listener;
    }

    public String getName() {
        return getProvinceName();
    }

    public boolean isSelected() {
        return isLastProvinceSelected();
    }

    public void onItemClick(){
        SubOption selectedProvince = getSelectedProvince();
        // Clicks made before any province is selected are dropped.
        if(selectedProvince != null){
            listener.onItemSelected(selectedProvince);
        }
    }
}
