/*
 * Declares the HTTP endpoints for pig batches, drug and feed issue and return records, pig events
 * such as entrance, sale, death and feed consumption, to-do lists, and reference data such as
 * storehouses and suppliers. Retrofit builds the implementation in Farm223Client, which resolves
 * every relative path below against one base URL. Most paths start with the 2.2.3 segment, and a
 * few start with 2.3, 3.0 or 3.1. Each method returns an rx Observable of ApiResponse, and Gson
 * decodes the payload into the declared type. No request is sent until that Observable is
 * subscribed. Depending on the annotation on each parameter, arguments travel as URL query
 * parameters, as a Gson-serialized JSON body, or as multipart parts.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.api.request.CostDrugRefundRequest;
import com.renvezo.serviceapp.api.request.CostDrugRequest;
import com.renvezo.serviceapp.api.request.CostFeedRefundRequest;
import com.renvezo.serviceapp.api.request.CostFeedRequest;
import com.renvezo.serviceapp.entity.Analysis;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.Batch223;
import com.renvezo.serviceapp.entity.ContacterAndCharger;
import com.renvezo.serviceapp.entity.CostDrugDetail;
import com.renvezo.serviceapp.entity.CostFeedDetail;
import com.renvezo.serviceapp.entity.Current223;
import com.renvezo.serviceapp.entity.FeedConsume;
import com.renvezo.serviceapp.entity.HasSignature;
import com.renvezo.serviceapp.entity.HasValidBatch;
import com.renvezo.serviceapp.entity.MaterialFeedWarning;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigBatch223;
import com.renvezo.serviceapp.entity.PigBatchDetail223;
import com.renvezo.serviceapp.entity.PigEventDeath223;
import com.renvezo.serviceapp.entity.PigEventEntrance223;
import com.renvezo.serviceapp.entity.PigEventRecordList;
import com.renvezo.serviceapp.entity.PigEventSale223;
import com.renvezo.serviceapp.entity.StoreHouse;
import com.renvezo.serviceapp.entity.Supplier;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.entity.V2materialFeed;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Farm223Client registers RxJavaCallAdapterFactory.create() without a scheduler, so each returned
 * Observable runs its request on whatever thread subscribes. A caller that must not block has to
 * subscribeOn a background scheduler itself. Primitive int query parameters are always written to
 * the URL, even when they are 0. Integer and String query parameters that are null are left out
 * entirely. An empty String is still sent, as a parameter with an empty value.
 */
public interface Farm223Api {

    //猪场待办列表
    @GET("2.2.3/app/user/todoListByCharger.api")
    Observable<ApiResponse<List<TODOBean>>> todoListByCharger(@Query("loginUserId") int loginUserId,
                                                              @Query("pageIndex") int pageIndex);

    //负责人待办列表
    @GET("2.2.3/app/user/contacterTodoListByCharger.api")
    Observable<ApiResponse<List<TODOBean>>> contacterTodoListByCharger(@Query("loginUserId") int loginUserId,
                                                                       @Query("pageIndex") int pageIndex);


    /**
     * This call is keyed by the logged-in user rather than by a company, unlike
     * validBatchByCompany below. A null search drops that parameter from the query, so the request
     * carries loginUserId alone.
     */
    @GET("2.2.3/app/pigBatch/allUnsettlementBatchByCharger.api")
    Observable<ApiResponse<List<Batch223>>> allUnsettlementBatchByCharger(@Query("loginUserId") int loginUserId,
                                                          @Query("search") String search);

    /**
     * This call has the same parameter shape and result type as allUnsettlementBatchByCharger and
     * differs only in path. Picking the wrong one of the two at a call site still compiles and
     * returns a list of Batch223.
     */
    @GET("2.2.3/app/pigBatch/allValidBatchByCharger.api")
    Observable<ApiResponse<List<Batch223>>> allValidBatchByCharger(@Query("loginUserId") int loginUserId,
                                                                          @Query("search") String search);

    /**
     * The int parameters are always sent, and their order here is pageIndex then type, whereas
     * costFeedRecordByCharger takes type before pageIndex. Because both are plain ints, swapping
     * arguments between the two methods compiles but sends the page number as the type. For
     * example, costDrugRecordByCharger(7, null, 1, 2) requests loginUserId=7, pageIndex=1 and
     * type=2 with no search parameter.
     */
    @GET("2.2.3/app/costDrug/recordByCharger.api")
    Observable<ApiResponse<List<CostDrugDetail>>> costDrugRecordByCharger(@Query("loginUserId") int loginUserId,
                                                                               @Query("search") String search
                                                                               ,@Query("pageIndex") int pageIndex,
                                                                                @Query("type") int type);
    //领药
    @POST("2.2.3/app/costDrug/apply.api")
    Observable<ApiResponse<NullObject>> costDrugApply(@Body() CostDrugRequest costDrugApplyRequest);

    //领药
    @POST("2.3/app/costDrug/multiApply.api")
    Observable<ApiResponse<NullObject>> costDrugMultiApply(@Body() Map<String,Object> multiCostDrugRequest);

    //退药
    @POST("2.3/app/costDrug/multiRefund.api")
    Observable<ApiResponse<NullObject>> costDrugMultiRefund(@Body() Map<String,Object> multiCostDrugRequest);

    //多个领药入仓
    @GET("2.3/app/costDrug/multiConfirmInApp.api")
    Observable<ApiResponse<NullObject>> costDrugMultiConfirmInApp(@Query("loginUserId") int loginUserId,
                                                                  @Query("costIds") String coustIds);

    //领药入仓
    @GET("2.2.3/app/costDrug/confirmInApp.api")
    Observable<ApiResponse<NullObject>> costDrugConfirmInApp(@Query("costId") int costId,
                                                             @Query("loginUserId") int loginUserId);
    // 冲红
    @GET("2.2.3/app/costDrug/reverse.api")
    Observable<ApiResponse<NullObject>> costDrugReverse(@Query("costId") int costId,
                                                             @Query("loginUserId") int loginUserId);
    //返厂
    @POST("2.2.3/app/costDrug/refund.api")
    Observable<ApiResponse<NullObject>> costDrugRefund(@Body() CostDrugRefundRequest costDrugRefundRequest);

    //领药单
    @GET("2.2.3/app/costDrug/detail.api")
    Observable<ApiResponse<CostDrugDetail>> costDrugDetail(@Query("costId") int costId);



    //多项调拨/领料
    @POST("2.3/app/costFeed/multiApply.api")
    Observable<ApiResponse<NullObject>> costFeedMultiApply(@Body() Map<String,Object> multiCostDrugRequest);
    //多个退料/调拨
    @POST("2.3/app/costFeed/multiRefundByCharger.api")
    Observable<ApiResponse<NullObject>> costFeedMultiRefundByCharger(@Body() Map<String,Object> multiCostDrugRequest);

    //多个领料入仓
    @GET("2.3/app/costFeed/multiConfirmInApp.api")
    Observable<ApiResponse<NullObject>> costFeedMultiConfirmInApp(@Query("loginUserId") int loginUserId,
                                                                  @Query("costIds") String coustIds);

    //调拨/领料
    @POST("2.2.3/app/costFeed/apply.api")
    Observable<ApiResponse<NullObject>> costFeedApply(@Body() CostFeedRequest costFeedRequest);

    /**
     * This confirms a single feed record and takes costId before loginUserId.
     * costFeedMultiConfirmInApp instead takes loginUserId first and several ids packed into one
     * costIds string under the 2.3 path. The payload type is NullObject, so the caller reads the
     * outcome from the ApiResponse wrapper or from an error the Observable emits.
     */
    @GET("2.2.3/app/costFeed/confirmInApp.api")
    Observable<ApiResponse<NullObject>> costFeedConfirmInApp(@Query("costId") int costId,
                                                             @Query("loginUserId") int loginUserId);
    // 冲红
    @GET("2.2.3/app/costFeed/reverse.api")
    Observable<ApiResponse<NullObject>> costFeedReverse(@Query("costId") int costId,
                                                             @Query("loginUserId") int loginUserId);
    //退料 猪场
    @POST("2.2.3/app/costFeed/refundByCharger.api")
    Observable<ApiResponse<NullObject>> costFeedRefundByCharger(@Body() CostFeedRefundRequest costFeedRefundRequest);
    //退料 仓库
    @POST("2.2.3/app/costFeed/refundByStorehouse.api")
    Observable<ApiResponse<NullObject>> costFeedRefundByStorehouse(@Body() CostFeedRefundRequest costFeedRefundRequest);

    //领料单
    @GET("2.2.3/app/costFeed/detail.api")
    Observable<ApiResponse<CostFeedDetail>> costFeedDetail(@Query("costId") int costId);

    //领料/退料记录 猪场
    @GET("2.2.3/app/costFeed/recordByCharger.api")
    Observable<ApiResponse<List<CostFeedDetail>>> costFeedRecordByCharger(@Query("loginUserId") int loginUserId,
                                                                          @Query("search") String search,
                                                                          @Query("type") int type,
                                                                          @Query("pageIndex") int pageIndex);

    //领料/退料记录 仓库
    @GET("2.2.3/app/costFeed/recordByStorehouse.api")
    Observable<ApiResponse<List<CostFeedDetail>>> costFeedRecordByStorehouse(@Query("loginUserId") int loginUserId,
                                                                             @Query("search") String search,
                                                                             @Query("pageIndex") int pageIndex);


    /**
     * This call is scoped by companyId and decoded into a list of Analysis. It takes no paging or
     * search arguments, so one call returns the whole list the server sends.
     */
    @GET("2.2.3/app/pigEvent/analysis.api")
    Observable<ApiResponse<List<Analysis>>> analysis(@Query("companyId") int companyId);

    //事件记录列表
    @GET("2.2.3/app/pigEvent/recordList.api")
    Observable<ApiResponse<List<PigEventRecordList>>> pigEventRecordList(@Query("companyId") int companyId,
                                                                         @Query("pageIndex") Integer pageIndex,
                                                                         @Query("search") String search);

    //猪场全部批次
    @GET("2.2.3/app/pigBatch/list.api")
    Observable<ApiResponse<List<PigBatch223>>> pigBatchList(@Query("companyId") int companyId);

    //判断猪场是否有签名
    @GET("2.2.3/app/company/hasSignature.api")
    Observable<ApiResponse<HasSignature>> hasSignature(@Query("companyId") int companyId);
    //判断猪场是否有正常的批次
    @GET("2.2.3/app/pigBatch/hasValidBatch.api")
    Observable<ApiResponse<HasValidBatch>> hasValidBatch(@Query("companyId") int companyId);

    //预估/默认批次号
    @POST("2.2.3/app/pigBatch/defaultBatchName.api")
    Observable<ApiResponse<String>> defaultBatchName(@Query("companyId") int companyId);

    //编辑申请
    @Multipart
    @POST("2.2.3/app/farmApply/edit.api")
    Observable<ApiResponse<List<Batch223>>> farmApplyEdit(@PartMap Map<String, RequestBody> params);

    //批次创建 (入场)
    @Multipart
    @POST("2.2.3/app/pigBatch/create.api")
    Observable<ApiResponse<NullObject>> batchCreate(@PartMap Map<String, RequestBody> body);

    //获取范围内正常批次
    @GET("2.2.3/app/pigBatch/validBatchByCompany.api")
    Observable<ApiResponse<List<Batch223>>> validBatchByCompany(@Query("companyId") int companyId,
                                                                @Query("search") String search);

    //获取已入场批次
    @GET("2.2.3/app/pigBatch/entrancedBatchByCompany.api")
    Observable<ApiResponse<List<Batch223>>> entrancedBatchByCompany(@Query("companyId") int companyId,
                                                                    @Query("search") String search);

    //批次详情 (入场)
    @POST("2.2.3/app/pigBatch/detail.api")
    Observable<ApiResponse<PigBatchDetail223>> batchDetail(@Query("batchId") int batchId);

    /**
     * The id is an Integer, so passing null sends the request with no entranceId parameter instead
     * of failing on unboxing. The same holds for pigEventSale and pigEventDeath. The matching
     * cancel and delete calls take primitive ints and always send an id.
     */
    @GET("2.2.3/app/pigEventEntrance/detail.api")
    Observable<ApiResponse<PigEventEntrance223>> pigEventEntrance(@Query("entranceId") Integer entranceId);

    //入场撤销
    @GET("2.2.3/app/pigEventEntrance/cancel.api")
    Observable<ApiResponse<NullObject>> pigEventEntranceCancel(@Query("entranceId") int entranceId,
                                                    @Query("loginUserId") int loginUserId);
    //入场编辑
    @Multipart
    @POST("2.2.3/app/pigEventEntrance/edit.api")
    Observable<ApiResponse<NullObject>> pigEventEntranceEdit(@PartMap Map<String, RequestBody> params);

    //出栏(销售)详情
    @GET("2.2.3/app/pigEventSale/detail.api")
    Observable<ApiResponse<PigEventSale223>> pigEventSale(@Query("saleId") Integer id);

    //出栏(销售)撤销
    @GET("2.2.3/app/pigEventSale/cancel.api")
    Observable<ApiResponse<NullObject>> pigEventSaleCancel(@Query("saleId") int saleId,
                                                    @Query("loginUserId") int loginUserId);
    //编辑
    @Multipart
    @POST("3.1/app/pigEventSale/edit.api")
    Observable<ApiResponse<NullObject>> pigEventSaleEdit(@PartMap Map<String, RequestBody> params);


    //当天数据汇总
    @GET("2.2.3/app/pigEvent/current.api")
    Observable<ApiResponse<Current223>> current(@Query("companyId") int companyId);

    //获取合作成员和负责人
    @GET("2.2.3/app/company/getContacterAndCharger.api")
    Observable<ApiResponse<ContacterAndCharger>> getContacterAndCharger(@Query("companyId") int companyId);






    //仓库/场长代办列表
    @GET("2.2.3/app/user/todoListByStorehouseManager.api")
    Observable<ApiResponse<List<TODOBean>>> todoListByStorehouseManager(@Query("loginUserId") int loginUserId,
                                                                            @Query("pageIndex") Integer pageIndex);

    /**
     * Both ids are Integer, so either one can be left out of the request by passing null. For
     * example, materialFeedINfo(5, null) sends only feedId=5.
     */
    @GET("2.2.3/app/feed/info.api")
    Observable<ApiResponse<V2materialFeed>> materialFeedINfo(@Query("feedId") Integer feedId,@Query("batchId") Integer batchId);

    /**
     * Storehouses are listed by loginUserId rather than companyId, so the result depends only on
     * the user id passed in.
     */
    @GET("2.2.3/app/storehouse/list.api")
    Observable<ApiResponse<List<StoreHouse>>> storehouseList(@Query("loginUserId") int loginUserId);

    //基础数据 供应商列表
    @GET("3.0/app/pigSupplier/list.api")
    Observable<ApiResponse<List<Supplier>>> pigSupplierList(@Query("companyId") int companyId);

    //原料预警
    @GET("2.2.3/app/feed/getMaterialFeedWarning.api")
    Observable<ApiResponse<List<MaterialFeedWarning>>> getMaterialFeedWarning(@Query("loginUserId") int loginUserId);


    /**
     * Multipart calls such as this one turn each map entry into one part named by its key, with
     * the RequestBody sent as given. The caller therefore builds the media type and content of
     * every field and file. A null map makes Retrofit throw IllegalArgumentException when the
     * request is built on subscription. An empty map leaves a multipart body with no parts, which
     * OkHttp rejects with IllegalStateException.
     */
    @Multipart
    @POST("2.2.3/app/pigEventDeath/edit.api")
    Observable<ApiResponse<NullObject>> pigEventDeathEdit(@PartMap Map<String, RequestBody> params);

    //详情
    @GET("2.2.3/app/pigEventDeath/detail.api")
    Observable<ApiResponse<PigEventDeath223>> pigEventDeath(@Query("deathId") Integer deathId);

    //撤销
    @GET("2.2.3/app/pigEventDeath/delete.api")
    Observable<ApiResponse<NullObject>> pigEventDeathDelete(@Query("deathId") int deathId,
                                                            @Query("loginUserId") int loginUserId);

    //负责人上传图片
    @Multipart
    @POST("2.2.3/app/user/uploadSignature.api")
    Observable<ApiResponse<NullObject>> uploadSignature(@PartMap Map<String, RequestBody> params);

    //备案/退仓
    @GET("2.2.3/app/pigEventFeedConsume/multiConfirmReserve.api")
    Observable<ApiResponse<NullObject>> feedConsumeMultiConfirmReserve
    (@Query("loginUserId") int loginUserId, @Query("consumeIds") String consumeIds);

    //提交
    @POST("2.3/app/pigEventFeedConsume/multiConfirmApply.api")
    Observable<ApiResponse<NullObject>> feedConsumeMultiConfirmApply
         (@Query("loginUserId") int loginUserId,@Body Map<String,Object> multiConfirmApples);

    //备案/退仓
    @GET("2.2.3/app/pigEventFeedConsume/confirmReserve.api")
    Observable<ApiResponse<FeedConsume>> pigEventFeedConsumeConfirmReserve
            (@Query("consumeId") int consumeId,@Query("loginUserId") int loginUserId);

    /**
     * num and date are plain Strings written into the query with only URL encoding applied, so the
     * number and date formats are entirely up to the caller. A null num or date leaves that
     * parameter out, while consumeId and loginUserId are always sent.
     */
    @GET("2.2.3/app/pigEventFeedConsume/confirmApply.api")
    Observable<ApiResponse<FeedConsume>> pigEventFeedConsumeConfirmApply
            (@Query("consumeId") int consumeId,@Query("loginUserId") int loginUserId,@Query("num") String num,@Query("date") String date);

    //删除
    @GET("2.2.3/app/pigEventFeedConsume/delete.api")
    Observable<ApiResponse<FeedConsume>> pigEventFeedConsumeDelete(@Query("consumeId") int consumeId,@Query("loginUserId") int loginUserId);

    /**
     * Gson serializes the map into the JSON request body, so its keys become JSON field names and
     * nested maps or lists become nested JSON. This call has no query parameters, so every id it
     * needs travels inside the map. A null map makes Retrofit throw IllegalArgumentException
     * instead of sending an empty body.
     */
    @POST("2.2.3/app/pigEventFeedConsume/edit.api")
    Observable<ApiResponse<NullObject>> pigEventFeedConsumeEdit(@Body() Map<String, Object> body);
    //冲红
    @GET("2.2.3/app/pigEventFeedConsume/reverse.api")
    Observable<ApiResponse<NullObject>> pigEventFeedConsumeReverse(@Query("consumeId") int consumeId,@Query("loginUserId") int loginUserId);
    //详情
    @GET("2.2.3/app/pigEventFeedConsume/detail.api")
    Observable<ApiResponse<FeedConsume>> pigEventFeedConsumeDetail(@Query("consumeId") int consumeId);
    //列表
    @GET("2.2.3/app/pigEventFeedConsume/recordList.api")
    Observable<ApiResponse<List<FeedConsume>>> pigEventFeedConsumeRecordList(@Query("companyId") int companyId
            ,@Query("pageIndex") int pageIndex,@Query("search") String search);
}
