/*
 * The constants are fixed key strings, kept apart from the resKey and resUrl fields that each
 * instance carries.
 */
package com.torderel.saturn.io.model;

public class WebappConfig {

    public static final String SERVICE_AGREEMENT = "H5ServiceAgreement";

    public static final String COMPANY_QUALIFICATION = "H5CompanyQualification";

    public static final String HELP_CENTER = "H5HelpCenter";

    public static final String SERVICE_MANAGER = "H5ServiceManager";

    public static final String MODIFY_PASSWORD = "H5ModifyPwd";

    public static final String FORGOT_PASSWORD = "H5ForgetPwd";

    //签约信息key
    public static final String SIGN_INFORMATION = "H5SignInfo";

    /**
     * Both are public and null until assigned, and nothing links resKey to resUrl.
     */
    public String resKey;
    public String resUrl;
}
