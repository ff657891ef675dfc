/*
 * Implements the remote order repository by passing each call straight to one OrderRemoteImpl,
 * which is created in the constructor. Each method returns that remote's Observable unchanged,
 * with no caching or change of the data. Callers therefore see exactly the remote's request
 * behaviour and errors.
 */
package com.torderel.saturn.book.orderrecord;

import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.remote.OrderRemoteImpl;
import com.torderel.saturn.book.orderrecord.remote.OrderRemoteRepository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderDataSource implements OrderRemoteRepository {

    /**
     * One remote instance serves every call made on this data source for its whole lifetime.
     */
    private final OrderRemoteImpl mOrderRemote;

    public OrderDataSource() {
        mOrderRemote = new OrderRemoteImpl();
    }

    @Override
    public Observable<TransactionRecord> getOrderRecordList(Map map) {
        return mOrderRemote.getOrderRecordList(map);
    }

    @Override
    public Observable<NewOrderDetailResponse> getOrderDetail(Map map) {
        return mOrderRemote.getOrderDetail(map);
    }


    @Override
    public Observable<OrderDetailResponse> revoke(String token) {
        return mOrderRemote.revoke(token);
    }

    @Override
    public Observable<TradingDataDetailResponse> getSalesSlip(String map) {
        return mOrderRemote.getSalesSlip(map);
    }

    @Override
    public Observable<OrderDetailResponse> haveQuestion(String token) {
        return mOrderRemote.haveQuestion(token);
    }

    @Override
    public Observable<OrderDetailResponse> addRemark(String token) {
        return mOrderRemote.addRemark(token);
    }

	@Override
	public Observable<List<ResourceListResponse>> getResourceList(Map map) {
		return mOrderRemote.getResourceList(map);

	}

    @Override
    public Observable<TransactionRecord> queryOrderNo(Map map) {
        return mOrderRemote.queryOrderNo(map);
    }

    @Override
    public Observable<SettlementDetailResponse> querySettlementParticular(
            Map map) {
        return mOrderRemote.querySettlementParticular(map);
    }

    @Override
    public Observable<SettlementDetailResponse> getWrongOrderDetail(Map map) {
        // Calls the same remote method as querySettlementParticular, so both methods send the same
        // request with the same map and return the same response type.
        return mOrderRemote.querySettlementParticular(map);
    }

}
