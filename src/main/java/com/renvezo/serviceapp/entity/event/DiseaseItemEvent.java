package com.renvezo.serviceapp.entity.event;

/**
 * A tapped row of the disease/vaccine/disinfectant/drug lists and the tab it belongs to.
 */
public class DiseaseItemEvent {
    public int id;
    public String name;
    public int type;

    public DiseaseItemEvent(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
