/*
 * Builds a SpannableString in which the first occurrence of a substring becomes a clickable link
 * with no underline and an optional colour. Clicking the link passes that substring to a listener.
 */
package com.torderel.wallet.kits.photo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 使用方法简单介绍，如果不懂可以看一看源代码
 * String ret = "点击这里跳转";
 * SpannableString ss = TextLinks.linkify(ret,"这里",0xffff0000,new TextLinks.LinkSpan.OnLinkClickListener(){
 * public void onLinkClick(String string){
 * <p>
 * }
 * });
 */

public class TextLinks {

    /**
     * When StringUtils.isEmpty reports the text empty, null is returned, and when the substring is
     * absent the text comes back with no span. For "点击这里跳转" and "这里", start is 2 and end is 4, so
     * only those two characters are spanned. A null subString throws in indexOf.
     */
    public static SpannableString linkify(String ret, String subString, int TextColor, LinkSpan.OnLinkClickListener listener) {
        SpannableString ss = null;

        if (!StringUtils.isEmpty(ret)) {
            ss = new SpannableString(ret);
            int start = ret.indexOf(subString);

            int len = subString.length();
            int end = start + len;
            if (start != -1) {
                LinkSpan span = new LinkSpan(listener, subString);
                span.setTextColor(TextColor);
                ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ss;
    }

    public static class LinkSpan extends ClickableSpan {

        // 字体颜色
        private int linkTextColor = -1;
        private OnLinkClickListener listener;
        private String text;

        public LinkSpan(OnLinkClickListener linkListener, String textString) {
            this.listener = linkListener;
            this.text = textString;
        }

        public void setTextColor(int color) {
            linkTextColor = color;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            if (listener != null) {
                listener.onLinkClick(text);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first, so the underline removal and the colour set below override
            // ClickableSpan's default styling.
            super.updateDrawState(ds);

            //去除超链接的下划线
            ds.setUnderlineText(false);
            if (linkTextColor != -1) {
                ds.setColor(linkTextColor);
            }
        }

        public interface OnLinkClickListener {
            void onLinkClick(String text);
        }
    }
}
