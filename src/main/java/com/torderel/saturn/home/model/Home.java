/*
 * Builds and converts the home screen's row list, in which every HomeItem carries a view type and
 * container rows (ToolItem, FixedItem, WebItem, AdvertisingItem) hold child rows. setFromService
 * turns server areas of blocks into rows with dividers, and template supplies a fixed default
 * layout. formatHomeItemWithDb flattens containers into their child rows, and parseFromDb regroups
 * such rows back into containers with dividers. The round trip works because each child row gets
 * its container's view type, so grouping by view type puts it back under the right wrapper. A Home
 * instance itself only holds an avatar, a text, a version number and the current rows.
 */
package com.torderel.saturn.home.model;

import android.text.TextUtils;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.io.model.Area;
import com.torderel.saturn.io.model.Block;

import java.util.ArrayList;
import java.util.List;

public class Home {
    String avatar;
    String text;
    /**
     * Marked transient, so Java serialization leaves the row list out; it must be set again with
     * setItemList.
     */
    private transient List<HomeItem> itemList;

    /**
     * Stays 0 until setVersion is called.
     */
    int pageVersion = 0;


    /**
     * Null and empty both come back as "", so callers never receive null.
     */
    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Same rule as getAvatar: null or empty text is returned as "".
     */
    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public List<HomeItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeItem> itemList) {
        this.itemList = itemList;
    }

    public void setVersion(int version){
        this.pageVersion=version;
    }

    public int getVersion(){
        return pageVersion;
    }



    /**
     * Flattens containers into their child rows in the order tools, functions, fixeds, advertisings, webs.
     * Only the first container of each type is read, no dividers are emitted, and a missing
     * section is simply skipped. itemList must not be null.
     */
    public static List<HomeItem> formatHomeItemWithDb(List<HomeItem> itemList){
        // A fresh list is always returned, so an input with no known containers gives an empty
        // list, not null.
        List<HomeItem> list = new ArrayList<>();
        //按顺序展开：tools,functions,fixeds,advertisings,webs
        List<HomeItem> tools=findTool(itemList);
        // Each finder except findFunction returns null when its container is absent, hence the
        // null checks before addAll.
        if(tools!=null){
            list.addAll(tools);
        }
        // Unlike the other finders, function rows are collected from every row of
        // FunctionItem.TYPE rather than from one container, and the result is an empty list, never
        // null.
        List<HomeItem> function=findFunction(itemList);
        if(function!=null){
            list.addAll(function);
        }
        List<HomeItem> fixed=findFixed(itemList);
        if(fixed!=null){
            list.addAll(fixed);
        }
        List<HomeItem> advertising=findAdvertising(itemList);
        if(advertising!=null){
            list.addAll(advertising);
        }
        List<HomeItem> web=findWeb(itemList);
        if(web!=null){
            list.addAll(web);
        }
        return list;
    }

    /**
     * Returns the child list of the first row whose view type is AdvertisingItem.TYPE, or null if
     * there is none. That row must really be an AdvertisingItem instance or the cast throws
     * ClassCastException, and the list handed back is the container's own, not a copy.
     */
    private static List<HomeItem> findAdvertising(List<HomeItem> itemList){
        List<HomeItem> adList=null;
        for (HomeItem item : itemList) {
            if(AdvertisingItem.TYPE==item.getViewType()){
                AdvertisingItem obj=(AdvertisingItem)item;
                adList=obj.getItemList();
                break;
            }
        }
        return adList;
    }
    /**
     * Same lookup as findAdvertising, for the first ToolItem.TYPE row, which must be a ToolItem.
     */
    private static List<HomeItem> findTool(List<HomeItem> itemList){
        List<HomeItem> toolList=null;
        for (HomeItem item : itemList) {
            if(ToolItem.TYPE==item.getViewType()){
                ToolItem obj=(ToolItem)item;
                toolList=obj.getViewList();
                break;
            }
        }
        return toolList;
    }

    /**
     * Same lookup, for the first FixedItem.TYPE row, which must be a FixedItem.
     */
    private static List<HomeItem> findFixed(List<HomeItem> itemList){
        List<HomeItem> fixedList=null;
        for (HomeItem item : itemList) {
            if(FixedItem.TYPE==item.getViewType()){
                FixedItem obj=(FixedItem)item;
                fixedList=obj.getViewList();
                break;
            }
        }
        return fixedList;
    }

    private static List<HomeItem> findFunction(List<HomeItem> itemList){
        List<HomeItem> functionList=new ArrayList<>();
        for (HomeItem item : itemList) {
            if(FunctionItem.TYPE==item.getViewType()){
                functionList.add(item);
            }
        }
        return functionList;
    }

    /**
     * Same lookup, for the first WebItem.TYPE row, which must be a WebItem.
     */
    private static List<HomeItem> findWeb(List<HomeItem> itemList){
        List<HomeItem> webList=null;
        for (HomeItem item : itemList) {
            if(WebItem.TYPE==item.getViewType()){
                WebItem obj=(WebItem)item;
                webList=obj.getViewList();
                break;
            }
        }
        return webList;
    }

    /**
     * Groups the flat rows by view type and then wraps each group in its container. Rows of any
     * other type, such as dividers (100), fall through the switch and are dropped, and function
     * rows stay loose instead of being wrapped. An empty input gives an empty list.
     */
    public static List<HomeItem> parseFromDb(List<HomeItem> itemList) {

        List<HomeItem> tools = new ArrayList<>();
        List<HomeItem> advertisings = new ArrayList<>();
        List<HomeItem> fixeds = new ArrayList<>();
        List<HomeItem> functions = new ArrayList<>();
        List<HomeItem> webs = new ArrayList<>();

        //分组bean
        for (HomeItem obj : itemList) {
            switch (obj.getViewType()) {
                case AdvertisingItem.TYPE:
                    advertisings.add(obj);
                    break;
                case ToolItem.TYPE:
                    tools.add(obj);
                    break;
                case FixedItem.TYPE:
                    fixeds.add(obj);
                    break;
                case FunctionItem.TYPE:
                    functions.add(obj);
                    break;
                case WebItem.TYPE:
                    webs.add(obj);
                    break;
            }
        }
        //逐个插入到头部，最终顺序为tools,functions,fixeds,webs,advertisings-注意分隔符的使用
        List<HomeItem> items = new ArrayList<>();
        // Every section is inserted at index 0, so sections are added in reverse. With 2 tools, 3
        // functions, 1 web and 1 ad the result is ToolItem, F, F, F, Divider, WebItem, Divider,
        // AdvertisingItem, which is 8 rows; fixed rows add a FixedItem and a Divider after the
        // functions' divider.
        if (!advertisings.isEmpty()) {
            // The advertising container goes in first, so it ends up last, with no divider after
            // it.
            items.add(0, parseAdvertisingFromDb(advertisings));
        }
        if (!webs.isEmpty()) {
            // The divider goes in before its container, so once the container is also placed at
            // index 0 the order is container then divider: WebItem, Divider, AdvertisingItem.
            items.add(0, getDivider());
            items.add(0, parseWebFromDb(webs));
        }
        if (!fixeds.isEmpty()) {
            items.add(0, getDivider());
            items.add(0, parseFixedsFromDb(fixeds));
        }
        if (!functions.isEmpty()) {
            items.add(0, getDivider());
            // addAll at index 0 keeps the functions in their original order, ahead of their
            // divider.
            items.addAll(0,functions);
        }
        if (!tools.isEmpty()) {
            // Tools get no divider, so the ToolItem is followed directly by the first function
            // row.
            items.add(0, parseToolsFromDb(tools));
        }
        return items;
    }

    /**
     * Unlike parseFromDb, rows are appended in the order the areas arrive, so the server decides
     * section order. An empty list gives null, not an empty list. Areas with unknown keys add
     * nothing. Example: a tool area, then oneLevelArea with 3 blocks, then adArea with 2 blocks
     * gives ToolItem, F, F, F, Divider, AdvertisingItem, which is 6 rows.
     */
    public static List<HomeItem> setFromService(List<Area> areaList) {
        List<HomeItem> items=null;
        if(areaList.isEmpty()){
            return items;
        }else{
            items=new ArrayList<>();
        }
        //分组bean
        for(Area area:areaList){
            // The block list is iterated by the parser for any matching key, so it must not be
            // null there.
            List<Block> block=area.getServiceItemList();
            // Keys match ignoring case, and equalsIgnoreCase is called on the literal, so a null
            // area key matches nothing instead of throwing.
            if("unionPayArea".equalsIgnoreCase(area.getAreaKey())){
                items.add(parseTools(block));
            }else if("adArea".equalsIgnoreCase(area.getAreaKey())){
                // Divider placement depends on the key: before the ad and web sections, after the
                // fixed section, and none for tools or functions.
                items.add(getDivider());
                items.add(parseAdvertising(block));
            }else if("oneLevelArea".equalsIgnoreCase(area.getAreaKey())){
                items.addAll(parseFunctions(block));
            }else if("twoLevelArea".equalsIgnoreCase(area.getAreaKey())){
                items.add(parseFixeds(block));
                items.add(getDivider());
            }else if("BusinessAnalysis".equalsIgnoreCase(area.getAreaKey())){
                items.add(getDivider());
                items.add(parseWebs(block));
            }
        }
        return items;
    }

    public static List<HomeItem> setTotalFromService(List<Block> block){
        // Empty input gives null; otherwise the blocks become loose function rows with no
        // container or divider.
        return block.isEmpty()?null:parseFunctions(block);
    }

    /**
     * The given list becomes the container's children by reference, with no copy. The three
     * parse*FromDb methods below do the same.
     */
    private static AdvertisingItem parseAdvertisingFromDb(List<HomeItem> items) {
        AdvertisingItem advertisingItem = new AdvertisingItem();
        advertisingItem.setViewType(AdvertisingItem.TYPE);
        advertisingItem.setItemList(items);
        return advertisingItem;
    }

    private static ToolItem parseToolsFromDb(List<HomeItem> items) {
        ToolItem toolItem = new ToolItem();
        toolItem.setViewType(ToolItem.TYPE);
        toolItem.setViewList(items);
        return toolItem;
    }

    private static WebItem parseWebFromDb(List<HomeItem> items) {
        WebItem webItem = new WebItem();
        webItem.setViewType(WebItem.TYPE);
        webItem.setViewList(items);
        return webItem;
    }

    private static FixedItem parseFixedsFromDb(List<HomeItem> items) {
        FixedItem fixedItemItem = new FixedItem();
        fixedItemItem.setViewType(FixedItem.TYPE);
        fixedItemItem.setViewList(items);
        return fixedItemItem;
    }

    /**
     * Each call makes a new divider, so no instance is shared between positions.
     */
    private static DividerItem getDivider() {
        DividerItem dividerItem = new DividerItem();
        dividerItem.setViewType(DividerItem.TYPE);
        return dividerItem;
    }


    /**
     * Each block becomes a plain HomeItem child tagged with ToolItem.TYPE, holding icon, title and
     * link but no badge. Only the wrapper is a ToolItem instance.
     */
    private static ToolItem parseTools(List<Block> block) {
        List<HomeItem> items = new ArrayList<>();
        for (Block obj : block) {
            HomeItem toolItem = new HomeItem();
            toolItem.setViewType(ToolItem.TYPE);
            toolItem.setIcon(obj.getImageMainIconUrl());
            toolItem.setText(obj.getItemTitle());
            toolItem.setUri(obj.getItemSkipUrl());
            items.add(toolItem);
        }
        ToolItem toolItem = new ToolItem();
        toolItem.setViewType(ToolItem.TYPE);
        toolItem.setViewList(items);
        return toolItem;
    }

    private static FixedItem parseFixeds(List<Block> block) {
        List<HomeItem> items = new ArrayList<>();
        for (Block obj : block) {
            HomeItem fixedItem = new HomeItem();
            fixedItem.setViewType(FixedItem.TYPE);
            fixedItem.setIcon(obj.getImageMainIconUrl());
            fixedItem.setText(obj.getItemTitle());
            // Only fixed rows also take a description, from the block's tip.
            fixedItem.setDesc(obj.getItemTip());
            fixedItem.setBadgeIcon(obj.getImageTipIconUrl());
            // The badge shows only when the status is "1" (case ignored); null or any other value
            // hides it.
            fixedItem.setBadgeVisible("1".equalsIgnoreCase(obj.getImageTipIconStatus()));
            fixedItem.setUri(obj.getItemSkipUrl());
            items.add(fixedItem);
        }
        FixedItem fixedItem = new FixedItem();
        fixedItem.setViewType(FixedItem.TYPE);
        fixedItem.setViewList(items);
        return fixedItem;
    }

    /**
     * Returns loose rows with no wrapper; an empty block list gives an empty list.
     */
    private static List<HomeItem> parseFunctions(List<Block> block) {
        List<HomeItem> items = new ArrayList<>();
        for (Block obj : block) {
            HomeItem functionItem = new HomeItem();
            functionItem.setViewType(FunctionItem.TYPE);
            functionItem.setIcon(obj.getImageMainIconUrl());
            functionItem.setText(obj.getItemTitle());
            functionItem.setBadgeIcon(obj.getImageTipIconUrl());
            functionItem.setBadgeVisible("1".equalsIgnoreCase(obj.getImageTipIconStatus()));
            functionItem.setUri(obj.getItemSkipUrl());
            items.add(functionItem);
        }
        return items;
    }

    /**
     * Fills the same fields as parseFunctions, but the rows are wrapped in a WebItem container.
     */
    private static WebItem parseWebs(List<Block> block) {
        List<HomeItem> items = new ArrayList<>();
        for (Block obj : block) {
            HomeItem webItem = new HomeItem();
            webItem.setViewType(WebItem.TYPE);
            webItem.setIcon(obj.getImageMainIconUrl());
            webItem.setText(obj.getItemTitle());
            webItem.setBadgeIcon(obj.getImageTipIconUrl());
            webItem.setBadgeVisible("1".equalsIgnoreCase(obj.getImageTipIconStatus()));
            webItem.setUri(obj.getItemSkipUrl());
            items.add(webItem);
        }
        WebItem webItem = new WebItem();
        webItem.setViewType(WebItem.TYPE);
        webItem.setViewList(items);
        return webItem;
    }

    /**
     * Advertising children keep only an icon and a link, with no text or badge.
     */
    private static AdvertisingItem parseAdvertising(List<Block> block) {
        List<HomeItem> items = new ArrayList<>();
        for (Block obj : block) {
            HomeItem item = new HomeItem();
            item.setViewType(AdvertisingItem.TYPE);
            item.setIcon(obj.getImageMainIconUrl());
            item.setUri(obj.getItemSkipUrl());
            items.add(item);
        }
        AdvertisingItem advertisingItem = new AdvertisingItem();
        advertisingItem.setViewType(AdvertisingItem.TYPE);
        advertisingItem.setItemList(items);
        return advertisingItem;
    }


    /**
     * Default layout of 11 rows: one tool container with 2 children, 8 function rows, a divider,
     * and one advertising container with 2 children. It has no fixed or web section.
     */
    public static List<HomeItem> template() {

        List<HomeItem> itemList = new ArrayList<>();

        itemList.add(getTools());

        itemList.addAll(getFunctions());

        itemList.add(getDivider());

        itemList.add(getAdvertising());

        return itemList;
    }

    /**
     * Builds two tool rows, both new on each call; their links append page paths to
     * HttpClient.H5_URL.
     */
    protected static  HomeItem getTools() {
        List<HomeItem> tools = new ArrayList<>();

        HomeItem tool = new HomeItem();
        tool.setViewType(ToolItem.TYPE);
        tool.setIcon("res:/2130837763");
        tool.setText("收款");
        tool.setUri("hda://createWebView?type=&title=收款&url="+ HttpClient.H5_URL+"views/static/other/page-empty.html");
        tools.add(tool);

        tool = new HomeItem();
        tool.setViewType(ToolItem.TYPE);
        tool.setIcon("res:/2130837765");
        tool.setText("账本");
        tool.setUri("hda://books?");
        tools.add(tool);

        ToolItem toolItem = new ToolItem();
        toolItem.setViewType(ToolItem.TYPE);
        toolItem.setViewList(tools);
        return toolItem;
    }

    /**
     * Unlike the other builders this is an instance method, and it returns a FixedItem whose child
     * list is empty.
     */
    protected  FixedItem getFixeds() {
        List<HomeItem> fixeds = new ArrayList<>();

        FixedItem tool = new FixedItem();
        tool.setViewType(FixedItem.TYPE);
        tool.setViewList(fixeds);

        return tool;
    }

    protected static List<HomeItem> getFunctions() {

        List<HomeItem> functions = new ArrayList<>();

        FunctionItem function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837769");
        function.setText("粉丝管理");
        function.setUri("hda://createWebView?type=&title=粉丝管理&url=" + HttpClient.H5_URL + "views/fans/list.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837766");
        function.setText("店员管理");
        function.setUri("hda://createWebView?type=&title=店员管理&url="+HttpClient.H5_URL+"views/collection/salesmen.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837773");
        function.setText("收款码");
        function.setUri("saturn://createWebView?type=&title=收款码&url=" + HttpClient.H5_URL + "views/collection/code_list.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837775");
        function.setText("门店管理");
        function.setUri("hda://createWebView?type=&title=门店管理&url=" + HttpClient.H5_URL + "views/shop/index.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837767");
        function.setText("优惠买单");
        function.setUri("hda://createWebView?type=&title=优惠买单&url="+HttpClient.H5_URL+"discount_pay/index.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837768");
        function.setText("我的客服");
        function.setUri("hda://createWebView?type=&title=我的客服&url=" + HttpClient.H5_URL + "views/static/other/page-empty.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837770");
        function.setText("帮助中心");
        function.setUri("hda://createWebView?type=&title=帮助中心&url=" + HttpClient.H5_URL + "views/static/help/list.html");
        functions.add(function);

        function = new FunctionItem();
        function.setViewType(FunctionItem.TYPE);
        function.setIcon("res:/2130837764");
        function.setText("全部");
        function.setUri("hda://all");
        functions.add(function);

        return functions;
    }

    /**
     * Both children are AdvertisingItem instances with the same icon, wrapped in one
     * AdvertisingItem container.
     */
    private static AdvertisingItem getAdvertising() {
        List<HomeItem> advertisings = new ArrayList<>();
        AdvertisingItem advertising = new AdvertisingItem();
        advertising.setViewType(AdvertisingItem.TYPE);
        advertising.setIcon("res:/2130837732");
        advertisings.add(advertising);
        advertising = new AdvertisingItem();
        advertising.setViewType(AdvertisingItem.TYPE);
        advertising.setIcon("res:/2130837732");
        advertisings.add(advertising);
        AdvertisingItem advertisingItem = new AdvertisingItem();
        advertisingItem.setViewType(AdvertisingItem.TYPE);
        advertisingItem.setItemList(advertisings);
        return advertisingItem;
    }

}
