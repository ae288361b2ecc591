/*
 * Builds the SQL that creates a key/value table named config, with an autoincrement integer id and
 * text key and value columns; IF NOT EXISTS lets the statement run again on an existing database.
 */
package com.sf.db.config;

public final class ConfigTableSql {

    public static String createSql() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE IF NOT EXISTS ");
        buffer.append("config");
        buffer.append("(");
        buffer.append("id");
        buffer.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        buffer.append(", ");
        buffer.append("key");
        buffer.append(" text");
        buffer.append(", ");
        buffer.append("value" + " text");
        buffer.append(")");
        return buffer.toString();
    }


}
