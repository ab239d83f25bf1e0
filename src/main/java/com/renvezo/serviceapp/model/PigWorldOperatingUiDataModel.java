/*
 * Builds the menu data for the operating screen as four groups, each with a localized title and a
 * list of entries that pair a UiId with an icon and a localized name. getPigWorldOperatingUiData
 * calls one private builder per group and returns the groups in a fixed order with GroupId 0 to 3.
 * Every string is read through the Context given to the constructor. Nothing is cached, so each
 * call creates new objects.
 */
package com.renvezo.serviceapp.model;

import android.content.Context;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigWorldOperatingUiDataEntity;
import com.renvezo.serviceapp.entity.UiDataEntity;

import java.util.ArrayList;
import java.util.List;

public class PigWorldOperatingUiDataModel {

    /**
     * Kept for the object's lifetime and used only to read string resources. A null context would
     * throw on the first getResources call.
     */
    Context mContext;

    /**
     * The context is only stored here; resources are read when getPigWorldOperatingUiData runs.
     */
    public PigWorldOperatingUiDataModel(Context context) {
        this.mContext = context;
    }

    public List<PigWorldOperatingUiDataEntity> getPigWorldOperatingUiData() {
        List<PigWorldOperatingUiDataEntity> pigWorldOperatingUiDataEntities = new ArrayList<>();
        // The call order here sets the display order. The hundreds digit of each group's UiIds is
        // one above its GroupId, so GroupId 2 gives 300 to 307.
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity1 = getPublicAdministration(0);
        pigWorldOperatingUiDataEntities.add(pigWorldOperatingUiDataEntity1);
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity2 = getboarAdministration(1);
        pigWorldOperatingUiDataEntities.add(pigWorldOperatingUiDataEntity2);
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity3 = getsowAdministration(2);
        pigWorldOperatingUiDataEntities.add(pigWorldOperatingUiDataEntity3);
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity4 = gethogsAdministration(3);
        pigWorldOperatingUiDataEntities.add(pigWorldOperatingUiDataEntity4);
        // The result holds four groups and 20 entries in all: 9, 2, 8 and 1.
        return pigWorldOperatingUiDataEntities;
    }

    //公共管理
    private PigWorldOperatingUiDataEntity getPublicAdministration(int groupId) {
        // Public group: nine entries, from admission at UiId 100 to change_doorplate at 108, each
        // number one higher than the last in the order they are added.
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity = new PigWorldOperatingUiDataEntity();
        // groupId comes from the caller, so each group's number and its list position are both set
        // in getPigWorldOperatingUiData.
        pigWorldOperatingUiDataEntity.GroupId = groupId;
        // getString resolves against the context's current configuration, so titles and names
        // follow its locale at call time.
        pigWorldOperatingUiDataEntity.GroupTitle = mContext.getResources().getString(R.string.public_administration);
        // Every entry sets three values: UiId, a drawable id for the icon, and a name from a
        // separate string resource.
        UiDataEntity admission = new UiDataEntity();
        admission.UiId = 100;
        admission.DrawableId = R.drawable.ic_admission;
        admission.Name = mContext.getResources().getString(R.string.admission);
        // Each add appends to the entity's own UiDataEntity list, so entries appear in the order
        // these blocks run.
        pigWorldOperatingUiDataEntity.UiDataEntity.add(admission);

        UiDataEntity turm = new UiDataEntity();
        turm.UiId = 101;
        turm.DrawableId = R.drawable.ic_turm;
        turm.Name = mContext.getResources().getString(R.string.turm);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(turm);

        UiDataEntity transfer_group = new UiDataEntity();
        transfer_group.UiId = 102;
        transfer_group.DrawableId = R.drawable.ic_transfer_group;
        transfer_group.Name = mContext.getResources().getString(R.string.transfer_group);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(transfer_group);

        UiDataEntity health_care = new UiDataEntity();
        health_care.UiId = 103;
        health_care.DrawableId = R.drawable.ic_health_care;
        health_care.Name = mContext.getResources().getString(R.string.health_care);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(health_care);

        UiDataEntity lmmunity = new UiDataEntity();
        lmmunity.UiId = 104;
        lmmunity.DrawableId = R.drawable.ic_lmmunity;
        lmmunity.Name = mContext.getResources().getString(R.string.lmmunity);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(lmmunity);

        UiDataEntity eliminate = new UiDataEntity();
        eliminate.UiId = 105;
        eliminate.DrawableId = R.drawable.ic_eliminate;
        eliminate.Name = mContext.getResources().getString(R.string.eliminate);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(eliminate);

        UiDataEntity death = new UiDataEntity();
        death.UiId = 106;
        death.DrawableId = R.drawable.ic_death;
        death.Name = mContext.getResources().getString(R.string.death);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(death);

        UiDataEntity sell_pig = new UiDataEntity();
        sell_pig.UiId = 107;
        sell_pig.DrawableId = R.drawable.ic_sell_pig;
        sell_pig.Name = mContext.getResources().getString(R.string.sell_pig);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(sell_pig);

        UiDataEntity change_doorplate = new UiDataEntity();
        change_doorplate.UiId = 108;
        change_doorplate.DrawableId = R.drawable.ic_change_doorplate;
        change_doorplate.Name = mContext.getResources().getString(R.string.change_doorplate);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(change_doorplate);
        return pigWorldOperatingUiDataEntity;
    }

    //公猪管理
    private PigWorldOperatingUiDataEntity getboarAdministration(int groupId) {
        // Boar group: two entries, tuning at 200 and semen at 201. Each builder starts from a new
        // entity, so the groups never share an entry list.
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity = new PigWorldOperatingUiDataEntity();
        pigWorldOperatingUiDataEntity.GroupId = groupId;
        pigWorldOperatingUiDataEntity.GroupTitle = mContext.getResources().getString(R.string.boar_administration);
        UiDataEntity tuning = new UiDataEntity();
        tuning.UiId = 200;
        tuning.DrawableId = R.drawable.ic_tuning;
        tuning.Name = mContext.getResources().getString(R.string.tuning);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(tuning);

        UiDataEntity semen = new UiDataEntity();
        semen.UiId = 201;
        semen.DrawableId = R.drawable.ic_semen;
        semen.Name = mContext.getResources().getString(R.string.semen);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(semen);

        return pigWorldOperatingUiDataEntity;
    }

    //母猪管理
    private PigWorldOperatingUiDataEntity getsowAdministration(int groupId) {
        // Sow group: eight entries, from revolutions_wait_match at 300 to piglet_death at 307,
        // numbered in the order they are appended.
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity = new PigWorldOperatingUiDataEntity();
        pigWorldOperatingUiDataEntity.GroupId = groupId;
        pigWorldOperatingUiDataEntity.GroupTitle = mContext.getResources().getString(R.string.sow_administration);
        UiDataEntity revolutions_wait_match = new UiDataEntity();
        revolutions_wait_match.UiId = 300;
        revolutions_wait_match.DrawableId = R.drawable.ic_revolutions_wait_match;
        revolutions_wait_match.Name = mContext.getResources().getString(R.string.revolutions_wait_match);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(revolutions_wait_match);

        UiDataEntity heat_check = new UiDataEntity();
        heat_check.UiId = 301;
        heat_check.DrawableId = R.drawable.ic_heat_check;
        heat_check.Name = mContext.getResources().getString(R.string.heat_check);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(heat_check);

        UiDataEntity breeding = new UiDataEntity();
        breeding.UiId = 302;
        breeding.DrawableId = R.drawable.ic_breeding;
        breeding.Name = mContext.getResources().getString(R.string.breeding);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(breeding);

        UiDataEntity pregnancy_test = new UiDataEntity();
        pregnancy_test.UiId = 303;
        pregnancy_test.DrawableId = R.drawable.ic_pregnancy_test;
        pregnancy_test.Name = mContext.getResources().getString(R.string.pregnancy_test);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(pregnancy_test);

        UiDataEntity childbirth = new UiDataEntity();
        childbirth.UiId = 304;
        childbirth.DrawableId = R.drawable.ic_childbirth;
        childbirth.Name = mContext.getResources().getString(R.string.childbirth);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(childbirth);

        UiDataEntity foster_care = new UiDataEntity();
        foster_care.UiId = 305;
        foster_care.DrawableId = R.drawable.ic_foster_care;
        foster_care.Name = mContext.getResources().getString(R.string.foster_care);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(foster_care);

        UiDataEntity ablactation = new UiDataEntity();
        ablactation.UiId = 306;
        ablactation.DrawableId = R.drawable.ic_piglet_duan_nai;
        ablactation.Name = mContext.getResources().getString(R.string.ablactation);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(ablactation);

        UiDataEntity piglet_death = new UiDataEntity();
        piglet_death.UiId = 307;
        piglet_death.DrawableId = R.drawable.ic_piglet_death;
        piglet_death.Name = mContext.getResources().getString(R.string.piglet_death);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(piglet_death);
        return pigWorldOperatingUiDataEntity;
    }

    //种猪管理
    private PigWorldOperatingUiDataEntity gethogsAdministration(int groupId) {
        // Hogs group: one entry, select_seeds at 400. This group is last in the list that
        // getPigWorldOperatingUiData returns.
        PigWorldOperatingUiDataEntity pigWorldOperatingUiDataEntity = new PigWorldOperatingUiDataEntity();
        pigWorldOperatingUiDataEntity.GroupId = groupId;
        pigWorldOperatingUiDataEntity.GroupTitle = mContext.getResources().getString(R.string.hogs_administration);
        UiDataEntity select_seeds = new UiDataEntity();
        select_seeds.UiId = 400;
        select_seeds.DrawableId = R.drawable.ic_piglet_xuan_zhong;
        select_seeds.Name = mContext.getResources().getString(R.string.select_seeds);
        pigWorldOperatingUiDataEntity.UiDataEntity.add(select_seeds);
        // When built through getPigWorldOperatingUiData, this entity carries GroupId 3.
        return pigWorldOperatingUiDataEntity;
    }
}
