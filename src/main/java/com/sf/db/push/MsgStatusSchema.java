/*
 * Supplies the SQL for the msg_status table that MsgStatusDao reads and writes: a CREATE TABLE IF
 * NOT EXISTS with every column, and ALTER TABLE statements that each add one column (alias,
 * task_id or recv_date) to a table that lacks it.
 */
package com.sf.db.push;

public class MsgStatusSchema {

    public static String createTableSql() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE IF NOT EXISTS ");
        buffer.append("msg_status");
        buffer.append("(");
        buffer.append("id");
        buffer.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        buffer.append(", ");
        buffer.append("messageId"); //保存消息ID
        buffer.append(" text");
        buffer.append(", ");
        buffer.append("channelId"); //那个通道接收到消息
        buffer.append(" text");
        buffer.append(", ");
        buffer.append("is_app"); //应用内消息
        buffer.append(" number");
        buffer.append(", ");
        buffer.append("is_confirm"); //是否发送状态回执
        buffer.append(" number");
        buffer.append(", ");
        // The default is the time this string is built, fixed into the schema as a literal, so a
        // row inserted without recv_date gets that moment rather than its own insert time.
        buffer.append("recv_date  INTEGER DEFAULT " + System.currentTimeMillis() + "");
        buffer.append(", ");
        buffer.append("alias"); //保存用户当前手机收到消息时的别名
        buffer.append(" text");
        buffer.append(", ");
        buffer.append("task_id"); //保存用户当前手机收到消息的任务id
        // task_id is text; MsgStatusDao matches it with Long.toString values.
        buffer.append(" text");
        buffer.append(")");
        return buffer.toString();
    }

    public static String alterAddAlias() {
        // Adds alias without a declared type.
        String sql = "ALTER TABLE msg_status ADD alias";
        return sql;
    }

    public static String alterAddTaskId() {
        String sql = "ALTER TABLE msg_status ADD task_id";
        return sql;
    }

    public static String alterAddRecvDate() {
        // Same fixed-time default as in createTableSql, taken when this statement is built.
        String sql = "ALTER TABLE msg_status ADD recv_date INTEGER DEFAULT " + System.currentTimeMillis() + "";
        return sql;
    }
}
