/*
 * A page of stores with number, name, address and id; the paging fields are Integer, so an unset
 * value stays null.
 */
package com.torderel.saturn.book.io.model;

import java.util.List;

/**
 * 门店名称列表
 */
public class StoreNameListResponse {

    public Integer page;
    public Integer totalRows;
    public Integer rows;
    public Integer totalPage;
    public List<ListInfo> list;


    public static class ListInfo {

        public String storeAddress;
        public String id;
        public String hasAdmin; // 区分是否有管理权限
        public String storeNo;
        public String storeName;
    }
}
