/*
 * Maps the farm summary reply. num holds the death, enter and sale counts, and reminder lists task
 * items, each with an id, a text label and a completion flag.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PorkFarmEntity {

    /**
     * reminder : [{"id":1,"isFinished":1,"content":"每日录入"},{"id":2,"isFinished":0,"content":"每周录入"},{"id":3,"isFinished":0,"content":"每月录入"},{"id":4,"isFinished":0,"content":"分娩表录入"},{"id":5,"isFinished":1,"content":"断奶登记"},{"id":6,"isFinished":1,"content":"发情表单"},{"id":7,"isFinished":0,"content":"发情线索处理"},{"id":8,"isFinished":1,"content":"事件录入"},{"id":9,"isFinished":0,"content":"疾病处置"},{"id":10,"isFinished":1,"content":"健康表现"},{"id":11,"isFinished":0,"content":"出栏前1~4周健康检查"},{"id":12,"isFinished":1,"content":"免疫计划执行情况"},{"id":13,"isFinished":1,"content":"猪繁殖群健康巡检"},{"id":14,"isFinished":0,"content":"猪育肥群猪群健康巡检"},{"id":15,"isFinished":1,"content":"消毒标准"}]
     * num : {"death":1,"enter":87,"sale":1}
     */

    public NumEntity num;
    public List<ReminderEntity> reminder;

    public static class ReminderEntity {
        /**
         * id : 1
         * isFinished : 1
         * content : 每日录入
         */

        public int id;
        /**
         * isFinished is an int flag; the sample uses only 0 and 1.
         */
        public int isFinished;
        public String content;
    }

    /**
     * The NumEntity fields mirror the sample object's keys: death, enter and sale, each an int
     * count.
     */
    public static class NumEntity {
        /**
         * death : 1
         * enter : 87
         * sale : 1
         */

        public int death;
        public int enter;
        public int sale;
    }
}
