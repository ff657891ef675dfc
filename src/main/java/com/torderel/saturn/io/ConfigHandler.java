/*
 * Retrofit endpoints for messages, push voice settings and home configuration. getVoiceSetting and
 * setVoice share VoiceSettingIo, so a fetched object can be edited and posted back.
 */
package com.torderel.saturn.io;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.Block;
import com.torderel.saturn.io.model.MessageListRep;
import com.torderel.saturn.io.model.Page;
import com.torderel.saturn.io.model.VoiceSettingIo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigHandler {

    @POST("gooda/v1/messageList.json")
    Call<ResponseModel<MessageListRep>> getMessages(@Body Map params);

    @POST("gooda/v1/push.config.list.json")
    Call<ResponseModel<VoiceSettingIo>> getVoiceSetting();

    @POST("gooda/v1/push.config.save.json")
    Call<ResponseModel> setVoice(@Body VoiceSettingIo io);

    /**
     * getTotal returns a flat list of blocks, while getPage returns them grouped inside the areas
     * of a Page.
     */
    @POST("gooda/v1/config.all.json")
    Call<ResponseModel<List<Block>>> getTotal();

    @POST("gooda/v1/config.home.json")
    Call<ResponseModel<Page>> getPage();

}
