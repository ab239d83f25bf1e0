/*
 * Declares the client's remote HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method maps to one relative path on the server. Each method
 * returns an RxJava 1 Observable of ApiResponse, which wraps the typed payload. The request is
 * made when the returned Observable is subscribed to. Arguments travel as query-string parameters
 * (@Query), form-encoded fields (@FormUrlEncoded with @Field), a converted request body (@Body),
 * or multipart parts (@PartMap). The interface holds no state, so calls are independent of each
 * other. Any ordering, such as sending a code before verifying a phone, comes from the server's
 * flows.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.entity.ActivitiesDetailEntity;
import com.renvezo.serviceapp.entity.AnsExpertInfoEntity;
import com.renvezo.serviceapp.entity.AnsLibraryEntity;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.BookAnsExpertDetailEntity;
import com.renvezo.serviceapp.entity.CheckDetailEntity;
import com.renvezo.serviceapp.entity.CheckFarmEntity;
import com.renvezo.serviceapp.entity.CheckListTypeEntity;
import com.renvezo.serviceapp.entity.CoinsRecord;
import com.renvezo.serviceapp.entity.CommentEntity;
import com.renvezo.serviceapp.entity.CommitPigCheckBody;
import com.renvezo.serviceapp.entity.CommitReportBody;
import com.renvezo.serviceapp.entity.CustomerInfo;
import com.renvezo.serviceapp.entity.DisInfectorListEntity;
import com.renvezo.serviceapp.entity.DiseaseDetailEntity;
import com.renvezo.serviceapp.entity.DiseaseListEntity;
import com.renvezo.serviceapp.entity.DisinfectorDetailEntity;
import com.renvezo.serviceapp.entity.DrugDetailEntity;
import com.renvezo.serviceapp.entity.DrugListEntity;
import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.entity.HomeEntity;
import com.renvezo.serviceapp.entity.JobEntity;
import com.renvezo.serviceapp.entity.LabEntity;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.entity.LoginRegisterEntity;
import com.renvezo.serviceapp.entity.LotteryEntity;
import com.renvezo.serviceapp.entity.LotteryPrizesEntity;
import com.renvezo.serviceapp.entity.MaybeResultEntity;
import com.renvezo.serviceapp.entity.MeetingEntity;
import com.renvezo.serviceapp.entity.MyMessageEntity;
import com.renvezo.serviceapp.entity.MyPigCoinEntity;
import com.renvezo.serviceapp.entity.MyPrizeEntity;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.PigCheckResultEntity;
import com.renvezo.serviceapp.entity.PigCoinsRecordEntity;
import com.renvezo.serviceapp.entity.PigHealthItemEntity;
import com.renvezo.serviceapp.entity.PigPriceAreaEntity;
import com.renvezo.serviceapp.entity.PigPriceCateEntity;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;
import com.renvezo.serviceapp.entity.PraiseRecord;
import com.renvezo.serviceapp.entity.ReportEntity;
import com.renvezo.serviceapp.entity.SixSEntity;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.entity.TopicEntity;
import com.renvezo.serviceapp.entity.TopicInfoEntity;
import com.renvezo.serviceapp.entity.UserInfoEntity;
import com.renvezo.serviceapp.entity.VaccineDetailEntity;
import com.renvezo.serviceapp.entity.VaccineListEntity;
import com.renvezo.serviceapp.entity.VersionEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpApi {
    /**
     * 6S体系列表
     */
    @GET("app/6s/list.api")
    Observable<ApiResponse<List<SixSEntity>>> get6sList();

    /**
     * 6S体系点赞的数量
     */
    @GET("app/6s/plusPraise.api")
    Observable<ApiResponse<Object>> plusPraise(@Query("loginUserId") int loginUserId,
                                                                        @Query("user6SId") int user6SId);

    /**
     * 6S体系回答的数量
     */
    @GET("app/6s/plusAnswer.api")
    Observable<ApiResponse<Object>> plusAnswer(@Query("loginUserId") int loginUserId,
                                                                        @Query("user6SId") int user6SId);

    /**
     * 6S体系打赏
     */
    @GET("app/6s/reward.api")
    Observable<ApiResponse<Object>> reward(@Query("loginUserId") int loginUserId,
                                                                @Query("user6SId") int user6SId, @Query("coins") int coins);

    /**
     * 疾病列表
     */
    @GET("app/disease/diseaseList.api")
    Observable<ApiResponse<List<DiseaseListEntity>>> diseaseList();

    /**
     * 疾病详情
     */
    @GET("/app/disease/diseaseDetail.api")
    Observable<ApiResponse<DiseaseDetailEntity>> diseaseDetail(@Query("diseaseId") int diseaseId);

    /**
     * 药品列表
     */
    @GET("app/disease/drugList.api")
    Observable<ApiResponse<List<DrugListEntity>>> drugList();

    /**
     * 药品详情
     */
    @GET("app/disease/drugDetail.api")
    Observable<ApiResponse<DrugDetailEntity>> drugDetail(@Query("drugId") int drugId);

    /**
     * 疫苗列表
     */
    @GET("app/disease/vaccineList.api")
    Observable<ApiResponse<List<VaccineListEntity>>> vaccineList();

    /**
     * 疫苗详情
     */
    @GET("app/disease/vaccineDetail.api")
    Observable<ApiResponse<VaccineDetailEntity>> vaccineDetail(@Query("vaccineId") int vaccineId);

    /**
     * 消毒剂列表
     */
    @GET("app/disease/disinfectorList.api")
    Observable<ApiResponse<List<DisInfectorListEntity>>> disinfectorList();

    /**
     * 消毒剂详情
     */
    @GET("app/disease/disinfectorDetail.api")
    Observable<ApiResponse<DisinfectorDetailEntity>> disinfectorDetail(@Query("disinfectorId") int disinfectorId);

    /**
     * 专家列表
     */
    @GET("app/ansExpert/list.api")
    Observable<ApiResponse<List<AnsExpertInfoEntity>>> getAnsExpertList();

    /**
     * 问题库列表
     */
    @GET("app/ansLibrary/list.api")
    Observable<ApiResponse<List<AnsLibraryEntity>>> getAnsLibraryList(@Query("pageIndex") int pageIndex, @Query("orderType") int orderType);

    /**
     * 用户反馈
     */
    @GET("app/suggestion/submit.api")
    Observable<ApiResponse<Object>> feedBackSubmit(@Query("loginUserId") int loginUserId, @Query("content") String content, @Query("deviceType") int deviceType);

    /**
     * 版本更新
     */
    @GET("app/version.api")
    Observable<ApiResponse<VersionEntity>> getVersion(@Query("appType") int appType, @Query("deviceType") int deviceType, @Query("versionCode") String versionCode, @Query("channelCode") String channelCode);

    /***
     * 获取预约时间
     * @param expertId 专家ID
     * @param date 日期
     * @return
     */
    @GET("app/ansExpert/appointmentTime.api")
    Observable<ApiResponse<int[]>> getBookAnsExpertTime(@Query("expertId") int expertId, @Query("date") String date);

    /**
     * 预约专家
     * @param loginUserId
     * @param expertId 专家ID
     * @param phone 手机号
     * @param payType 支付方式（1：1元；2：其它）
     * @param date 日期
     * @param timeType 时间类型（1：上午；2：下午；3：晚上）
     * @return
     */
    @GET("app/ansExpert/appoint.api")
    Observable<ApiResponse<Object>> bookAnsExpert(@Query("loginUserId") int loginUserId, @Query("expertId") int expertId, @Query("phone") String phone, @Query("payType") int payType,
                                                  @Query("date") String date, @Query("timeType") int timeType);

    /**
     * Fetches the stored appointment between one expert and the logged-in user. It belongs to the
     * same flow as getBookAnsExpertTime, which lists free slots, and bookAnsExpert, which creates
     * the booking. Both ids are primitive ints, so both are always sent, in parameter order. For
     * example, bookAnsExpertDetail(7, 42) requests
     * app/ansExpert/appointmentDetail.api?expertId=7&loginUserId=42. The response body is
     * converted into BookAnsExpertDetailEntity inside ApiResponse.
     */
    @GET("app/ansExpert/appointmentDetail.api")
    Observable<ApiResponse<BookAnsExpertDetailEntity>> bookAnsExpertDetail(@Query("expertId") int expertId, @Query("loginUserId") int loginUserId);

    /**
     * 留言列表
     * @param pageIndex
     * @return
     */
    @GET("app/diagnose/commentList.api")
    Observable<ApiResponse<List<CommentEntity>>> getCommentList(@Query("pageIndex") int pageIndex);

    /**
     * 提交诊断报告
     * @param commitJsonParams
     * @return
     */
    @POST("app/diagnose/report.api")
    Observable<ApiResponse<Object>> commitReport(@Body CommitReportBody commitJsonParams);

    /**
     * 提交留言
     * @param reportId 报告ID
     * @param loginUserId
     * @param content 内容
     * @return
     */
    @GET("app/diagnose/comment.api")
    Observable<ApiResponse<Object>> reportComment(@Query("reportId") int reportId, @Query("loginUserId") int loginUserId, @Query("content") String content);

    /**
     * 可能结果的全文检索
     * @param pageIndex
     * @param search
     * @param tag
     * @return
     */
    @GET("app/ansLibrary/fulltextSearch.api")
    Observable<ApiResponse<List<MaybeResultEntity>>> fulltextSearch(@Query("pageIndex") int pageIndex, @Query("search") String search, @Query("tag") int tag);

    /**
     * 我的诊断报告列表
     * @param userId
     * @return
     */
    @GET("app/diagnose/myReportList.api")
    Observable<ApiResponse<List<ReportEntity>>> getMyReportList(@Query("userId") int userId);

    /**
     * 诊断宝库实验室地址列表
     */
    @GET("app/diagnose/labLocation.api")
    Observable<ApiResponse<List<LabEntity>>> getLabList();

    /**
     * 判断农场是否open
     */
    @GET("app/user/bindingList.api")
    Observable<ApiResponse<FarmEntity>> getFarmList(@Query("companyType") String companyType,
                                                    @Query("loginUserId") int loginUserId);


    /**
     * 登录
     *
     * @param account
     * @param password
     * @param deviceType
     * @param deviceToken
     * @return
     */
    @FormUrlEncoded
    @POST("app/ansService/login.api")
    Observable<ApiResponse<LoginRegisterEntity>> loginApi(@Field("account") String account, @Field("password") String password, @Field("deviceType") String deviceType, @Field("deviceToken") String deviceToken);

    /**
     * 注册
     *
     * @param account
     * @param password
     * @param tag         1农场用户；2兽医
     * @param deviceKey
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/register.api")
    Observable<ApiResponse<LoginRegisterEntity>> register(@Field("account") String account, @Field("password") String password,
                                                          @Field("tag") int tag, @Field("deviceKey") String deviceKey, @Field("code") String code);

    /**
     * 首页
     *
     * @return
     */
    @GET("app/user/home.api")
    Observable<ApiResponse<HomeEntity>> getHomeInfo(@Query("loginUserId") Long loginUserId, @Query("cateIds") int[] cateIds, @Query("areaCodes") String[] areaCodes);


    /**
     * 人员管理
     *
     * @return
     */
    @GET("app/ansService/6s.api")
    Observable<ApiResponse<List<List6s>>> list_6s();


    /**
     * 活动详情
     *
     * @return
     */
    @GET("app/activity/detail.api")
    Observable<ApiResponse<ActivitiesDetailEntity>> getActivityDetail(@Query("loginUserId") Long loginUserId, @Query("activityId") long activityId);


    /**
     * 话题列表
     *
     * @param activityId
     * @param orderType
     * @param pageIndex
     * @return
     */
    @GET("app/topic/list.api")
    Observable<ApiResponse<TopicInfoEntity>> getTopicList(@Query("loginUserId") Integer loginUserId, @Query("activityId") int activityId, @Query("orderType") int orderType, @Query("pageIndex") int pageIndex);

    /**
     * 搜索话题
     *
     * @param activityId
     * @param search
     * @return
     */
    @GET("app/topic/search.api")
    Observable<ApiResponse<List<TopicEntity>>> searchTopicList(@Query("loginUserId") int loginUserId, @Query("activityId") int activityId, @Query("search") String search);


    /**
     * 话题点赞
     *
     * @param activityId
     * @param loginUserId
     * @param topicId
     * @param isGood
     * @return
     */
    @GET("app/topic/praise.api")
    Observable<ApiResponse<Object>> topicPraise(@Query("activityId") int activityId, @Query("loginUserId") int loginUserId, @Query("topicId") int topicId, @Query("isGood") int isGood);


    /**
     * 农场签到
     *
     * @param loginUserId
     * @return
     */
    @POST("app/user/sign.api")
    Observable<ApiResponse<Integer>> sign(@Query("loginUserId") int loginUserId);


    /**
     * 话题发布
     *
     * @param body
     * @return
     */
    @Multipart
    @POST("app/topic/submit.api")
    Observable<ApiResponse<Object>> topicPublic(@PartMap Map<String, RequestBody> body);

    /**
     * 会议列表
     *
     * @return
     */
    @GET("app/meetingInfo.api")
    Observable<ApiResponse<List<MeetingEntity>>> getMeetingList(@Query("loginUserId") Integer loginUserId, @Query("pageIndex") int pageIndex, @Query("flag") int flag);

    /**
     * 检测是否手机是本人
     *
     * @param deviceKey
     * @param phone
     * @param code
     * @return
     */
    @GET("app/user/verityPhone.api")
    Observable<ApiResponse<Object>> verityPhone(@Query("deviceKey") String deviceKey, @Query("phone") String phone, @Query("code") String code);

    /**
     * 修改登录用户的密码
     *
     * @param loginUserId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("app/ansService/changePassword.api")
    Observable<ApiResponse<NullObject>> changePassword(@Field("loginUserId") int loginUserId, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * 修改密码
     *
     * @param phone
     * @param newPassword
     * @param confirmPassword
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/changePassword.api")
    Observable<ApiResponse<Object>> changePassword(@Field("phone") String phone, @Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword);


    /**
     * 获取工作人员
     *
     * @return
     */
    @GET("app/user/job.api")
    Observable<ApiResponse<List<JobEntity>>> getJobList();

    /**
     * 发送验证码
     *
     * @param deviceKey
     * @param phone
     * @return
     */
    @GET("app/user/sendMsgCode.api")
    Observable<ApiResponse<Object>> sendMsgCode(@Query("deviceKey") String deviceKey, @Query("phone") String phone);


    /**
     * 完善个人信息
     *
     * @return
     */
    @Multipart
    @POST("app/user/editUserInfo.api")
    Observable<ApiResponse<Object>> commitUserInfo(@PartMap Map<String, RequestBody> map);

    /**
     * 我的金币列表
     *
     * @param loginUserId
     * @return
     */
    @GET("app/user/myPigCoins.api")
    Observable<ApiResponse<MyPigCoinEntity>> getMyPigCoins(@Query("loginUserId") int loginUserId);

    /**
     * 我的奖品列表
     */
    @GET("app/user/myPrize.api")
    Observable<ApiResponse<List<MyPrizeEntity>>> getMyPrizeList(@Query("loginUserId") int loginUserId);

    /**
     * 金币兑换奖品
     */
    @GET("app/user/exchangePrize.api")
    Observable<ApiResponse<Object>> exchangePrize(@Query("loginUserId") int loginUserId, @Query("prizeId") int prizeId);


    /**
     * 全部金币明细
     */
    @GET("app/user/pigCoinsRecord.api")
    Observable<ApiResponse<List<PigCoinsRecordEntity>>> getPigCoinsRecord(@Query("loginUserId") int loginUserId);

    /**
     * 集猪卡接口
     */
    @GET("app/user/lucky.api")
    Observable<ApiResponse<LotteryPrizesEntity>> lucky(@Query("loginUserId") int loginUserId);

    /**
     * 抽奖接口
     */
    @GET("app/user/lottery.api")
    Observable<ApiResponse<LotteryEntity>> lottery();

    /**
     * 我的消息列表
     *
     * @param pageIndex
     * @param loginUserId
     * @return
     */
    @GET("app/myMessage/list.api")
    Observable<ApiResponse<List<MyMessageEntity>>> getMyMessageList(@Query("pageIndex") int pageIndex, @Query("loginUserId") int loginUserId);


    /**
     * 绑定服务器
     *
     * @param anscloudUUID
     * @param timUUID
     * @return
     */
    @GET("app/bindChatFile.api")
    Observable<ApiResponse<NullObject>> bindChatFile(@Query("anscloudUUID") String anscloudUUID, @Query("timUUID") String timUUID);

    /**
     * 我要开猪场
     *
     * @return
     */

    @GET("app/pigfarmApply/apply.api")
    Observable<ApiResponse<Object>> opeanPigFarm(@Query("contacterName") String contacterName, @Query("contacterPhone") String contacterPhone,
                                                 @Query("areaCode") String areaCode, @Query("areaAddress") String areaAddress,
                                                 @Query("applyType") int applyType);


    /**
     * 获取点赞记录
     *
     * @param loginUserId
     * @param pageIndex
     * @return
     */

    @GET("app/ansService/praiseRecordList.api")
    Observable<ApiResponse<List<PraiseRecord>>> praiseRecordList(@Query("loginUserId") int loginUserId,
                                                                 @Query("pageIndex") int pageIndex);


    /**
     * 获取猪币记录
     *
     * @param loginUserId
     * @param pageIndex
     * @return
     */

    @GET("app/ansService/pigCoinsRecordList.api")
    Observable<ApiResponse<List<CoinsRecord>>> pigCoinsRecordList(@Query("loginUserId") int loginUserId,
                                                                  @Query("pageIndex") int pageIndex);

    /**
     * 我是会话列表
     *
     * @param loginUserId
     * @return
     */
    @GET("app/ansService/contacts.api")
    Observable<ApiResponse<List<SortModel>>> contacts(@Query("loginUserId") int loginUserId);


    /**
     * 我的信息
     *
     * @param loginUserId
     * @return
     */
    @GET("app/ansService/mine.api")
    Observable<ApiResponse<UserInfoEntity>> getUserInfo(@Query("loginUserId") int loginUserId);

    /**
     * 我的通讯录点击用户时  服务器获取用户信息
     *
     * @param userId
     * @return
     */
    @GET("app/ansService/customerInfo.api")
    Observable<ApiResponse<CustomerInfo>> customerInfo(@Query("userId") int userId);


    /**
     * 上传聊天文件
     *
     * @param body
     * @return
     */
    @Multipart
    @POST("app/uploadChatFile.api")
    Observable<ApiResponse<String>> uploadChatFile(@PartMap Map<String, RequestBody> body);


    /**
     * 添加到通讯录
     *
     * @param loginUserId
     * @param userId
     * @return
     */

    @GET("app/ansService/addToContacts.api")
    Observable<ApiResponse<NullObject>> addToContacts(@Query("loginUserId") int loginUserId,
                                                      @Query("userId") int userId);

    /**
     * 将会话删除 并且删除通讯录
     *
     * @param loginUserId
     * @param userId
     * @return
     */

    @GET("app/ansService/deleteContacts.api")
    Observable<ApiResponse<NullObject>> deleteContacts(@Query("loginUserId") int loginUserId,
                                                       @Query("userId") int userId);


    /**
     * 获取猪价表
     *
     * @return
     */
    @GET("app/pigPrice/cateList.api")
    Observable<ApiResponse<List<PigPriceCateEntity>>> getPigPriceCateList(@Query("cateType") int cateType);

    /***
     * 获取猪价表
     * @param cateId 类型（0：全部）
     * @param areaCode 地区代码
     * @param range 范围（1：附近；2：华东；3：华中；4：华南；5：华北；6：东北；7：西南；8：西北）
     * @return
     */
    @GET("app/pigPrice/priceRange.api")
    Observable<ApiResponse<List<PigPriceRangeEntity>>> getPigPriceRange(@Query("cateId") int cateId, @Query("areaCode") String areaCode, @Query("range") int range);

    /**
     * 获取价格表 地区
     *
     * @param cateId
     * @return
     */

    @GET("app/pigPrice/priceArea.api")
    Observable<ApiResponse<List<PigPriceAreaEntity>>> getPigPriceArea(@Query("cateId") int cateId);



    /**
     * 获取健康检查类目
     *
     * @return
     */
    @GET("app/farmChecklist/checklistType.api")
    Observable<ApiResponse<List<CheckListTypeEntity>>> getChecklistType();

     /**
     * 农场健康检查列表
     */
    @GET("app/farmChecklist/farmList.api")
    Observable<ApiResponse<List<CheckFarmEntity>>> getFarmChecklist(@Query("loginUserId") int loginUserId);

    // checklistTypeId[1—消毒管理、2—防疫管理、3—疾病管理、4—无害化管理、5—猪舍环境管理、6—饲料管理]

    /**
     * 各类检查项
     */
    @GET("app/farmChecklist/farmChecklistDetail.api")
    Observable<ApiResponse<List<CheckDetailEntity>>> getFarmCheckListDetail(@Query("farmId") int farmId,
                                                                            @Query("checklistTypeId") int checklistTypeId);


    /**
     * 诊断宝库健康问题列表
     *
     * @param type [A1. 天气 A2. 猪舍环境 A3. 饲喂操作 A4. 疾病症状 A5. 空舍消毒]
     * @return
     */
    @GET("app/diagnose/items.api")
    Observable<ApiResponse<List<PigHealthItemEntity>>> getPigHealthItemList(@Query("type") int type);


    /**
     * 检查项 农场新增检查
     *
     * @return
     */

    @GET("app/farmChecklist/addFarm.api")
    Observable<ApiResponse<Integer>> addFarmWithCheck(@Query("loginUserId") int loginUserId, @Query("farmName") String farmName);


    /**
     * 提交检查
     *
     * @param commitPigCheckBody
     * @return
     */
    @POST("app/farmChecklist/addResult.api")
    Observable<ApiResponse<PigCheckResultEntity>> commitPigCheck(@Body CommitPigCheckBody commitPigCheckBody);

}
