/*
 * Offers two ways to unwrap a ResponseModel stream into its result. Each turns a model whose
 * isSuccess is false into a BUSINESS HttpException carrying the server's errorCode and errorDesc,
 * which ReqFailedConsumer then routes to onBusinessFailed.
 */
package com.torderel.core.io;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.torderel.core.exceptions.HttpException;
import com.torderel.wallet.kits.core.error.WalletException;

/**
 * http请求数据格式转化工具类
 */

public class DataFormatConverterUtil {


    /**
     *   对网络请求返回结果进行统一处理
     * @param upstream 网络请求结果，一般为ResponseModel<T>格式
     * @param <R> 实际需要的结果类型,一般为T
     */
    public static <R> Observable<R> flatMap(Observable<ResponseModel<R>> upstream) {
        // The result is wrapped in Observable.just, which in RxJava 2 rejects null, so a null
        // result fails the stream; map below also fails on a null result.
        return upstream.flatMap(new Function<ResponseModel<R>, ObservableSource<R>>() {
            @Override
            public ObservableSource<R> apply(ResponseModel<R> modelResponseModel) throws Exception {
                if (!modelResponseModel.isSuccess()) {
                    // Throwing inside the function ends the stream with onError instead of
                    // emitting a value.
                    throw new HttpException(WalletException.ErrorType.BUSINESS, modelResponseModel.errorCode, modelResponseModel.errorDesc);
                }
                return Observable.just(modelResponseModel.getResult());
            }
        });
    }


    /**
     * 对网络请求返回结果进行解析，返回实际想要的数据
     * @param upstream 网络请求结果，一般为ResponseModel<T>格式
     * @param <R> 实际需要的结果类型,一般为T
     */
    public static <R> Observable<R> map(Observable<ResponseModel<R>> upstream) {
        // map emits the result directly without an inner Observable; the success check is the same
        // as in flatMap.
        return upstream.map(new Function<ResponseModel<R>,R>() {
            @Override
            public R apply(ResponseModel<R> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
                }
                return response.getResult();
            }
        });

    }
}
