/*
 * Bundles an id and a createUserId with a list of CommitPigCheckItemEntity result items, all
 * reached through getters and setters.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class CommitPigCheckBody {

    private int id;
    private int createUserId;
    private List<CommitPigCheckItemEntity> resultItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The list is returned as stored, with no copy. It is null until setResultItems runs.
     */
    public List<CommitPigCheckItemEntity> getResultItems() {
        return resultItems;
    }

    public void setResultItems(List<CommitPigCheckItemEntity> resultItems) {
        this.resultItems = resultItems;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }
}
