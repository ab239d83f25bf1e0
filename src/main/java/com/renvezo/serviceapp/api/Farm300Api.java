/*
 * Declares the endpoints for to-do lists, for death, entrance and sale records per batch, and for
 * the companies tied to a login user and the unsettled batches of a company. It also covers
 * uploads of supplementary event material, inventory sheets and farm setup material. Farm300Client
 * resolves every path, all under the 3.0.0 segment, against its base URL. Each method returns an
 * rx Observable of ApiResponse that sends nothing until it is subscribed. Reads pass ids as query
 * parameters, and the uploads pass multipart part maps.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.BatchByCompany;
import com.renvezo.serviceapp.entity.CompanyCharger;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigEventDeath223;
import com.renvezo.serviceapp.entity.PigEventDeath30;
import com.renvezo.serviceapp.entity.PigEventEntrance30;
import com.renvezo.serviceapp.entity.PigEventSale30;
import com.renvezo.serviceapp.entity.TODOBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two confirm calls take several ids in one comma-joined String, for example "12,15" for two
 * records, and nothing on the client checks that format. Their payload type is Object, so Gson
 * decodes it into generic maps, lists, strings, doubles or booleans rather than a typed entity.
 * pigEventFarmUpload alone decodes its payload as a Boolean. As in Farm223Api, the multipart calls
 * need a non-null map with at least one entry.
 */
public interface Farm300Api {

    //猪场待办列表
    @GET("3.0.0/app/user/todoListByCharger.api")
    Observable<ApiResponse<List<TODOBean>>> todoListByCharger(@Query("loginUserId") int loginUserId,
                                                              @Query("pageIndex") int pageIndex);

    //负责人待办列表
    @GET("3.0.0/app/user/contacterTodoListByCharger.api")
    Observable<ApiResponse<List<TODOBean>>> contacterTodoListByCharger(@Query("loginUserId") int loginUserId,
                                                                       @Query("pageIndex") int pageIndex);

    //死亡详情
    @GET("3.0.0/app/pigEventDeath/detail.api")
    Observable<ApiResponse<PigEventDeath223>> pigEventDeath(@Query("deathId") Integer deathId);

    //确认死亡（逗号分隔的 id）
    @GET("3.0.0/app/pigEventDeath/confirmInApp.api")
    Observable<ApiResponse<Object>> pigEventDeathConfirmInAp(@Query("deathIds") String deathIds,
                                                            @Query("loginUserId") int loginUserId);

    //确认进猪（逗号分隔的 id）
    @GET("3.0.0/app/pigEventEntrance/confirmInApp.api")
    Observable<ApiResponse<Object>> pigEventEntranceConfirmInAp(@Query("entranceIds") String entranceIds,
                                                               @Query("loginUserId") int loginUserId);

    //负责人的猪场
    @GET("3.0.0/app/pigEvent/companyByCharger.api")
    Observable<ApiResponse<List<CompanyCharger>>> pigEventCompanyByCharger(@Query("loginUserId") int loginUserId);

    //猪场未结算批次
    @GET("3.0.0/app/pigBatch/allUnsettlementBatchByCompany.api")
    Observable<ApiResponse<List<BatchByCompany>>> pigBatchAllUnsettlementBatchByCompany(@Query("companyId") int companyId);

    //批次的死亡记录
    @GET("3.0.0/app/pigEventDeath/list.api")
    Observable<ApiResponse<List<PigEventDeath30>>> pigEventDeathList(@Query("batchId") int batchId);

    //批次的进猪记录
    @GET("3.0.0/app/pigEventEntrance/list.api")
    Observable<ApiResponse<List<PigEventEntrance30>>> pigEventEntranceList(@Query("batchId") int batchId);

    //批次的销售记录
    @GET("3.0.0/app/pigEventSale/list.api")
    Observable<ApiResponse<List<PigEventSale30>>> pigEventSaleList(@Query("batchId") int batchId);

    //补充死亡资料
    @Multipart
    @POST("3.0.0/app/pigEventDeath/upload.api")
    Observable<ApiResponse<NullObject>> pigEventDeathUpload(@PartMap Map<String, RequestBody> params);

    //补充进猪资料
    @Multipart
    @POST("3.0.0/app/pigEventEntrance/upload.api")
    Observable<ApiResponse<NullObject>> pigEventEntranceUpload(@PartMap Map<String, RequestBody> params);

    //补充销售资料
    @Multipart
    @POST("3.0.0/app/pigEventSale/upload.api")
    Observable<ApiResponse<NullObject>> pigEventSaleUpload(@PartMap Map<String, RequestBody> params);

    //上传盘点表
    @Multipart
    @POST("3.0.0/app/pigEventInventory/upload.api")
    Observable<ApiResponse<NullObject>> pigEventInventoryUpload(@PartMap Map<String, RequestBody> params);

    //上传建账资料
    @Multipart
    @POST("3.0.0/app/pigEventFarm/upload.api")
    Observable<ApiResponse<Boolean>> pigEventFarmUpload(@PartMap Map<String, RequestBody> params);
}
