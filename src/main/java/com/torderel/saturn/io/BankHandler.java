/*
 * Declares Retrofit endpoints for sending and checking an SMS code, querying banks and
 * sub-entries, uploading a photo, checking a password, changing or re-changing a bank card, and
 * listing card numbers. Each method only builds a Call, and nothing is sent until the caller runs
 * execute or enqueue on it. Most requests take a raw Map body, which the converter registered with
 * the Retrofit instance encodes.
 */
package com.torderel.saturn.io;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.bank.Bank;
import com.torderel.saturn.io.model.bank.CardNo;
import com.torderel.saturn.io.model.bank.Sub;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BankHandler {

    /**
     * The constants are the literal key strings put into or read from those maps. Renaming a
     * constant leaves requests unchanged, but editing a value changes the key that is sent or
     * looked up, including spellings such as maxLenght.
     */
    String QUERY_BANK_PARAMS = "isSupportIn";
    String QUERY_BANK_VALUE = "1";
    String SEND_SMS_PARAMS = "messageType";
    String SEND_SMS_PARAMS_VALUE = "1006";
    String SEND_SMS_REQUEST = "loginName";
    String SEND_SMS_RESPONSE = "mobileNo";
    String VALIDATE_SMS_PARAMS = "verifyCode";
    String UPLOAD_PHOTO_RESPONSE = "TFS_FILE_NAME";
    String QUERY_SUB_KEYWORD = "keyWord";
    String QUERY_SUB_REGION = "regionCode";
    String QUERY_SUB_MAXLENGHT = "maxLenght";
    String QUERY_SUB_ACCOUNTNO = "acctNo";
    String CHANGE_CARD_BANKCARDIMG = "bankCardImg";
    String CHANGE_CARD_PERSONWITHBANKCARDIMG = "personWithBankCardImg";
    String CHANGE_CARD_BANK_CODE = "bankCode";
    String CHANGE_CARD_PROVINCE_CODE = "bankProvinceCode";
    String CHANGE_CARD_CITY_CODE = "bankCityCode";
    String CHANGE_CARD_AREA_CODE = "bankAreaCode";
    String CHANGE_CARD_ZBANKNO = "zbankNo";
    String CHANGE_CARD_ACCTZBANKCODE = "acctZbankCode";
    String CHANGE_CARD_ZBANKNAME = "zbankName";
    String CHANGE_CARD_ACCOUNT_TYPE = "acctType";
    String CHANGE_CARD_ACCOUNT_ID = "acctId";
    String CHANGE_CARD_ACCOUNT_NAME = "acctName";
    String CHECK_PASSWORD_PARAMS = "password";
    String RECHANGE_REVIEW_STATUS = "reChangeReviewStatus";

    @POST("gooda/v1/sms.send2Login.json")
    Call<ResponseModel<Map<String, String>>> sendSMS(@Body Map params);

    @POST("gooda/v1/sms.validate2Login.json")
    Call<ResponseModel> validateSMS(@Body Map params);

    @POST("gooda/v1/bank.query.json")
    Call<ResponseModel<Bank>> queryBank(@Body Map params);

    @Multipart
    @POST("gooda/v1/uploadImage.json")
    Call<ResponseModel> updatePhoto(@Part("file\"; filename=\"photo.png\" ") RequestBody imgBody);

    @POST("gooda/v1/bank.querySub.json")
    Call<ResponseModel<List<Sub>>> querySub(@Body Map params);

    @POST("gooda/v1/changeBankCard.json")
    Call<ResponseModel> changeBankCard(@Body Map params);

    @POST("gooda/v1/checkPassword.json")
    Call<ResponseModel> checkPassword(@Body Map param);

    @POST("gooda/v1/reChangeBankCard.json")
    Call<ResponseModel> reChangeBankCard(@Body Map param);

    /**
     * This method takes no parameters, so the POST goes out with an empty body.
     */
    @POST("gooda/v1/queryBankCardNos.json")
    Call<ResponseModel<List<CardNo>>> queryBankCardNos();
}
