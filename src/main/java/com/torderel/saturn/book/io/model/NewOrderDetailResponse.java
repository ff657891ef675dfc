package com.torderel.saturn.book.io.model;

import java.util.List;

public class NewOrderDetailResponse {

    public String resultCode;
    public String errorCode;
    public String errorDesc;
    public String helpUrl;
    /**
     * Each ItemInfo is one numbered line of fields. line and direction are boxed and may be null
     * when the response omits them.
     */
    public List<ItemInfo> keyNameValueMapping; // 明细数据列表
    public Result result;

    public class ItemInfo {
        public Integer line;
        public List<Fields> fields; // 明细数据

    }

    /**
     * Unlike OrderDetailResponse.Fields, this copy has no isValued field, so it cannot carry that
     * flag.
     */
    public class Fields {
        public Integer direction;
        public String key; // 键
        public String name; // 名字
        public String parentKey; // parent key
        public String value; // 显示的值
    }

    public class Result {
        public String actualReceived;// 实收金额
        public String alipayDiscount;// 支付宝非现金类优惠
        public String alipayFixVoucher;// 支付宝商户代金券/商家优惠券金额
        public String alipayItemVoucher;// 支付宝商品减免
        public String amount;// 交易金额
        public String bizType;
        public String boxSn;// 盒子sn号
        public String cachierName;// 收银员名称
        public String cardType;// 卡类型
        public String cashActualAmount;// 现金实际支付金额
        public String cashChangeAmount;// 现金交易找零金额
        public String channelOrderNo;// 渠道订单号
        public String confirmCode;// 确认码
        public String couponDiscount;// 优惠券
        /**
         * These error fields sit inside result and are separate from the top-level errorCode and
         * errorDesc.
         */
        public String errorCode;// 错误码
        public String errorDesc;// 错误描述
        public String givenAmount;// 赠送金额
        public String groupName;// 收银员组名
        public String mchtName;// 商户简称
        public String mchtNo;// 商户号
        public String memberCardDiscount;// 会员卡折扣
        public String memberCardNo;// 会员卡号
        public String memberPointDiscount;// 会员积分抵扣
        public String oddAmount;// 找零金额
        public String payer; // 支付者
        public String paymentAccount;// 支付帐号
        public String paymentMethod;// 交易类型
        public String remark; // 备注
        public String settleMchtName; // 结算商户简称
        public String settleMchtNo; // 结算商户号
        public String settleType; // 结算类型
        public String tpOrderNo; // 第三方订单id
        public String traceNo; // 商户流水号
        public String tradeNo; // 交易流水号
        public String tradeStatus; // 交易状态
        public String tradeTime; // 交易时间
        public String wechatVoucher;
    }
}
