/*
 * Stand-in for the LiteOrm library (com.litesuits.orm), written from the app's calls: a small ORM
 * on android.database.sqlite. The entity annotations (@Table, @Column, @PrimaryKey, @NotNull,
 * @Default, @Ignore) give the table and columns; every non-static field of the class and of its
 * superclasses is a column unless @Ignore'd. Tables are created on first use. Values always go to
 * SQLite as bound parameters.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    /** SQLite type of each field type that can be stored. */
    private static final Map<Class<?>, String> TYPES = new HashMap<>();

    static {
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class,
                Short.class, byte.class, Byte.class, boolean.class, Boolean.class}) {
            TYPES.put(c, "INTEGER");
        }
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(c, "REAL");
        }
        TYPES.put(String.class, "TEXT");
        TYPES.put(byte[].class, "BLOB");
    }

    private final SQLiteOpenHelper mHelper;
    private final Map<Class<?>, TableInfo> mTables = new HashMap<>();
    private boolean mDebugged;

    private LiteOrm(Context context, String dbName) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created from the entity classes when first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /**
     * The app maps no relations between entities, so this is the same ORM.
     */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public void setDebugged(boolean debugged) {
        mDebugged = debugged;
    }

    /**
     * Insert, or replace the row with the same key; an AUTO_INCREMENT key left at 0 is assigned by
     * the database and written back into the object. Returns the row id, or -1.
     */
    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Saves each element in one transaction; returns how many were stored.
     */
    public <T> int save(Collection<T> list) {
        return writeAll(list, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Insert only: a row with the same key stays and -1 is returned.
     */
    public long insert(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    /**
     * Writes every column of the row with the object's key; returns the rows changed.
     */
    public int update(Object entity) {
        TableInfo t = table(entity.getClass());
        if (t.key == null) throw new IllegalArgumentException("no primary key in " + t.name);
        ContentValues cv = t.values(entity, false);
        WhereBuilder w = t.whereKey(entity);
        log("UPDATE", t.name, w);
        try {
            return db().update(quote(t.name), cv, w.getWhere(), w.getArgs());
        } catch (SQLException e) {
            Log.e(TAG, "update " + t.name, e);
            return -1;
        }
    }

    /**
     * Deletes the object's row by its key; an entity without a key is matched on all its columns.
     */
    public int delete(Object entity) {
        TableInfo t = table(entity.getClass());
        return delete(t.key != null ? t.whereKey(entity) : t.whereAll(entity));
    }

    public <T> int delete(Collection<T> list) {
        SQLiteDatabase db = db();
        int n = 0;
        db.beginTransaction();
        try {
            for (T o : list) n += Math.max(delete(o), 0);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /**
     * Deletes every row of the class's table.
     */
    public <T> int delete(Class<T> c) {
        return delete(new WhereBuilder(c));
    }

    public <T> int deleteAll(Class<T> c) {
        return delete(c);
    }

    public int delete(WhereBuilder where) {
        TableInfo t = table(where.getTableClass());
        log("DELETE", t.name, where);
        try {
            return db().delete(quote(t.name), where.getWhere(), where.getArgs());
        } catch (SQLException e) {
            Log.e(TAG, "delete " + t.name, e);
            return -1;
        }
    }

    public <T> ArrayList<T> query(Class<T> c) {
        return query(new QueryBuilder<>(c));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        TableInfo t = table(qb.getQueryClass());
        WhereBuilder w = qb.getWhereBuilder();
        log("SELECT", t.name, w);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db().query(qb.isDistinct(), quote(t.name), null, w.getWhere(), w.getArgs(),
                null, null, qb.getOrderBy(), qb.getLimit());
        try {
            while (cursor.moveToNext()) list.add(t.read(cursor, qb.getQueryClass()));
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The object whose key equals id, or null.
     */
    public <T> T queryById(long id, Class<T> c) {
        TableInfo t = table(c);
        if (t.key == null) throw new IllegalArgumentException("no primary key in " + t.name);
        ArrayList<T> list = query(new QueryBuilder<>(c).whereEquals(t.keyColumn, id).limit(0, 1));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> long queryCount(Class<T> c) {
        return queryCount(new QueryBuilder<>(c));
    }

    public long queryCount(QueryBuilder<?> qb) {
        TableInfo t = table(qb.getQueryClass());
        WhereBuilder w = qb.getWhereBuilder();
        log("COUNT", t.name, w);
        return DatabaseUtils.queryNumEntries(db(), quote(t.name), w.getWhere(), w.getArgs());
    }

    private long write(Object entity, int conflict) {
        TableInfo t = table(entity.getClass());
        boolean assign = t.autoKey && t.keyUnset(entity);
        ContentValues cv = t.values(entity, !assign);
        if (mDebugged) Log.d(TAG, "INSERT INTO " + t.name + " " + cv);
        long rowId;
        try {
            rowId = db().insertWithOnConflict(quote(t.name), null, cv, conflict);
        } catch (SQLException e) {
            Log.e(TAG, "insert " + t.name, e);
            return -1;
        }
        if (assign && rowId != -1) t.setKey(entity, rowId);
        return rowId;
    }

    private <T> int writeAll(Collection<T> list, int conflict) {
        SQLiteDatabase db = db();
        int n = 0;
        db.beginTransaction();
        try {
            for (T o : list) if (write(o, conflict) != -1) n++;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    private SQLiteDatabase db() {
        return mHelper.getWritableDatabase();
    }

    private synchronized TableInfo table(Class<?> c) {
        TableInfo t = mTables.get(c);
        if (t == null) {
            t = new TableInfo(c);
            String sql = t.createSql();
            if (mDebugged) Log.d(TAG, sql);
            // This only creates a missing table, so a table made earlier keeps its old columns;
            // LiteOrm itself also adds a column when the entity has gained a field.
            db().execSQL(sql);
            mTables.put(c, t);
        }
        return t;
    }

    private void log(String op, String table, WhereBuilder w) {
        if (mDebugged) {
            Log.d(TAG, op + " " + table + " WHERE " + w.getWhere() + " " + Arrays.toString(w.getArgs()));
        }
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /** Table name, columns and key of one entity class. */
    private static final class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field key;
        String keyColumn;
        boolean autoKey;

        TableInfo(Class<?> c) {
            Table table = c.getAnnotation(Table.class);
            name = table != null ? table.value() : c.getName().replace('.', '_');
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    // A field whose type is not a key of TYPES is silently left out of the table
                    // here, whereas LiteOrm also stores other fields, such as Serializable
                    // objects, which it writes as BLOBs.
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class) || !TYPES.containsKey(f.getType())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column column = f.getAnnotation(Column.class);
                    String col = column != null ? column.value() : f.getName();
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = f;
                        keyColumn = col;
                        autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                    }
                    fields.add(f);
                    columns.add(col);
                }
            }
        }

        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (i > 0) sb.append(", ");
                sb.append(quote(columns.get(i))).append(' ').append(TYPES.get(f.getType()));
                if (f == key) sb.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                if (f.isAnnotationPresent(NotNull.class)) sb.append(" NOT NULL");
                Default def = f.getAnnotation(Default.class);
                if (def != null) sb.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(def.value()));
            }
            return sb.append(')').toString();
        }

        ContentValues values(Object entity, boolean withKey) {
            ContentValues cv = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (f == key && !withKey) continue;
                // quoted: some entities have columns named like SQL words (BindingPigInfoEntity.limit)
                String col = quote(columns.get(i));
                Object v = get(f, entity);
                if (v == null) {
                    cv.putNull(col);
                } else if (v instanceof Boolean) {
                    cv.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(col, ((Number) v).longValue());
                } else if (v instanceof byte[]) {
                    cv.put(col, (byte[]) v);
                } else {
                    cv.put(col, v.toString());
                }
            }
            return cv;
        }

        <T> T read(Cursor cursor, Class<T> c) {
            T o = newInstance(c);
            for (int i = 0; i < fields.size(); i++) {
                int idx = cursor.getColumnIndex(columns.get(i));
                if (idx < 0) continue;
                Field f = fields.get(i);
                Class<?> type = f.getType();
                Object v;
                if (cursor.isNull(idx)) {
                    if (type.isPrimitive()) continue;
                    v = null;
                } else if (type == int.class || type == Integer.class) {
                    v = cursor.getInt(idx);
                } else if (type == long.class || type == Long.class) {
                    v = cursor.getLong(idx);
                } else if (type == short.class || type == Short.class) {
                    v = cursor.getShort(idx);
                } else if (type == byte.class || type == Byte.class) {
                    v = (byte) cursor.getInt(idx);
                } else if (type == boolean.class || type == Boolean.class) {
                    v = cursor.getInt(idx) != 0;
                } else if (type == float.class || type == Float.class) {
                    v = cursor.getFloat(idx);
                } else if (type == double.class || type == Double.class) {
                    v = cursor.getDouble(idx);
                } else if (type == byte[].class) {
                    v = cursor.getBlob(idx);
                } else {
                    v = cursor.getString(idx);
                }
                try {
                    f.set(o, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return o;
        }

        boolean keyUnset(Object entity) {
            Object v = get(key, entity);
            return v == null || ((Number) v).longValue() == 0;
        }

        void setKey(Object entity, long rowId) {
            Class<?> type = key.getType();
            try {
                key.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        WhereBuilder whereKey(Object entity) {
            return new WhereBuilder(entity.getClass()).equals(keyColumn, get(key, entity));
        }

        WhereBuilder whereAll(Object entity) {
            WhereBuilder w = new WhereBuilder(entity.getClass());
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) w.and();
                w.equals(quote(columns.get(i)), get(fields.get(i), entity));
            }
            return w;
        }

        static Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Entities are made with their no-argument constructor, or, lacking one (GroupDto,
         * UserInfo), with the shortest constructor given zero/null arguments; the columns are
         * then set field by field.
         */
        static <T> T newInstance(Class<T> c) {
            Constructor<?>[] ctors = c.getDeclaredConstructors();
            Arrays.sort(ctors, (a, b) -> a.getParameterTypes().length - b.getParameterTypes().length);
            Exception last = null;
            for (Constructor<?> k : ctors) {
                Class<?>[] p = k.getParameterTypes();
                Object[] args = new Object[p.length];
                for (int i = 0; i < p.length; i++) {
                    Class<?> t = p[i];
                    args[i] = !t.isPrimitive() ? null : t == boolean.class ? Boolean.FALSE
                            : t == char.class ? (Object) '\0' : t == byte.class ? (Object) (byte) 0
                            : t == short.class ? (Object) (short) 0 : (Object) 0;
                }
                try {
                    k.setAccessible(true);
                    return c.cast(k.newInstance(args));
                } catch (Exception e) {
                    last = e;
                }
            }
            throw new IllegalStateException("cannot create " + c.getName(), last);
        }
    }
}
