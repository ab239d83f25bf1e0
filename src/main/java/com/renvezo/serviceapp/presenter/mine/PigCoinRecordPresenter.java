/*
 * Pages through the current user's coin records and hands them to the view grouped by day, newest
 * day first. pageIndex is the page shown last: refresh resets it to 0, and load-more advances it.
 * Each request captures its own page so that a late reply can be checked against the counter. Page
 * 0 replaces the list or shows the empty state, while later pages are appended.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.CoinsRecord;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.PigCoinsRecordSortEntity;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PigCoinRecordPresenter extends BasePresenter<PigCoinRecordContract.View> implements PigCoinRecordContract.Presenter {
    /**
     * Starts at 0, the first page; only onRefresh, onLoadMore and a failed load-more change it.
     */
    int pageIndex;
    public PigCoinRecordPresenter(Activity activity, PigCoinRecordContract.View view ) {
        super(activity, view);
    }
    @Override
    public void initDataAndLoadData() {
        showLoading();
        praiseRecordList();
    }

    @Override
    public void onRefresh() {
        pageIndex=0;
        praiseRecordList();
    }

    @Override
    public void onLoadMore(boolean success) {
        // The counter is rolled back when loading fails, so the next load-more retries that
        // page.
        pageIndex++;
        praiseRecordList();
    }

    private void praiseRecordList() {
        // Captured because pageIndex can move while the request runs; each reply is judged by the
        // page it asked for.
        final int page = pageIndex;
        addSubscrebe(mHttpApi.pigCoinsRecordList(LoginInfo.getInstance().getId(),page)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe((list) -> {
                    LoadingDiaogDismiss();
                    if (page == 0) {
                        mView.stopRefresh(true);

                        if (list == null || list.size() == 0) {
                            mView.showNoData();
                        } else {
                            mView.setDataRv(sortPigCoinsRecord(list));
                        }
                    } else {
                        // A load-more reply is appended only if no refresh or newer load-more has
                        // moved the counter since it was sent; stopLoadMore is called either way.
                        if (page == pageIndex && list != null && list.size() > 0) {
                            mView.addDataRv(sortPigCoinsRecord(list));
                        }
                        mView.stopLoadMore(true);
                    }
                }, (e) -> {
                    LoadingDiaogDismiss();
                    Logger.e("taggggggggg="+e.toString());
                    if (page == 0) {
                        mView.stopRefresh(false);
                        mView.showNoData();
                    } else {
                        if (page == pageIndex) {
                            pageIndex = page - 1;
                        }
                        mView.stopLoadMore(false);
                    }
                }));
    }

    @Override
    public void getDataRv(List list) {

    }

    public List<PigCoinsRecordSortEntity> sortPigCoinsRecord(List<CoinsRecord> coinsRecords) {
    // 处理数据，按照createDate降序排列显示数据
        List<PigCoinsRecordSortEntity> list = new ArrayList<PigCoinsRecordSortEntity>(); // 封装成实体中的list
        Map<Integer,String> map = new HashMap<Integer, String>();// 记录时间<日期数字，原时间的字符串>
        // 重组数据，封装成map<时间，时间的相关数据信息>
        for (CoinsRecord tipsCheckList : coinsRecords) {
            String dateNum = tipsCheckList.createDate;
            // The three dash-separated parts are joined and parsed as one number, so records that
            // share those parts get the same key; a createDate with fewer than three parts or with
            // non-digit text throws.
            String[] dateNewNum = dateNum.split("-");
            int my_int = Integer.parseInt(dateNewNum[0] + dateNewNum[1]
                    + dateNewNum[2]);

            // When keys repeat, the createDate string of the last record for that day is kept and
            // becomes the group's label.
            map.put(my_int, dateNum);
        }
        // 按照时间进行排序
        Map<Integer, String> dateList = sortMapByKey(map);

        // 遍历排序后的时间
        for (Integer keyDate : dateList.keySet()) {
            PigCoinsRecordSortEntity tips = new PigCoinsRecordSortEntity();
            tips.createDate = dateList.get(keyDate);
            List<CoinsRecord> dateData = new ArrayList<CoinsRecord>(); // 都是在同一天的数据
            // 将数据加入到这一天的数据列表
            for (CoinsRecord tipsCheckList : coinsRecords) {
                String dateNum = tipsCheckList.createDate;
                String[] dateNewNum = dateNum.split("-");
                int my_int = Integer.parseInt(dateNewNum[0] + dateNewNum[1]
                        + dateNewNum[2]);
                if (my_int == keyDate.intValue())
                    dateData.add(tipsCheckList);
            }
            tips.list = dateData;
            list.add(tips);
        }
        // 倒序，最新日期在前
       Collections.reverse(list);
        return list;
    }

    /**
     * Orders keys ascending; sortPigCoinsRecord later reverses the grouped list.
     */
    public class MapKeyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer key1, Integer key2) {

            if (key1 > key2) {
                return 1;
            }
            if (key1 == key2) {
                return 0;
            }
            return -1;
        }
    }

    // 按照时间排序
    public Map<Integer, String> sortMapByKey(Map<Integer, String> map) {
        // A null or empty map gives null rather than an empty map; the callers here only pass maps
        // built from non-empty pages.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // A TreeMap with this comparator keeps its keys ascending, so iteration runs from the
        // oldest day first.
        Map<Integer, String> sortMap = new TreeMap<Integer, String>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

}
