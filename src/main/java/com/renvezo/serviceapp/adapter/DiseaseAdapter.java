/*
 * Fills a ListView-style BaseAdapter with names of one kind of item, chosen by setType. Types 1 to
 * 4 cast each element to DiseaseEntity, DisInfectorEntity, VaccineEntity or DrugEntity. getView
 * reuses views through a tag-held holder and reads the id and name for the current type. It shows
 * the name, and a tap posts a DiseaseItemEvent with id, name and type on RxBus under
 * "DieaseItemOnclikEvent".
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.DisInfectorEntity;
import com.renvezo.serviceapp.entity.DiseaseEntity;
import com.renvezo.serviceapp.entity.DrugEntity;
import com.renvezo.serviceapp.entity.VaccineEntity;
import com.renvezo.serviceapp.entity.event.DiseaseItemEvent;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DiseaseAdapter<T> extends BaseAdapter {
    private List<T> list;
    private Context context;
    /**
     * Only the holder for the view currently being built; getView overwrites it on every call.
     */
    private ViewHolder holder;
    /**
     * Must match the element type of the list, because getView casts according to it; any other
     * value gives id 0 and an empty name.
     */
    private int diease_tab_Type;

    public void setType(int diease_tab_Type) {
        this.diease_tab_Type = diease_tab_Type;
    }

    public DiseaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this throws if the list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view and holder are built only when no recycled view is offered; otherwise the
        // holder is read back from the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null root means the layout's own root layout attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_pig_disease, null);
            holder.item_pig_disease_name_tv = (TextView) convertView
                    .findViewById(R.id.item_pig_disease_name_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These defaults stay when the type matches no case.
        int id =0;
        String name="";
        switch (diease_tab_Type) {
            case 1://疾病
                DiseaseEntity diseaseEntity = (DiseaseEntity) list.get(position);
                name = diseaseEntity.getDiseaseName();
                id = diseaseEntity.getId();
                break;
            case 2://消毒剂
                DisInfectorEntity disInfectorEntity = (DisInfectorEntity) list.get(position);
                id = disInfectorEntity.getId();
                name = disInfectorEntity.getDisinfectorName();
                break;
            case 3://疫苗
                VaccineEntity vaccineEntity = (VaccineEntity) list.get(position);
                id = vaccineEntity.getId();
                name = vaccineEntity.getVaccineName();
                break;
            case 4://药品
                DrugEntity drugEntity = (DrugEntity) list.get(position);
                id = drugEntity.getId();
                name = drugEntity.getDrugName();
                break;
        }
        holder.item_pig_disease_name_tv.setText(name);
        // The event is built for each call and captured by the listener, so a reused view posts
        // the values of its current row.
        DiseaseItemEvent diseaseItemEvent = new DiseaseItemEvent(id,name, diease_tab_Type);
        holder.item_pig_disease_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("点击来了了＝＝＝＝＝");
                RxBus.get().post("DieaseItemOnclikEvent", diseaseItemEvent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView item_pig_disease_name_tv;
    }
}
