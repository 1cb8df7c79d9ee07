/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method returns an RxJava Observable of
 * the raw response body as a String, which callers parse themselves. Paths are relative and
 * resolve against the base URL set when the HTTP client is configured. The application's
 * interceptor also adds an access_token query parameter to every request.
 */
package com.torvalio.gas.textSpeech.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fields declared in an interface are implicitly public static final, so the URLs below act as
 * shared constants.
 */
public interface ApiStores {
    //API服务地址
    String BaseUrl = "https://aip.baidubce.com/";
    /**
     * The host for web pages, kept separate from the API base URL.
     */
    String WWW_URL = "http://www.speechapp.example/";
    /**
     * Privacy pages sit under the web host; this URL is built by appending a fixed path to it.
     */
    String XyWeb = WWW_URL + "privacy/html/";

    /**
     * 获取轮播图数据
     *
     * @return
     */
    @GET("public/listCarousel")
    Observable<String> getListCarousel();

    /**
     * 获取token
     *
     * @param client_secret
     * @return
     */
    @GET("oauth/2.0/token")
    Observable<String> getToken(@Query("grant_type") String grant_type,
                                   @Query("client_id") String client_id,
                                   @Query("client_secret") String client_secret);

    /**
     * 翻译文本
     *
     * @return
     */
    @POST("rpc/2.0/mt/texttrans/v1")
    Observable<String> putFy(@Body Map<String, Object> map);

    /**
     * 获取版本号
     *
     * @param version
     * @return
     */
    @GET("version/getLastVersion")
    Observable<String> getLastVersion(@Query("version") int version);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @POST("user/login")
    Observable<String> login(@Body Map<String, Object> map);

    /**
     * 筛选职位
     *
     * @param cateId
     * @return
     */
    @GET("job/listJobByCondition")
    Observable<String> getIndexListJobByCondition(@Query("nature") int nature,
                                                  @Query("cateId") int cateId,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    /**
     * 获取消息
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("message/pageMessage")
    Observable<String> getPageListMessage(@Query("pageIndex") int pageIndex,
                                          @Query("pageSize") int pageSize);
}
