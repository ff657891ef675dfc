/*
 * Defines the string error codes the networking layer attaches to failures. Codes starting with 1
 * cover connection and IO problems, 2 covers parsing, request parameters and server replies, 3 a
 * canceled login and 4 a denied image save. The last constant is a business code reported by the
 * server rather than a numeric one.
 */
package com.torderel.core.exceptions;

public class ErrorCode {
    // 登录被取消
    public static final String CODE_LOGIN_CANCELED = "300001";

    // 无权限保存图片
    public static final String CODE_SAVE_IMAGE_DENIED = "400001";

    // 网络连接异常
    public static String CODE_CONNECTION_EXCEPTION = "100010";
    /**
     * ReqFailedConsumer assigns this code to IO failures that arrive wrapped in
     * HttpIOExceptionWrapper, while unwrapped IO failures get CODE_CONNECTION_EXCEPTION.
     */
    public static String CODE_IO_EXCEPTION = "100011";
    public static String CODE_CONTENT_NULL = "100012";

    /**
     * ReqFailedConsumer attaches this code, with the CONVERSION kind, to a MalformedJsonException.
     */
    public static final String CODE_JSON_PARSE = "200010";        // json解析异常
    public static final String CODE_PARAM_NULL = "200011";        // 请求参数为空
    public static final String CODE_PARAM_EXCEPTION = "200012";   // 请求参数异常
    public static final String CODE_PARAM_MD5_VERIFY_ERROR = "200013"; //参数md5校验失败
    public static final String CODE_RESPONSE_NULL = "200014";     // 服务器返回的消息体为空
    public static final String CODE_NEDDENT_REQUEST_AUTO_LOGIN = "200015";    // 服务器要求自动登录
    public static final String CODE_NEDDENT_REQUEST_LATEST_VERSION = "200016";// 服务器要求更新到最新版本

    // 账户被禁用
    public static final String HTTP_BUSINESS_ACCOUNT_LOCKED = "BOX_MT0024";
}
