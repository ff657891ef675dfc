package com.torderel.saturn.book.settlementrecord.viewmodel;

import com.torderel.saturn.book.viewmodel.AdapterViewModel;

/**
 * 未清算的ViewModel
 */

public class UnSettlementTradeViewModel extends AdapterViewModel {
}
