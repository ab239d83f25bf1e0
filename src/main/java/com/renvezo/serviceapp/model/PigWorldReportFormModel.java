/*
 * Builds the three report entries for the report screen, each with an icon, a localized name and a
 * numeric ID.
 */
package com.renvezo.serviceapp.model;

import android.content.Context;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigWorldReportFormDataEntity;

import java.util.ArrayList;
import java.util.List;

public class PigWorldReportFormModel {
    /**
     * The Context is used only for string lookups, and each call creates new entity objects and a
     * new list.
     */
    public List<PigWorldReportFormDataEntity> getPigWorldReportFormData(Context context) {
        List<PigWorldReportFormDataEntity> pigWorldReportFormDataEntities = new ArrayList<>();
        PigWorldReportFormDataEntity pigs_deposit_situation = new PigWorldReportFormDataEntity();
        pigs_deposit_situation.DrawableId = R.drawable.ic_pigs_deposit_situation;
        pigs_deposit_situation.Name = context.getResources().getString(R.string.pigs_deposit_situation);
        // The IDs step by 100, giving 100, 200 and 300 for the three entries.
        pigs_deposit_situation.ID = 100;
        PigWorldReportFormDataEntity pig_gery_deposit_situation = new PigWorldReportFormDataEntity();
        pig_gery_deposit_situation.DrawableId = R.drawable.ic_pig_gery_deposit_situation;
        pig_gery_deposit_situation.Name = context.getResources().getString(R.string.pig_gery_deposit_situation);
        pig_gery_deposit_situation.ID = 200;
        PigWorldReportFormDataEntity complex_index = new PigWorldReportFormDataEntity();
        complex_index.DrawableId = R.drawable.ic_complex_index;
        complex_index.Name = context.getResources().getString(R.string.complex_index);
        complex_index.ID = 300;
        // Entries are added only after all three are built. The list order follows their IDs, with
        // 100 first and 300 last.
        pigWorldReportFormDataEntities.add(pigs_deposit_situation);
        pigWorldReportFormDataEntities.add(pig_gery_deposit_situation);
        pigWorldReportFormDataEntities.add(complex_index);
        return pigWorldReportFormDataEntities;
    }
}
