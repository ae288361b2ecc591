/*
 * Tracks, per push channel, which messages were received and what confirmation state each has
 * reached, in the msg_status SQLite table reached through SfSdkDbHelper's writable database.
 * Inserts and updates write messageId, channel, an app flag (1/0), a confirm state and the receive
 * time. The has... queries each look for at least one row matching message, channel and a flag or
 * state, reading at most one row. collectDueMessages runs at most once per 10 seconds of
 * lastCleanTime: it builds "id:code" entries for rows in state 1, then deletes rows older than two
 * days and rows still in state 0 after two minutes. Every statement is scoped to the channelId
 * given at construction, except getAliasByMessageId and clearAll.
 */
package com.sf.db.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sf.confirm.SfSdkDbHelper;
import com.sf.common.LogUtils2;
import com.sf.mars.xlog.SfLog;
import com.sf.push.app.ContextHolder;
import com.sf.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class MsgStatusDao {

    /**
     * Used only to obtain the SfSdkDbHelper instance whose writable database every operation uses.
     */
    private Context context;

    /**
     * Bound as an argument into every channel-scoped where clause and written into inserted and
     * updated rows.
     */
    private String channelId;

    /**
     * Millisecond time of the last collection, also reset by hasConfirmed, hasFinalConfirm and
     * hasAppRecord; it starts at 0, so the first collectDueMessages call passes the 10-second
     * check.
     */
    private long lastCleanTime;


    private String tableName = "msg_status";

    /**
     * Clause fragments; each "=?" needs one selection argument, supplied in the same order the
     * fragments are appended.
     */
    String whereEqAnd = "=? and ";

    /**
     * Appended to "id" so a query returns only the oldest matching row, which is enough for the
     * existence checks.
     */
    String orderLimitOne = " ASC limit 1";
    String andSep = " and ";
    String deletePrefix = "DELETE FROM ";

    public MsgStatusDao(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // insert
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * 入新的消息接收记录
     */
    public long insertNewMessage(long messageId, boolean isApp, int isConfirm, long taskId) {
        //存储用户当前手机收到消息时的别名
        final String alias = PreferenceStore.getInstance(ContextHolder.getContext()).getString("alias");
        // The MsgRecord only stages the values; it is never stored itself, and its 1/0 form of
        // isApp is what goes into is_app.
        MsgRecord msgRecord = new MsgRecord();
        msgRecord.setMessageId(messageId);
        msgRecord.setAlias(alias);
        msgRecord.setIsApp(isApp);
        msgRecord.setIsConfirm(isConfirm);
        msgRecord.setTaskId(taskId);
        ContentValues contentValues = new ContentValues();
        contentValues.put("messageId", msgRecord.getMessageId());
        contentValues.put("channelId", channelId);
        contentValues.put("is_app", msgRecord.isApp);
        contentValues.put("is_confirm", msgRecord.isConfirm);
        // recv_date holds the insert time in ms; the two-day and two-minute cutoffs compare
        // against this value.
        contentValues.put("recv_date", System.currentTimeMillis());
        contentValues.put("alias", msgRecord.alias);
        contentValues.put("task_id", msgRecord.getTaskId());
        // Returns the new row id from SQLiteDatabase.insert, which reports -1 on failure.
        return insertRecord(contentValues);
    }

    //////////////////////////////////////////////////////////////////////////////////
    // update
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * 更新消息接收记录
     */
    public int updateRecord(long messageId, boolean isApp, int isConfirm, long taskId) {
        // Overwrites messageId (kept when matching by task id), channelId, is_app, is_confirm and task_id of matching rows.
        // Returns the count changed, or 0 if an exception was logged.
        MsgRecord msgRecord = new MsgRecord();
        msgRecord.setMessageId(messageId);
        msgRecord.setIsApp(isApp);
        msgRecord.setIsConfirm(isConfirm);
        msgRecord.setTaskId(taskId);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("messageId", msgRecord.messageId);
            contentValues.put("channelId", channelId);
            contentValues.put("is_app", msgRecord.isApp);
            contentValues.put("is_confirm", msgRecord.isConfirm);
            contentValues.put("task_id", msgRecord.taskId);
            // 使用TaskId作为更新标识
            if (messageId == 0) {
                // Dropping messageId keeps the stored id from being overwritten with 0 when rows
                // are found by task id.
                contentValues.remove("messageId");
                StringBuilder whereBuilder = new StringBuilder();
                whereBuilder.append("task_id").append(whereEqAnd);
                whereBuilder.append("channelId").append("=?");
                // Example: updateRecord(0, true, 2, 77) sets is_app=1, is_confirm=2 and channelId
                // on rows whose task_id is "77" in this channel.
                return updateRows(contentValues, whereBuilder.toString(), new String[]{Long.toString(msgRecord.taskId), channelId + ""});
            }
            StringBuilder whereBuilder = new StringBuilder();
            whereBuilder.append("messageId").append(whereEqAnd);
            whereBuilder.append("channelId").append("=?");

            // Otherwise rows are matched by messageId plus channel, and task_id is overwritten
            // with the passed value, including 0.
            return updateRows(contentValues, whereBuilder.toString(), new String[]{Long.toString(msgRecord.messageId), channelId + ""});
        } catch(Exception e){
            LogUtils2.logException(e, "");
        }
        return 0;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // delete
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * 删除两天前的记录
     */
    public long deleteExpired() {
        try {
            long currentTime = System.currentTimeMillis();
            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, below the int limit of about 2.1 billion,
            // so the int product stays exact before being subtracted from the long time.
            long expiredTime = currentTime - 2 * 24 * 60 * 60 * 1000; // 2天前

            StringBuilder whereBuilder = new StringBuilder();
            whereBuilder.append("recv_date").append("<?").append(andSep);
            whereBuilder.append("channelId").append("=?");

            // Returns the number of rows deleted.
            return deleteWhere(whereBuilder.toString(), new String[]{Long.toString(expiredTime), channelId + ""});
        }catch(Exception e){
            LogUtils2.logException(e, "");
        }
        // -1 separates a logged failure from a successful delete of zero rows.
        return -1;
    }

    /**
     * 删除2分钟前未校验的记录
     */
    public long purgeUnconfirmed() {
        long result = 0;

        // The one-row existence check runs first, so the delete runs only when a matching row
        // exists; result stays 0 otherwise and is -1 if the delete fails.
        if (hasStaleUnconfirmed()) {
            result = deleteStaleUnconfirmed();
        }

        return result;
    }

    /**
     * 删除2分钟前未校验的记录
     */
    private long deleteStaleUnconfirmed() {
        try {
            long currentTime = System.currentTimeMillis();
            // 2 * 60 * 1000 = 120,000 ms before now.
            long expiredTime = currentTime - 2 * 60 * 1000; // 2分钟前
            StringBuilder whereBuilder = new StringBuilder();
            whereBuilder.append("recv_date").append("<?").append(andSep);
            whereBuilder.append("channelId").append("=?").append(andSep);
            whereBuilder.append("is_confirm").append("=?");
            // Same three conditions as hasStaleUnconfirmed in a different order, with the cutoff
            // recomputed; only rows still at is_confirm 0 go, so a three-minute-old row at state 1
            // is kept.
            return deleteWhere(whereBuilder.toString(), new String[]{Long.toString(expiredTime), channelId + "", Integer.toString(0)});
        }catch(Exception e){
            LogUtils2.logException(e, "");
        }
        return -1;

    }

    public void clearAll() {
        try {
            // Removes every row of msg_status regardless of channel; failures are only logged, so
            // the caller gets no result either way.
            SQLiteDatabase database = SfSdkDbHelper.getInstance(context).getWritableDatabase();
            String sql = deletePrefix + tableName;
            database.execSQL(sql);
        } catch (Exception e) {
            SfLog.e("database", e.getMessage());
        }
    }
    //////////////////////////////////////////////////////////////////////////////////
    // select
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * 判断消息在当前渠道是否有确认状态是2的记录
     */
    public boolean hasConfirmed(long messageId) {
        // Resetting lastCleanTime here delays the next collectDueMessages work by at least 10
        // seconds.
        lastCleanTime = System.currentTimeMillis();
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("messageId").append(whereEqAnd);
        selectionBuilder.append("channelId").append(whereEqAnd);
        selectionBuilder.append("is_confirm").append("=?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Long.toString(messageId), channelId + "", Integer.toString(2)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        // The query returns at most one row, so a non-empty list means at least one match.
        return !listRecord.isEmpty();
    }

    /**
     * Requires is_app 1 and is_confirm 2; unlike hasConfirmed it leaves lastCleanTime unchanged.
     */
    public boolean hasAppConfirmed(long messageId) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("messageId").append(whereEqAnd);
        selectionBuilder.append("channelId").append(whereEqAnd);
        selectionBuilder.append("is_app").append(whereEqAnd);
        selectionBuilder.append("is_confirm").append("=?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Long.toString(messageId), channelId, Integer.toString(1), Integer.toString(2)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }


    /**
     * Like hasConfirmed but looks for is_confirm 3, and it also resets lastCleanTime.
     */
    public boolean hasFinalConfirm(long messageId) {
        lastCleanTime = System.currentTimeMillis();
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("messageId").append(whereEqAnd);
        selectionBuilder.append("channelId").append(whereEqAnd);
        selectionBuilder.append("is_confirm").append("=?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Long.toString(messageId), channelId + "", Integer.toString(3)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 判断消息是否收过应用内的
     */
    public boolean hasAppRecord(long messageId) {
        // Matches an app row in any confirm state and resets lastCleanTime.
        lastCleanTime = System.currentTimeMillis();
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("messageId").append(whereEqAnd);
        selectionBuilder.append("channelId").append(whereEqAnd);
        selectionBuilder.append("is_app").append("=?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Long.toString(messageId), channelId + "", Integer.toString(1)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 判断消息是否收过非应用内的
     */
    public boolean hasNonAppRecord(long messageId) {
        // Long.toString(0) yields "0", the same text the other queries produce for the is_app
        // value 0.
        Cursor cursor = query(null, //
                "messageId" + whereEqAnd + "channelId" + whereEqAnd + "is_app" + "=?", //
                new String[]{Long.toString(messageId), channelId + "", Long.toString(0)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 判断消息是否收过是挂载app的确认消息并且确认状态不是0的
     */
    public boolean hasAppNonZeroConfirm(long messageId) {
        // "!=?" with 0 accepts any other state, so app rows in states 1, 2 and 3 all count.
        Cursor cursor = query(null, //
                "messageId" + whereEqAnd + "channelId" + whereEqAnd + "is_app" + whereEqAnd + "is_confirm" + "!=?", //
                new String[]{Long.toString(messageId), channelId, Integer.toString(1), Integer.toString(0)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }
    /**
     * 判断消息是否收过是app应用的确认消息并且确认状态是1的
     */
    public boolean hasAppPendingConfirm(long messageId) {
        // Only app rows at is_confirm 1 match.
        Cursor cursor = query(null, //
                "messageId" + whereEqAnd + "channelId" + whereEqAnd + "is_app" + whereEqAnd + "is_confirm" + "=?", //
                new String[]{Long.toString(messageId), channelId, Integer.toString(1), Integer.toString(1)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 判断消息是否收过是app应用的确认消息并且确认状态是3的
     */
    public boolean hasAppFinalConfirm(long messageId) {
        // Only app rows at is_confirm 3 match.
        Cursor cursor = query(null, //
                "messageId" + whereEqAnd + "channelId" + whereEqAnd + "is_app" + whereEqAnd + "is_confirm" + "=?", //
                new String[]{Long.toString(messageId), channelId, Integer.toString(1), Integer.toString(3)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 保存消息记录
     */
    public static final class MsgRecord {
        /**
         * Fields are package-visible and set directly by readRecords, which fills messageId,
         * isApp, isConfirm and alias but never taskId.
         */
        long messageId;

        int isApp;

        int isConfirm;

        String alias;

        long taskId;

        public void setAlias(String alias){
            this.alias= alias;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public long getTaskId() {
            return taskId;
        }

        /**
         * Only the stored value 1 reads as true; any other number reads as false.
         */
        public boolean isApp() {
            return isApp == 1;
        }

        public long getMessageId() {
            return messageId;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public void setMessageId(long messageId) {
            this.messageId = messageId;
        }

        public void setIsApp(boolean isApp) {
            // Stores the flag as 1/0 to match the numeric is_app column.
            this.isApp = isApp ? 1 : 0;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

    }

    /**
     * 取出有过期的消息
     */
    private boolean hasExpired() {
        long currentTime = System.currentTimeMillis();
        // Same two-day cutoff as deleteExpired, so this check and that delete select the same rows
        // apart from the recomputed time.
        long expiredTime = currentTime - 2 * 24 * 60 * 60 * 1000; // 2天前
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("recv_date").append("<?").append(andSep);
        selectionBuilder.append("channelId").append("=?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Long.toString(expiredTime), channelId + ""}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 取出有没有2分钟前未校验的消息
     */
    private boolean hasStaleUnconfirmed() {
        long currentTime = System.currentTimeMillis();
        // Two-minute cutoff, matching deleteStaleUnconfirmed.
        long expiredTime = currentTime - 2 * 60 * 1000; // 2分钟前
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("is_confirm").append(whereEqAnd);
        selectionBuilder.append("channelId").append(whereEqAnd);
        selectionBuilder.append("recv_date").append("<?");
        Cursor cursor = query(null, //
                selectionBuilder.toString(), //
                new String[]{Integer.toString(0), channelId + "", Long.toString(expiredTime)}, //
                "id" + orderLimitOne);//
        List<MsgRecord> listRecord = readRecords(cursor);
        return !listRecord.isEmpty();
    }

    /**
     * 获取消息的别名
     *
     * @param msgId 消息ID
     */
    public String getAliasByMessageId(long msgId) {
        // Falls back to the alias currently stored in preferences when no row matches.
        String alias = PreferenceStore.getInstance(ContextHolder.getContext()).getString("alias");
        // Matches messageId in any channel with no ordering, so with several rows the first one
        // SQLite returns supplies the alias; a stored NULL alias comes back as null.
        Cursor cursor = query(null, //
                "messageId" + "=?", //
                new String[]{msgId + ""}, //
                null);//
        List<MsgRecord> listRecord = readRecords(cursor);
        if (null != listRecord && listRecord.size() > 0) {
            alias = listRecord.get(0).alias;
        }
        return alias;
    }

    /**
     * 取确认状态是1的消息，每次最多350条
     */
    public List<MsgRecord> listPending() {
        // Rows at is_confirm 1 for this channel, oldest id first, at most 350 per call.
        Cursor cursor = query(null, //
                "is_confirm" + whereEqAnd + "channelId" + "=?", //
                new String[]{Integer.toString(1), channelId + ""}, //
                "id" + " ASC limit 350");//
        return readRecords(cursor);
    }

    /**
     * 获取尚未确认的消息ID，如果msgIds=null，不需要重新处理消息确认的消息
     *
     * @return msgIds
     */
    public String[] collectDueMessages() {
        String[] msgIds = null;
        // Runs only when more than 10,000 ms have passed; e.g. lastCleanTime at t and a call at
        // t+8 s returns null without touching the table.
        if ((System.currentTimeMillis() - lastCleanTime) > 10 * 1000) {
            // Entries are built before the cleanup, so a state-1 row past the two-day cutoff is
            // reported once more before it is deleted.
            msgIds = buildStatusEntries();

            // 清理其它消息
            pruneStale();
            purgeUnconfirmed();
            // Restarts the 10-second interval after the cleanup.
            lastCleanTime = System.currentTimeMillis();
        }
        return msgIds;
    }

    /**
     * 从指定的列中取出符合条件的消息ID和状态
     */
    private String[] buildStatusEntries() {
        List<MsgRecord> listPending = listPending();
        String[] msgIds = null;
        // An empty pending list leaves msgIds null, which the caller reads as nothing to report.
        if (!listPending.isEmpty() && listPending != null) {
            if (listPending != null && !listPending.isEmpty()) {
                // One slot per pending row, filled at the row's index in the list.
                msgIds = new String[listPending.size()];
                for (int i = 0; i < listPending.size(); i++) {
                    MsgRecord record = listPending.get(i);
                    if (record.getIsConfirm() == 2) {
                        continue;
                    }
                    // App rows map to code 3 and others to code 2; e.g. an app row with messageId
                    // 42 gives "42:3", a non-app row "42:2".
                    if (record.isApp()) {
                        msgIds[i] = record.getMessageId() + ":3";
                    } else {
                        msgIds[i] = record.getMessageId() + ":2";
                    }
                }

                listPending.clear();
            }
        }
        return msgIds;
    }

    private void pruneStale() {
        // The one-row check runs first, so the delete runs only when an expired row exists.
        if (hasExpired()) {
            deleteExpired();
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    // 封装数据库通用操作
    //////////////////////////////////////////////////////////////////////////////////
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // Reads also use the writable database; a null columns array selects every column, which
        // readRecords needs for messageId, is_app, is_confirm and alias.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tableName);
        SQLiteDatabase database = SfSdkDbHelper.getInstance(context).getWritableDatabase();
        // There is no groupBy or having; callers put a LIMIT inside orderBy, as "id ASC limit 1"
        // does.
        return qb.query(database, columns, selection, selectionArgs, null, null, orderBy);
    }

    public int deleteWhere(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = SfSdkDbHelper.getInstance(context).getWritableDatabase();
        // Returns the number of rows deleted.
        return database.delete(tableName, whereClause, whereArgs);
    }

    public int updateRows(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = SfSdkDbHelper.getInstance(context).getWritableDatabase();
        // Returns the number of rows changed.
        return database.update(tableName, values, whereClause, whereArgs);
    }

    public long insertRecord(ContentValues values) {
        SQLiteDatabase database = SfSdkDbHelper.getInstance(context).getWritableDatabase();
        // A null nullColumnHack is enough here because every insert carries values.
        return database.insert(tableName, null, values);
    }
    /**
     * Consumes the cursor and closes it in finally, even when reading fails; rows read before an
     * exception are kept, and a null cursor yields an empty list.
     */
    private List<MsgRecord> readRecords(Cursor cursor) {
        List<MsgRecord> msgRecords = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    MsgRecord msgRecord = new MsgRecord();
                    // messageId is a text column read with getLong, relying on SQLite's conversion
                    // of numeric text.
                    msgRecord.messageId = cursor.getLong(cursor.getColumnIndex("messageId"));
                    msgRecord.isApp = cursor.getInt(cursor.getColumnIndex("is_app"));
                    msgRecord.isConfirm = cursor.getInt(cursor.getColumnIndex("is_confirm"));
                    msgRecord.alias = cursor.getString(cursor.getColumnIndex("alias"));
                    msgRecords.add(msgRecord);
                }
            } catch (Exception e) {
                LogUtils2.logException(e, "");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msgRecords;
    }

}
