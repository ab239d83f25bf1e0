/*
 * The veterinary drug variant of the shared cost form: the storehouse row is hidden, and drugs of
 * the batch's farm come from a plain list instead of the feed adapter. Lines therefore carry no
 * storehouse, so submission groups them by batch alone. No earlier choice is restored or saved.
 */
package com.renvezo.serviceapp.ui.farm.home;

import android.view.View;

import com.renvezo.serviceapp.api.Farm223Api;
import com.renvezo.serviceapp.api.FarmFactory;
import com.renvezo.serviceapp.api.request.CostDrugRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.drugList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 兽药领用: the feed form with a drug of the batch's farm in place of the storehouse and feed.
 */
public class ReceivedDrugActivity extends ReceivedFeedActivity {

    private List<drugList> mDrugs = new ArrayList<>();

    /**
     * Hiding the storehouse row before data loads means no storehouse list is fetched, addLine
     * does not ask for one, and lines get a null storehouse. The unit stays blank until a drug is
     * picked.
     */
    @Override
    protected void initView() {
        super.initView();
        mLlStoreHouse.setVisibility(View.GONE);
        mTvItemLabel.setText("兽药");
        mTvUnit.setText("");
    }

    /**
     * Null means neither the batch nor the item is pre-selected when the lists arrive.
     */
    @Override
    protected Integer[] lastChoice() {
        return null;
    }

    /**
     * Left empty so a drug submission does not overwrite the batch and feed remembered for the
     * feed form.
     */
    @Override
    protected void saveChoice(int batchId, int itemId) {
    }

    /**
     * Runs when the chosen batch moves to another farm; clearing first keeps the previous farm's
     * drugs from staying in the list.
     */
    @Override
    protected void loadItems(int companyId) {
        mDrugs.clear();
        loadInto(FarmFactory.geFarmApi().drugList(companyId, null), mDrugs);
    }

    /**
     * Names are built in the same order as mDrugs, so the picker's first index selects the
     * matching drug; an empty list gives the "暂无兽药" toast instead.
     */
    @Override
    protected void pickItem() {
        List<String> names = new ArrayList<>();
        for (drugList drug : mDrugs) {
            names.add(drug.tradeName);
        }
        showPicker(names, "暂无兽药", (options1, option2, options3, v) -> {
            drugList drug = mDrugs.get(options1);
            selectItem(drug.id, drug.tradeName);
            mTvUnit.setText(drug.unitName);
        });
    }

    /**
     * No storehouse is set, as drug lines have none; every line passed shares the head's batch.
     */
    @Override
    protected Object request(Line head, List<Line> lines) {
        CostDrugRequest request = new CostDrugRequest();
        request.setBatchId(head.batch.getId());
        request.setCompanyId(head.batch.getCompanyId());
        request.setCreateUserId(mUserId);
        request.setCostDate(today());
        request.setRemark(mEtRemark.getText().toString().trim());
        request.setMaterialDrugs(drugs(lines));
        return request;
    }

    /**
     * The form's lines as the drug lines of a request.
     */
    protected static List<CostDrugRequest.DataBean> drugs(List<Line> lines) {
        List<CostDrugRequest.DataBean> drugs = new ArrayList<>();
        for (Line line : lines) {
            CostDrugRequest.DataBean drug = new CostDrugRequest.DataBean();
            drug.id = line.id;
            drug.num = line.num;
            drug.name = line.name;
            drugs.add(drug);
        }
        return drugs;
    }

    /**
     * One request goes to the single-apply call; several go wrapped in the body built by the base
     * form.
     */
    @Override
    protected Observable<ApiResponse<NullObject>> submit(Farm223Api api, Object request) {
        return api.costDrugApply((CostDrugRequest) request);
    }

    @Override
    protected Observable<ApiResponse<NullObject>> submitMulti(Farm223Api api, Map<String, Object> body) {
        return api.costDrugMultiApply(body);
    }
}
