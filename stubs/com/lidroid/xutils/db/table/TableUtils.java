// Stand-in for xUtils 2 DbUtils (com.lidroid.xutils), written from this app's calls.
package com.lidroid.xutils.db.table;

/** Table naming: the entity's class name with '.' replaced by '_'. */
public class TableUtils {
    private TableUtils() {
    }

    public static String getTableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }
}
