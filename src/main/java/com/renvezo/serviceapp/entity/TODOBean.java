package com.renvezo.serviceapp.entity;

/**
 * A to-do record. id is the id of the record behind it (cost, consumption, death or entrance) that
 * the confirm calls send back; type tells which kind it is. actualNum and actualDate are filled on
 * the client when a storehouse manager delivers.
 */
public class TODOBean implements Comparable<TODOBean> {
    /**
     * Id of the underlying record, which the confirm calls send back; it is also the final
     * tie-break in compareTo.
     */
    private int id;
    private int type;
    private String typeName;
    private int farmId;
    private String farmName;
    private String eventDate;
    private String batchCode;
    private String batchName;
    private String itemName;
    private String itemNum;
    private String unit;
    private String contacterName;
    private String contacterPhone;
    private String storehouseId;
    private String storehouseName;
    private String createDate;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer createUserId;
    private String actualNum;
    private String actualDate;

    /**
     * Leaves every field at its default: 0 for ints, null for strings and createUserId.
     */
    public TODOBean() {
    }

    /**
     * Copies field by field; the strings and the Integer are immutable, so later setItemNum,
     * setActualNum or setActualDate calls on the copy leave bean unchanged. A null bean throws
     * NullPointerException, and any field added to the class must be copied here too.
     */
    public TODOBean(TODOBean bean) {
        id = bean.id;
        type = bean.type;
        typeName = bean.typeName;
        farmId = bean.farmId;
        farmName = bean.farmName;
        eventDate = bean.eventDate;
        batchCode = bean.batchCode;
        batchName = bean.batchName;
        itemName = bean.itemName;
        itemNum = bean.itemNum;
        unit = bean.unit;
        contacterName = bean.contacterName;
        contacterPhone = bean.contacterPhone;
        storehouseId = bean.storehouseId;
        storehouseName = bean.storehouseName;
        createDate = bean.createDate;
        createUserId = bean.createUserId;
        actualNum = bean.actualNum;
        actualDate = bean.actualDate;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getFarmId() {
        return farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getContacterName() {
        return contacterName;
    }

    public String getContacterPhone() {
        return contacterPhone;
    }

    public String getStorehouseId() {
        return storehouseId;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getActualNum() {
        return actualNum;
    }

    public void setActualNum(String actualNum) {
        this.actualNum = actualNum;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    /**
     * Newest event date first, then by farm, type and id.
     */
    @Override
    public int compareTo(TODOBean o) {
        // Compares o's date against this one's to get descending order. String.valueOf turns a
        // null date into the text "null", so a null date is compared as that text instead of
        // throwing.
        int result = String.valueOf(o.eventDate).compareTo(String.valueOf(eventDate));
        // Equal dates fall back to ascending farm id: farmId 3 against 5 gives Integer.compare =
        // -1, so farm 3 sorts first.
        if (result == 0) result = Integer.compare(farmId, o.farmId);
        if (result == 0) result = Integer.compare(type, o.type);
        // Because id is the last key, two records compare 0 only when date, farm, type and id all
        // match, so a sorted set keeps distinct records.
        if (result == 0) result = Integer.compare(id, o.id);
        return result;
    }

    /**
     * The header of the to-dos of one farm, one event date and one type; the to-dos are grouped
     * under it.
     */
    public static class TODOBeanGroup implements Comparable<TODOBeanGroup> {
        private int farmId;
        private String farmName;
        private String eventDate;
        private String contacterName;
        private String contacterPhone;
        private String storehouseId;
        private String storehouseName;
        private int type;
        private String typeName;
        private String createDate;
        private Integer createUserId;

        /**
         * Copies only the header fields; id, batch, item and quantities are left out. As a result,
         * beans that differ only in those fields give equal groups.
         */
        public static TODOBeanGroup todoBeanToGroup(TODOBean bean) {
            TODOBeanGroup group = new TODOBeanGroup();
            group.farmId = bean.getFarmId();
            group.farmName = bean.getFarmName();
            group.eventDate = bean.getEventDate();
            group.contacterName = bean.getContacterName();
            group.contacterPhone = bean.getContacterPhone();
            group.storehouseId = bean.getStorehouseId();
            group.storehouseName = bean.getStorehouseName();
            group.type = bean.getType();
            group.typeName = bean.getTypeName();
            group.createDate = bean.getCreateDate();
            group.createUserId = bean.getCreateUserId();
            return group;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public String getFarmName() {
            return farmName;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public String getContacterName() {
            return contacterName;
        }

        public void setContacterName(String contacterName) {
            this.contacterName = contacterName;
        }

        public String getContacterPhone() {
            return contacterPhone;
        }

        public void setContacterPhone(String contacterPhone) {
            this.contacterPhone = contacterPhone;
        }

        public String getStorehouseId() {
            return storehouseId;
        }

        public void setStorehouseId(String storehouseId) {
            this.storehouseId = storehouseId;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public void setStorehouseName(String storehouseName) {
            this.storehouseName = storehouseName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Integer getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Integer createUserId) {
            this.createUserId = createUserId;
        }

        /**
         * Newest event date first, then by farm and type.
         */
        @Override
        public int compareTo(TODOBeanGroup o) {
            int result = String.valueOf(o.eventDate).compareTo(String.valueOf(eventDate));
            if (result == 0) result = Integer.compare(farmId, o.farmId);
            if (result == 0) result = Integer.compare(type, o.type);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TODOBeanGroup group = (TODOBeanGroup) o;

            if (farmId != group.farmId) return false;
            if (type != group.type) return false;
            // Two null dates count as equal; a null date and a non-null one do not.
            return eventDate != null ? eventDate.equals(group.eventDate) : group.eventDate == null;
        }

        @Override
        public int hashCode() {
            // Built from the same three fields as equals, so equal groups always share a hash; for
            // example farmId 2, type 1 and a null date give (2*31+1)*31+0 = 1953.
            int result = farmId;
            result = 31 * result + type;
            result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
            return result;
        }
    }
}
