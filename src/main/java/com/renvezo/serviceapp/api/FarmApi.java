/*
 * Declares the farm back-end's HTTP endpoints for Retrofit. Each method names a path relative to
 * the base URL chosen where the interface is instantiated, and Retrofit generates an
 * implementation that builds each request from the annotations. Most lookups, edits and deletes
 * are GET calls whose arguments travel as query parameters. Richer edits POST a JSON body object
 * or, for death and sale records, a multipart part map. Every method returns an Observable of
 * ApiResponse wrapping the decoded payload, and most write and delete calls use NullObject as the
 * payload type. Some paths carry an extra leading segment before app/, so two methods can reach
 * near-identical paths that differ only in that segment.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.entity.Analysis;
import com.renvezo.serviceapp.entity.AnalysisDetail;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.AvgDayAge;
import com.renvezo.serviceapp.entity.Batch;
import com.renvezo.serviceapp.entity.BatchEntity;
import com.renvezo.serviceapp.entity.CostDrug;
import com.renvezo.serviceapp.entity.CostDrugBody;
import com.renvezo.serviceapp.entity.CostFeed;
import com.renvezo.serviceapp.entity.CostFeedBody;
import com.renvezo.serviceapp.entity.CostFeedRecord;
import com.renvezo.serviceapp.entity.CurrentEntity;
import com.renvezo.serviceapp.entity.CurrentPerformanceEntity;
import com.renvezo.serviceapp.entity.DeathWeighBody;
import com.renvezo.serviceapp.entity.DrugVaccineRecord;
import com.renvezo.serviceapp.entity.EntranceBody;
import com.renvezo.serviceapp.entity.Enviroment;
import com.renvezo.serviceapp.entity.Farm;
import com.renvezo.serviceapp.entity.FarmIdealModel;
import com.renvezo.serviceapp.entity.FarmMonitor;
import com.renvezo.serviceapp.entity.FeedConsume;
import com.renvezo.serviceapp.entity.FeedHouseEntity;
import com.renvezo.serviceapp.entity.FeedList;
import com.renvezo.serviceapp.entity.FeedNumTrend;
import com.renvezo.serviceapp.entity.HouseDetails;
import com.renvezo.serviceapp.entity.MaterialDrug;
import com.renvezo.serviceapp.entity.MaterialFeed;
import com.renvezo.serviceapp.entity.MaterialFeedBody;
import com.renvezo.serviceapp.entity.ModelEntity;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigBatch;
import com.renvezo.serviceapp.entity.PigDisease;
import com.renvezo.serviceapp.entity.PigDiseaseEntity;
import com.renvezo.serviceapp.entity.PigEventDeath;
import com.renvezo.serviceapp.entity.PigEventEntrance;
import com.renvezo.serviceapp.entity.PigEventRecord;
import com.renvezo.serviceapp.entity.PigEventRecordBody;
import com.renvezo.serviceapp.entity.PigEventRecordList;
import com.renvezo.serviceapp.entity.PigEventSale;
import com.renvezo.serviceapp.entity.PigEventWeigh;
import com.renvezo.serviceapp.entity.PigEventWeigh223;
import com.renvezo.serviceapp.entity.PigHouseEntity;
import com.renvezo.serviceapp.entity.PorkFarmEntity;
import com.renvezo.serviceapp.entity.ProductionEntity;
import com.renvezo.serviceapp.entity.ProductionEvents;
import com.renvezo.serviceapp.entity.ProductionPerformance;
import com.renvezo.serviceapp.entity.RangeEntity;
import com.renvezo.serviceapp.entity.RankEntity;
import com.renvezo.serviceapp.entity.RankingDetail;
import com.renvezo.serviceapp.entity.RecordList;
import com.renvezo.serviceapp.entity.Storage;
import com.renvezo.serviceapp.entity.Subcompany;
import com.renvezo.serviceapp.entity.V2materialFeed;
import com.renvezo.serviceapp.entity.WholeEditBody;
import com.renvezo.serviceapp.entity.deathAgeAndNum;
import com.renvezo.serviceapp.entity.drugList;
import com.renvezo.serviceapp.entity.drugN;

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
 * Retrofit turns each abstract method into a call whose Observable is cold: no request leaves
 * until something subscribes, and every subscription sends a fresh request. Resubscribing or
 * retrying therefore repeats the server action, which matters for the edit and delete endpoints.
 * Primitive int and double parameters are always sent. Boxed Integer, Boolean and String
 * parameters that are null are left out of the query string, which is how calls such as batchList
 * or pigEventDeath can go out with no page index or no record id. Overloads such as the two
 * pigEventEntrance and pigEventSale methods are resolved by Java from the argument types.
 */
public interface FarmApi {

    /**
     * 上次使用的企业、养殖场信息
     */
    @GET("app/home.api")
    Observable<ApiResponse<PorkFarmEntity>> getPorkFarm(@Query("companyId") int companyId);

    /**
     * 分公司
     */
    @GET("app/company/getSubcompany.api")
    Observable<ApiResponse<List<Subcompany>>> getSubcompany();

    /**
     * 搜索绑定养殖场
     */
    @GET("app/company/searchBindingFarm.api")
    Observable<ApiResponse<List<Farm>>> searchBindingFarm(@Query("porkfarmUserId") int porkfarmUserId,
                                                          @Query("companyId") Integer companyId,
                                                          @Query("searchFarmName") String searchFarmName,
                                                          @Query("searchChargerName") String searchChargerName);

    /**
     * 批次列表
     */
    @GET("app/pigBatch/list.api")
    Observable<ApiResponse<List<BatchEntity>>> batchList(@Query("companyId") int companyId,
                                                         @Query("pageIndex") Integer pageIndex);

    /**
     * 获取当前批次状态
     */
    @GET("app/pigEvent/current.api")
    Observable<ApiResponse<CurrentEntity>> current(@Query("companyId") int companyId);

    /**
     * 当前绩效
     */
    @GET("app/pigEvent/current/performance.api")
    Observable<ApiResponse<CurrentPerformanceEntity>> currentPerformance(@Query("batchId") int batchId);

    /**
     * 物料-饲料-存量
     */
    @GET("app/materialFeed/storage.api")
    Observable<ApiResponse<List<Storage>>> storage(@Query("companyId") int companyId,
                                                   @Query("startDate") String startDate,
                                                   @Query("endDate") String endDate);

    /**
     * 生产性能 当前批次
     */
    @GET("app/pigEvent/current/productionPerformance.api")
    Observable<ApiResponse<ProductionPerformance>> productionPerformance(@Query("batchId") int batchId,
                                                                         @Query("startDate") String startDate,
                                                                         @Query("endDate") String endDate,
                                                                         @Query("startAvgWeight") double
                                                                                 startAvgWeight,
                                                                         @Query("endAvgWeight") double endAvgWeight);

    /**
     * 投药 当前批次
     */
    @GET("app/pigEvent/current/drug.api")
    Observable<ApiResponse<List<drugN>>> drugN(@Query("batchId") int batchId);

    /**
     * 投料 当前批次
     */
    @GET("app/pigEvent/current/feedNumTrend.api")
    Observable<ApiResponse<List<FeedNumTrend>>> feedNumTrend(@Query("batchId") int batchId);

    /**
     * 生产事件 当前批次
     */
    @GET("app/pigEvent/current/productionEvents.api")
    Observable<ApiResponse<List<ProductionEvents>>> productionEvents(@Query("batchId") int batchId);

    /**
     * 生产事件列表
     */
    @GET("app/pigEvent/recordList.api")
    Observable<ApiResponse<List<PigEventRecordList>>> pigEventRecordList(@Query("companyId") int companyId,
                                                                         @Query("pageIndex") Integer pageIndex);

    /**
     * 生产事件-记录事件
     */
    @POST("app/pigEventRecord/edit.api")
    Observable<ApiResponse<NullObject>> savePigEventRecord(@Body PigEventRecordBody body);

    /**
     * 生产事件-记录事件详情
     */
    @GET("app/pigEventRecord/detail.api")
    Observable<ApiResponse<PigEventRecord>> pigEventRecord(@Query("companyId") int companyId);

    /**
     * 生产事件-记录事件-编辑 （添加死亡事件）
     */
    @Multipart
    @POST("app/pigEventDeath/edit.api")
    Observable<ApiResponse<NullObject>> savePigDeath(@PartMap Map<String, RequestBody> params);

    /**
     * 生产事件-删除死亡事件
     */
    @GET("app/pigEventDeath/delete.api")
    Observable<ApiResponse<NullObject>> pigEventDeathDelete(@Query("loginUserId") int loginUserId,
                                                            @Query("deathId") int deathId);

    /**
     * 生产事件-死亡事件详情
     */
    @GET("app/pigEventDeath/detail.api")
    Observable<ApiResponse<PigEventDeath>> pigEventDeath(@Query("companyId") int companyId,
                                                         @Query("deathId") Integer deathId);

    /**
     * Unlike the neighbouring death-record calls, which identify a company and a single death
     * record, this one sends only the batch id. The reply is decoded as a list of deathAgeAndNum
     * elements. Because batchId is a primitive it is always present in the query, so there is no
     * way to call this without naming a batch. An empty list is a valid decoded result that
     * callers have to handle.
     */
    @GET("app/pigEventDeath/deathAgeAndNum.api")
    Observable<ApiResponse<List<deathAgeAndNum>>> deathAgeAndNum(@Query("batchId") int batchId);

    /**
     * 生产事件-记录事件-编辑 （添加抽重事件）
     */
    @POST("app/pigEventWeigh/edit.api")
    Observable<ApiResponse<NullObject>> savePigEventWeigh(@Body DeathWeighBody req);

    /**
     * 生产事件-抽重事件详情
     */
    @GET("app/pigEventWeigh/detail.api")
    Observable<ApiResponse<PigEventWeigh>> pigEventWeigh(@Query("companyId") int companyId,
                                                         @Query("weighId") Integer weighId);
    /**
     * Hits the same detail path as pigEventWeigh but sends only weighId, without companyId, and
     * has Gson decode the reply into PigEventWeigh223 instead of PigEventWeigh. Gson fills only
     * the fields a class declares and ignores unknown ones, so each class picks what it needs from
     * the server's reply. A null weighId drops the parameter entirely, leaving the request with no
     * query string at all.
     */
    @GET("app/pigEventWeigh/detail.api")
    Observable<ApiResponse<PigEventWeigh223>> pigEventWeigh223(@Query("weighId") Integer weighId);

    /**
     * 生产事件-删除抽重事件
     */
    @GET("app/pigEventWeigh/delete.api")
    Observable<ApiResponse<NullObject>> pigEventWeighDelete(@Query("loginUserId") int loginUserId,
                                                            @Query("weighId") int weighId);

    /**
     * 生产事件-转入详情
     */
    @GET("app/pigEventEntrance/detail.api")
    Observable<ApiResponse<PigEventEntrance>> pigEventEntrance(@Query("companyId") int companyId,
                                                               @Query("entranceId") Integer entranceId);

    /**
     * 生产事件-删除转入事件
     */
    @GET("app/pigEventEntrance/delete.api")
    Observable<ApiResponse<NullObject>> pigEventEntranceDelete(@Query("loginUserId") int loginUserId,
                                                               @Query("entranceId") int entranceId);

    /**
     * 生产事件-编辑转入事件
     */
    @POST("app/pigEventEntrance/edit.api")
    Observable<ApiResponse<NullObject>> pigEventEntrance(@Body EntranceBody entranceBody);

    /**
     * 生产事件-出售事件编辑
     */
    @Multipart
    @POST("app/pigEventSale/edit.api")
    Observable<ApiResponse<NullObject>> pigEventSale(@PartMap Map<String, RequestBody> params);

    /**
     * 生产事件-删除出售事件
     */
    @GET("app/pigEventSale/delete.api")
    Observable<ApiResponse<NullObject>> pigEventSaleDelete(@Query("loginUserId") int loginUserId,
                                                           @Query("saleId") int saleId);

    /**
     * 生产-分析曲线 公司绩效
     */
    @GET("app/pigEvent/analysis/multi/productionPerformanceLine.api")
    Observable<ApiResponse<Map<String, Map<String, Double>>>> productionPerformanceLine(@Query("batchId") String
                                                                                                batchId);

    /**
     * 生产-分析曲线 死亡率曲线
     */
    @GET("app/pigEvent/analysis/multi/deathRateLine.api")
    Observable<ApiResponse<Map<String, Double>>> deathRateLine(@Query("batchId") String batchId);

    /**
     * 生产-分析-多批次死亡日龄曲线
     */
    @GET("app/pigEvent/analysis/multi/deathDayAgeChart.api")
    Observable<ApiResponse<Map<String, Double[]>>> deathDayAgeChart(@Query("batchId") String batchId);

    /**
     * 生产-分析-多批次日龄曲线
     */
    @GET("app/pigEvent/analysis/multi/dayAgeLine.api")
    Observable<ApiResponse<Map<String, Map<String, Double>>>> dayAgeLine(@Query("batchId") String batchId);

    /**
     * 生产-分析-多批次体重日龄曲线
     */
    @GET("app/pigEvent/analysis/multi/weightLine.api")
    Observable<ApiResponse<Map<String, Map<String, Double>>>> weightLine(@Query("batchId") String batchId);

    /**
     * 环境-获取
     */
    @GET("app/pigEvent/enviroment.api")
    Observable<ApiResponse<List<Enviroment>>> enviroment(@Query("companyId") int companyId,
                                                         @Query("batchId") int batchId);

    /**
     * 获取养殖场摄像头
     */
    @GET("app/farmMonitor/list.api")
    Observable<ApiResponse<List<FarmMonitor>>> farmMonitorList(@Query("companyId") int companyId,
                                                               @Query("pageIndex") int pageIndex);

    /**
     * 编辑养殖场摄像头
     */
    @GET("app/farmMonitor/edit.api")
    Observable<ApiResponse<NullObject>> farmMonitorEdit(@Query("id") int id,
                                                        @Query("companyId") int companyId,
                                                        @Query("name") String name,
                                                        @Query("ip") String ip);

    /**
     * 获取范围值
     */
    @GET("app/reminder/range.api")
    Observable<ApiResponse<Map<String, List<RangeEntity>>>> range(@Query("companyId") int companyId);

    /**
     * 、获取理想模型数据
     */
    @GET("app/farmIdealModel/list.api")
    Observable<ApiResponse<FarmIdealModel>> farmIdealModel(@Query("companyId") int companyId);

    /**
     * 、获取当前批次理想模型
     */
    @GET("app/farmIdealModel/batchModel.api")
    Observable<ApiResponse<ModelEntity>> batchModel(@Query("batchId") int batchId,
                                                    @Query("companyId") int companyId);

    /**
     * 疾病列表
     */
    @GET("app/disease/list.api")
    Observable<ApiResponse<List<PigDiseaseEntity>>> diseaseList(@Query("companyId") int companyId,
                                                                @Query("pageIndex") Integer pageIndex);

    /**
     * 疾病编辑
     */
    @GET("app/disease/edit.api")
    Observable<ApiResponse<List<NullObject>>> diseaseSave(@Query("id") Integer id,
                                                          @Query("companyId") int companyId,
                                                          @Query("name") String name);

    /**
     * 删除疾病编辑
     */
    @GET("app/disease/delete.api")
    Observable<ApiResponse<List<NullObject>>> diseaseDelete(@Query("diseaseId") int diseaseId);

    /**
     * 查询猪舍列表
     */
    @GET("app/pigHouse/list.api")
    Observable<ApiResponse<List<PigHouseEntity>>> pigHouseList(@Query("companyId") int companyId,
                                                               @Query("pageIndex") Integer pageIndex);

    /**
     * Uses the same list path as pigHouseList, but the paging parameter is replaced by flag.
     * Because flag is a primitive int it is always sent, so callers must choose its value
     * explicitly. No pageIndex is sent on this call, and the reply decodes into the same
     * PigHouseEntity list type as the paged version.
     */
    @GET("app/pigHouse/list.api")
    Observable<ApiResponse<List<PigHouseEntity>>> pigHouseBatch(@Query("companyId") int companyId,
                                                                @Query("flag") int flag);

    /**
     * 编辑猪舍
     */
    @GET("app/pigHouse/edit.api")
    Observable<ApiResponse<NullObject>> addHouse(@Query("loginUserId") int loginUserId,
                                                 @Query("id") Integer id,
                                                 @Query("companyId") int companyId,
                                                 @Query("name") String name,
                                                 @Query("pigpenNum") int pigpenNum,
                                                 @Query("capacity") int capacity,
                                                 @Query("remark") String remark);

    /**
     * 饲喂记录批次
     */
    @GET("app/pigEventFeedConsume/recordList.api")
    Observable<ApiResponse<List<RecordList>>> recordList(@Query("companyId") int companyId,
                                                         @Query("pageIndex") Integer pageIndex);

    /**
     * 获取批次
     */
    @GET("app/pigBatch/detail.api")
    Observable<ApiResponse<PigBatch>> batchDetail(@Query("companyId") int companyId);

    /**
     * 获取批次数量
     */
    @GET("app/pigBatch/hasValidBatch.api")
    Observable<ApiResponse<Boolean>> hasValidBatch(@Query("companyId") int companyId);

    /**
     * 获取空舍
     */
    @GET("app/pigHouse/hasEmptyPigHouse.api")
    Observable<ApiResponse<Boolean>> hasEmptyPigHouse(@Query("companyId") int companyId);

    //饲喂记录编辑获取批次舍饲料
    @GET("app/pigEventFeedConsume/detail.api")
    Observable<ApiResponse<FeedHouseEntity>> feedHouse(@Query("companyId") int companyId,
                                                       @Query("consumeId") Integer consumeId);

    //饲喂记录编辑
    @POST("app/pigEventFeedConsume/edit.api")
    Observable<ApiResponse<NullObject>> materialFeed(@Body MaterialFeedBody body);

    //饲喂记录删除
    @GET("app/pigEventFeedConsume/delete.api")
    Observable<ApiResponse<NullObject>> deleteFeed(@Query("consumeId") int consumeId,
                                                   @Query("loginUserId") int loginUserId);

    /**
     * Shares its path with FeedList further down. The two differ only in the class Gson decodes
     * each list entry into: MaterialFeed here and FeedList there. A caller therefore picks the
     * method by the element type it needs, not by the request, which is identical. companyId is a
     * primitive and always sent.
     */
    @GET("app/materialFeed/feedList.api")
    Observable<ApiResponse<List<MaterialFeed>>> materialFeedFeedList(@Query("companyId") int companyId);

    //获取记录批次单饲料
    @GET("app/materialFeed/info.api")
    Observable<ApiResponse<V2materialFeed>> materialFeedINfo(@Query("companyId") Integer companyId,
                                                             @Query("feedId") Integer feedId,
                                                             @Query("batchId") Integer batchId);

    //添加饲料
    @GET("app/materialFeed/addFeed.api")
    Observable<ApiResponse<NullObject>> addFeed(@Query("loginUserId") int loginUserId,
                                                @Query("name") String name);

    //当前批次疾病列表
    @GET("app/pigEvent/disease.api")
    Observable<ApiResponse<List<PigDisease>>> pigDisease(@Query("companyId") int companyId,
                                                         @Query("batchId") int batchId);

    //删除图片
    @GET("app/pigEventDeath/deletePicture.api")
    Observable<ApiResponse<NullObject>> deletePicture(@Query("pictureId") int pictureId);

    //获取物资编码
    @GET("app/materialDrug/drugList.api")
    Observable<ApiResponse<List<drugList>>> drugList(@Query("companyId") Integer companyId, @Query("search") String medicineName);

    //绩效分析
    @GET("app/pigEvent/analysis.api")
    Observable<ApiResponse<List<Analysis>>> analysis(@Query("companyId") int companyId);

    //分析详情
    @GET("app/pigEvent/analysis/single/detail.api")
    Observable<ApiResponse<AnalysisDetail>> analysisDetail(@Query("batchId") int batchId);

    //分析生产绩效
    @GET("app/pigEvent/analysis/single/production.api")
    Observable<ApiResponse<List<ProductionEntity>>> production(@Query("batchId") int batchId);

    //分析投料次数
    @GET("app/pigEvent/analysis/single/feedNumTrend.api")
    Observable<ApiResponse<List<FeedNumTrend>>> singlefeedNumTrend(@Query("batchId") int batchId);

    //分析-生产绩效-平均天龄
    @GET("app/pigEventEntrance/avgDayAge.api")
    Observable<ApiResponse<AvgDayAge>> avgDayAge(@Query("batchId") int batchId);

    //删除全局提醒
    @GET("app/reminder/wholeDelete.api")
    Observable<ApiResponse<NullObject>> wholeDelete(@Query("loginUserId") int loginUserId,
                                                    @Query("reminderId") int reminderId);

    //删除特定日期提醒
    @GET("app/reminder/specificDelete.api")
    Observable<ApiResponse<NullObject>> specificDelete(@Query("loginUserId") int loginUserId,
                                                       @Query("reminderId") int reminderId,
                                                       @Query("date") String date);

    //在特定日期范围内提醒
    @POST("app/reminder/specificEdit.api")
    Observable<ApiResponse<NullObject>> specificEdit(@Query("loginUserId") int loginUserId,
                                                     @Body WholeEditBody req);

    //编辑全局提醒
    @POST("app/reminder/wholeEdit.api")
    Observable<ApiResponse<NullObject>> wholeEdit(@Query("loginUserId") int loginUserId,
                                                  @Body WholeEditBody req);

    //获取提醒全局详细信息
    @GET("app/reminder/detail.api")
    Observable<ApiResponse<WholeEditBody>> reminderDetail(@Query("reminderId") int reminderId);

    //标记提醒信息
    @GET("app/reminder/finish.api")
    Observable<ApiResponse<NullObject>> reminderFinish(@Query("loginUserId") int loginUserId,
                                                       @Query("reminderId") int reminderId,
                                                       @Query("isFinish") int isFinish);

    /**
     * 排名
     */
    @GET("app/ranking/rank.api")
    Observable<ApiResponse<RankEntity>> rank(@Query("batchId") int batchId,
                                             @Query("companyIds") String companyIds);

    /**
     * rank takes a batch id plus a companyIds string and returns RankEntity, while this detail
     * call sends a single company id and decodes into RankingDetail. The parameter is a primitive,
     * so a value is always sent and the call cannot be made without naming a company.
     */
    @GET("app/ranking/detail.api")
    Observable<ApiResponse<RankingDetail>> rankingDetail(@Query("companyId") int companyId);

    /**
     * 成本-饲料单价录入
     */
    @POST("2.1.0/app/costFeed/edit.api")
    Observable<ApiResponse<NullObject>> addCostFeed(@Body CostFeedBody body, @Query("autoCreateConsumeRecord") Boolean
            autoCreateConsumeRecord);

    /**
     * 成本-饲料单价冲销
     */
    @GET("2.2.3/app/costFeed/reverse.api")
    Observable<ApiResponse<NullObject>> costFeedReverse(@Query("loginUserId") int loginUserId,
                                                        @Query("costId") int costFeedId);

    //成本-饲料单价删除
    @GET("app/costFeed/delete.api")
    Observable<ApiResponse<NullObject>> CostFeedDelete(@Query("costFeedId") int costFeedId);

    /**
     * 成本-饲料单价操作记录
     */
    @GET("app/costFeed/recordList.api")
    Observable<ApiResponse<List<CostFeedRecord>>> CostFeedRecordList(@Query("companyId") int companyId,
                                                                     @Query("pageIndex") int pageIndex);

    //成本-针剂药品单价删除
    @GET("app/costDrug/delete.api")
    Observable<ApiResponse<NullObject>> CostDrupDelete(@Query("costDrugId") int costDrugId);

    /**
     * 成本-针剂药品单价
     */
    @GET("2.1.0/app/costDrug/recordList.api")
    Observable<ApiResponse<List<DrugVaccineRecord>>> DrugVaccineRecordList(@Query("companyId") int companyId,
                                                                           @Query("pageIndex") int pageIndex);

    /**
     * 成本-针剂药品单价录入
     */
    @POST("2.1.0/app/costDrug/edit.api")
    Observable<ApiResponse<NullObject>> addCostDrug(@Body CostDrugBody body);

    //获取物资饲料列表
    @GET("app/materialFeed/feedList.api")
    Observable<ApiResponse<List<FeedList>>> FeedList(@Query("companyId") int companyId);

    //删除物资饲料列表
    @GET("app/materialFeed/deleteFeed.api")
    Observable<ApiResponse<NullObject>> Feeddelete(@Query("loginUserId") int loginUserId,
                                                   @Query("feedId") int feedId);

    /**
     * 物资-饲料单价获详情
     */
    @GET("2.1.0/app/costFeed/detail.api")
    Observable<ApiResponse<CostFeed>> costFeed(@Query("companyId") int companyId,
                                               @Query("costFeedId") int costFeedId);

    //针剂-点击-查看
    @GET("2.1.0/app/costDrug/detail.api")
    Observable<ApiResponse<CostDrug>> costDrug(@Query("companyId") int companyId,
                                               @Query("costDrugId") int costDrugId);

    /**
     * 物资-兽药列表
     */
    @GET("app/materialDrug/drugList.api")
    Observable<ApiResponse<List<MaterialDrug>>> materialDrugDrugList(@Query("companyId") int companyId,
                                                                     @Query("search") String search);


    /**
     * @描述： 物资统计-兽药-存量
     */

    @GET("app/materialDrug/storage.api")
    Observable<ApiResponse<List<drugN>>> materialDrug_storage(@Query("companyId") int companyId,
                                                              @Query("startDate") String startDate,
                                                              @Query("endDate") String endDate);

    /**
     * Reads a feed-consumption record by consumeId alone, under a path with an extra leading
     * segment. feedHouse, by contrast, uses the plain app/ path with companyId and a nullable
     * consumeId, and decodes into FeedHouseEntity. Here consumeId is a primitive, so the request
     * always names a record, and the reply becomes FeedConsume.
     */
    @GET("2.2.3/app/pigEventFeedConsume/detail.api")
    Observable<ApiResponse<FeedConsume>> pigEventFeedConsumeDetail(@Query("consumeId") int consumeId);

    /**
     * Fetches one house by its id. This call and deleteHouse below both use the pigHouseId query
     * name, whereas addHouse identifies the house through an id parameter, so the parameter name
     * has to match the endpoint being called.
     */
    @GET("app/pigHouse/detail.api")
    Observable<ApiResponse<HouseDetails>> getHouseDetails(@Query("pigHouseId") int pigHouseId);

    /**
     * Deletion here is a GET with only pigHouseId. Unlike many other delete calls in this
     * interface, such as deleteFeed or pigEventSaleDelete, no loginUserId is sent. Because the
     * Observable is cold, each subscription sends the delete request again.
     */
    @GET("app/pigHouse/delete.api")
    Observable<ApiResponse<NullObject>> deleteHouse(@Query("pigHouseId") int pigHouseId);

    /**
     * Reads a batch by batchId under the view path and decodes it into Batch. batchDetail above
     * hits a different path, detail, keyed by companyId and decoded into PigBatch, so the two
     * calls are not interchangeable.
     */
    @GET("app/pigBatch/view.api")
    Observable<ApiResponse<Batch>> pigBatch(@Query("batchId") int batchId);

    /**
     * Saves a batch through a GET, so every field travels in the URL query string and Retrofit
     * URL-encodes the string values. id, companyId, pigHouseId and createUserId are primitives and
     * always sent, unlike the nullable Integer id taken by addHouse and diseaseSave. A null
     * contractCode, planDate or remark is simply omitted from the request. The reply is decoded as
     * a list of NullObject, as in diseaseSave, rather than the single NullObject that most other
     * edits use.
     */
    @GET("app/pigBatch/edit.api")
    Observable<ApiResponse<List<NullObject>>> batchEdit(@Query("id") int id,
                                                        @Query("companyId") int companyId,
                                                        @Query("pigHouseId") int pigHouseId,
                                                        @Query("createUserId") int createUserId,
                                                        @Query("contractCode") String contractCode,
                                                        @Query("planDate") String planDate,
                                                        @Query("remark") String remark);

    /**
     * Overloads the multipart pigEventSale edit method by name; Java picks this one for an (int,
     * Integer) call. A null saleId omits that parameter, so the request then carries only
     * companyId. The reply decodes into PigEventSale.
     */
    @GET("app/pigEventSale/detail.api")
    Observable<ApiResponse<PigEventSale>> pigEventSale(@Query("companyId") int companyId,
                                                       @Query("saleId") Integer saleId);

}
