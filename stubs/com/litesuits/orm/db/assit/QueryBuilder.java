/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm), with the query forms the app builds:
 * where/whereEquals/whereAppendAnd, orderBy/appendOrderDescBy, distinct and limit.
 */
package com.litesuits.orm.db.assit;

/**
 * Only records the parts of the query; unlike LiteOrm's QueryBuilder, this stub builds no SQL
 * statement itself, so the parts can only be read back through the getters.
 */
public class QueryBuilder<T> {
    private final Class<T> mClass;
    private final WhereBuilder mWhere;
    private boolean mDistinct;
    private String mOrderBy;
    private String mLimit;

    public QueryBuilder(Class<T> c) {
        mClass = c;
        mWhere = new WhereBuilder(c);
    }

    public QueryBuilder<T> where(String where, Object... args) {
        mWhere.where(where, args);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        mWhere.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        mWhere.and();
        return this;
    }

    /**
     * Ascending order on the column, replacing any order given before.
     */
    public QueryBuilder<T> orderBy(String column) {
        mOrderBy = column;
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        mOrderBy = (mOrderBy == null ? "" : mOrderBy + ", ") + column + " DESC";
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        mDistinct = distinct;
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        mLimit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return mClass;
    }

    public WhereBuilder getWhereBuilder() {
        return mWhere;
    }

    public boolean isDistinct() {
        return mDistinct;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public String getLimit() {
        return mLimit;
    }
}
