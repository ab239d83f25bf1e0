/*
 * Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm): builds a WHERE clause with "?" holders
 * and its values, for LiteOrm.delete(WhereBuilder) and for QueryBuilder.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhereBuilder {
    private final Class<?> mClass;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<Object> mArgs = new ArrayList<>();

    public WhereBuilder(Class<?> c) {
        mClass = c;
    }

    public static WhereBuilder create(Class<?> c) {
        return new WhereBuilder(c);
    }

    /**
     * Replaces the clause, e.g. where("earBrand=?", value).
     */
    public WhereBuilder where(String where, Object... args) {
        mWhere.setLength(0);
        mWhere.append(where);
        mArgs.clear();
        if (args != null) Collections.addAll(mArgs, args);
        return this;
    }

    /**
     * Appends "column=?", or "column IS NULL" for a null value.
     */
    public WhereBuilder equals(String column, Object value) {
        if (value == null) {
            mWhere.append(column).append(" IS NULL");
        } else {
            mWhere.append(column).append("=?");
            mArgs.add(value);
        }
        return this;
    }

    public WhereBuilder and() {
        mWhere.append(" AND ");
        return this;
    }

    public WhereBuilder andEquals(String column, Object value) {
        return and().equals(column, value);
    }

    public Class<?> getTableClass() {
        return mClass;
    }

    public String getWhere() {
        return mWhere.length() == 0 ? null : mWhere.toString();
    }

    /**
     * The values as SQLite binds them; booleans are stored as 1/0.
     */
    public String[] getArgs() {
        if (mArgs.isEmpty()) return null;
        String[] args = new String[mArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object v = mArgs.get(i);
            args[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return args;
    }
}
