/*
 * Keeps tracking events in one SQLite table per subclass and hands them back in batches. Each
 * insert stores the event as JSON with its timestamp and the default ext2 value, once
 * checkMaxCount has trimmed the table if the configured cap would be passed; trimmed rows go to
 * onBatchDelete and are reported. Reads run through readEvents, which rebuilds events, fills in
 * row id, retry count and ext2, and can end a batch early. updateExt counts failed retries in ext1
 * and hands events that reach the configured limit to onRetryExhausted. Every database access goes
 * through SimaDbHelper.getExistingInstance().
 */
package logstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.event.BaseEvent;
import app.event.TrackableEvent;
import app.network.EventJsonCodec;
import app.network.NetAndFileUtils;
import app.network.ConditionalMapper;
import app.network.NumberParser;

import com.sina.simasdk.bean.LogConfigItem;

import app.config.AppConfigManager;

import app.filter.DuplicateChecker;
import app.filter.LogSwitch;

import java.util.ArrayList;
import java.util.List;

import sima.db.DbExceptionHandler;
import sima.db.SimaDbHelper;

import app.log.Logger;

/**
 * 日志表基类
 */
public abstract class BaseCache {
    /**
     * Set once in the constructor from getTableName(), which runs before any subclass field is
     * initialised, so overrides must return a constant; it is pasted into every SQL statement and
     * read by getTypeId.
     */
    public String tableName;
    /**
     * Projection for getEvents; getRetryEvents asks for all columns instead, which works because
     * readEvents looks each column up by name.
     */
    private String[] columns = new String[]{"logid", "content", "ctime", "ext1", "ext2"};
    /**
     * Stays null until loadConfig() runs. checkMaxCount and updateExt dereference it, so
     * loadConfig must come before saving or retry updates.
     */
    private LogConfigItem config;

    public BaseCache() {
        this.tableName = getTableName();
    }

    protected abstract String getTableName();

    /**
     * True only for a BaseEvent that already carries a row id; both delete paths skip every other
     * event.
     */
    private boolean hasLogId(TrackableEvent event) {
        return event instanceof BaseEvent
                && !TextUtils.isEmpty(((BaseEvent) event).getLogidValue());
    }

    /**
     * Closes an open cursor and swallows close errors; no caller here uses the returned flag.
     */
    private boolean closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Per-row delete path: one delete per event inside a single transaction, so an exception on
     * any row rolls back the whole list. A closed database or an empty list makes it a no-op.
     */
    private void deleteOneByOne(List<TrackableEvent> eventList) {
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        int size = eventList.size();
        SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedWriteDb();
        if (!db.isOpen()) {
            return;
        }
        try {
            db.beginTransaction();
            for (int i = 0; i < size; i++) {
                TrackableEvent event = eventList.get(i);
                deleteEvent(event);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("SIMA_SDK_LOG", e, "SIMATable::delete");
        } finally {
            try {
                db.endTransaction();
            } catch (Exception ex) {
                Logger.d("SIMA_SDK_LOG", ex, "SIMATable::delete db.endTransaction()");
            }
        }
    }

    private void deleteByIds(List<TrackableEvent> eventList) {
        try {
            if (eventList == null || eventList.size() == 0) {
                return;
            }
            SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedWriteDb();
            if (!db.isOpen()) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (TrackableEvent event : eventList) {
                if (hasLogId(event)) {
                    builder.append(((BaseEvent) event).getLogidValue());
                    builder.append(",");
                }
            }
            if (builder.length() <= 0) {
                return;
            }
            // Drops the trailing comma, e.g. ids 3, 7 and 9 give "3,7,9" and one statement removes
            // all three rows; events without an id are left out, and if none has one nothing runs.
            String sql = builder.subSequence(0, builder.length() - 1).toString();
            db.execSQL("delete from " + tableName + " where logid in (" + sql + ")");
        } catch (Exception e) {
            Logger.d("SIMA_SDK_LOG", e, "delete2 error! use delete1");
            // Any failure of the single statement retries the same list through the per-row path.
            deleteOneByOne(eventList);
        }
    }

    /**
     * Turns cursor rows into events in cursor order. Rows with empty content are deleted on the
     * spot and not returned. The first row kept seeds the LogSwitch and DuplicateChecker state;
     * each later row goes through two ConditionalMapper checks, and a true result from either ends
     * the batch, leaving that row and the rest unread. Passing true for skipSwitchCheck makes
     * shouldSkip false for the first check.
     */
    private List<TrackableEvent> readEvents(Cursor cursor, boolean skipSwitchCheck) {
        List<TrackableEvent> list = new ArrayList<>();
        if (cursor != null) {
            int contentIndex = cursor.getColumnIndex("content");
            int logidIndex = cursor.getColumnIndex("logid");
            int ctimeIndex = cursor.getColumnIndex("ctime");
            int ext1Index = cursor.getColumnIndex("ext1");
            int ext2Index = cursor.getColumnIndex("ext2");
            DuplicateChecker duplicateChecker = new DuplicateChecker();
            LogSwitch logSwitch = new LogSwitch();
            while (cursor.moveToNext()) {
                String content = cursor.getString(contentIndex);
                String logid = String.valueOf(cursor.getLong(logidIndex));
                String ext2 = cursor.getString(ext2Index);
                if (TextUtils.isEmpty(content)) {
                    // Removed by its logid; since it is not added, it never counts as the batch's
                    // first row.
                    SimaDbHelper.getExistingInstance().cachedReadDb().delete(tableName, "logid=?", new String[]{logid});
                } else {
                    if (TextUtils.isEmpty(ext2)) {
                        ext2 = AppConfigManager.getInstance().defaultExt;
                    }
                    // Counts only rows kept so far, so an empty row before it does not stop the
                    // next good row from seeding the checks with its ext2, already defaulted to
                    // defaultExt.
                    if (list.size() == 0) {
                        logSwitch.reset();
                        duplicateChecker.init(ext2);
                    } else if (ConditionalMapper.applyIf(content, item -> shouldSkip(skipSwitchCheck, item), logSwitch::matches)
                            || ConditionalMapper.applyIf(ext2, item -> isValid(item), item -> isNotDuplicate(duplicateChecker, item))) {
                        break;
                    }
                    // The parse result is added even when it is not a BaseEvent; only a BaseEvent
                    // gets the row id, retry count, timestamp and ext2 copied onto it.
                    TrackableEvent event = EventJsonCodec.parseEvent(content);
                    if (event instanceof BaseEvent) {
                        BaseEvent baseEvent = (BaseEvent) event;
                        baseEvent.setLogid(logid);
                        // ext1 holds the retry count. It comes back through setExt so that
                        // updateExt can increment it.
                        baseEvent.setExt(String.valueOf(cursor.getLong(ext1Index)));
                        baseEvent.setEventTimestamp(cursor.getLong(ctimeIndex));
                        baseEvent.setEventId(ext2);
                    }
                    list.add(event);
                }
            }
        }
        return list;
    }

    /**
     * The single IN delete is used only when batching is enabled and the list holds 1 to
     * maxBatchSize events; with maxBatchSize 50, a list of 60 goes row by row.
     */
    private boolean isBatchSizeValid(List<TrackableEvent> eventList) {
        return AppConfigManager.getInstance().batchEnabled && eventList != null
                && eventList.size() > 0
                && eventList.size() <= AppConfigManager.getInstance().maxBatchSize;
    }

    /**
     * Stores a list in one transaction with a single cap check for the whole list. Each insert
     * catches its own errors, so one failed row does not undo the others; an exception from
     * checkMaxCount leaves the transaction unmarked and endTransaction discards every row.
     */
    public void saveAll(List<TrackableEvent> eventList) {
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        int size = eventList.size();
        Logger.i("SIMA_SDK_LOG", "SIMATable::save::start:");
        SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedWriteDb();
        db.beginTransaction();
        try {
            // Trims once for the whole batch, so adding 20 events to a table 10 below its cap
            // trims before any of them is written.
            checkMaxCount(eventList.size());
            for (int i = 0; i < size; i++) {
                TrackableEvent event = eventList.get(i);
                // noNotify is true, so single-row failures are not reported; the list reaches
                // DbExceptionHandler only when endTransaction throws.
                saveWithoutCheckCount(event, true);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.d("SIMA_SDK_LOG", e, "SIMATable::save::Exception");
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
                Logger.i("SIMA_SDK_LOG", "SIMATable::save::finally::endTransaction");
            } catch (Exception ex) {
                Logger.d("SIMA_SDK_LOG", ex, "SIMATable::save::finally::Exception");
                DbExceptionHandler.handleSqlException(eventList, ex);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Checks the cap for one row, then inserts. The id from insert, which is -1 when insert fails,
     * becomes the event's logid; an exception leaves id at -2 and the logid untouched, and either
     * value reaches handleWriteFailure unless noNotify is set. A non-BaseEvent is ignored, with no
     * notification.
     */
    public void saveWithCount(TrackableEvent event, boolean noNotify) {
        long id = -2;
        if (event instanceof BaseEvent) {
            try {
                checkMaxCount(1);
                SQLiteDatabase writableDatabase = SimaDbHelper.getExistingInstance().cachedWriteDb();
                BaseEvent baseEvent = (BaseEvent) event;
                ContentValues contentValues = new ContentValues();
                contentValues.put("content", EventJsonCodec.toJson(event));
                contentValues.put("ctime", baseEvent.getEventTimestamp());
                // ext1 stays NULL here, so getRetryEvents does not see the row until updateExt
                // writes its first retry count.
                contentValues.put("ext2", AppConfigManager.getInstance().defaultExt);
                id = writableDatabase.insert(tableName, null, contentValues);
                ((BaseEvent) event).setLogid(String.valueOf(id));
            } catch (Exception e) {
                Logger.d("SIMA_SDK_LOG", e, "SIMATable::save(SNBaseEvent event)");
                e.printStackTrace();
                id = -2;
            }
            if (!noNotify) {
                DbExceptionHandler.handleWriteFailure(event, id);
            }
        }
    }

    /**
     * Same insert as saveWithCount minus the cap check; saveAll calls it after its own single
     * check.
     */
    public void saveWithoutCheckCount(TrackableEvent event, boolean noNotify) {
        long id = -2;
        if (event instanceof BaseEvent) {
            try {
                SQLiteDatabase writableDatabase = SimaDbHelper.getExistingInstance().cachedWriteDb();
                BaseEvent baseEvent = (BaseEvent) event;
                ContentValues contentValues = new ContentValues();
                contentValues.put("content", EventJsonCodec.toJson(event));
                contentValues.put("ctime", baseEvent.getEventTimestamp());
                contentValues.put("ext2", AppConfigManager.getInstance().defaultExt);
                id = writableDatabase.insert(tableName, null, contentValues);
                ((BaseEvent) event).setLogid(String.valueOf(id));
            } catch (Exception e) {
                Logger.d("SIMA_SDK_LOG", e, "SIMATable::saveWithoutCheckCount");
                e.printStackTrace();
                id = -2;
            }
            if (!noNotify) {
                DbExceptionHandler.handleWriteFailure(event, id);
            }
        }
    }

    /**
     * One transaction over updateExt. Exceptions from onRetryExhausted are caught inside
     * updateExt, so only update failures roll the list back.
     */
    public void updateExtAll(List<TrackableEvent> eventList) {
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        int size = eventList.size();
        SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedWriteDb();
        if (!db.isOpen()) {
            return;
        }
        try {
            db.beginTransaction();
            for (int i = 0; i < size; i++) {
                TrackableEvent event = eventList.get(i);
                updateExt(event);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.d("SIMA_SDK_LOG", e, "SIMATable::updateExt(List<SNBaseEvent> events)1");
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e2) {
                Logger.d("SIMA_SDK_LOG", e2, "SIMATable::updateExt(List<SNBaseEvent> events)2");
                e2.printStackTrace();
            }
        }
    }

    /**
     * Bumps the retry count read back from ext1, or hands the event on once the limit is met. With
     * config retry 3: ext "1" gives 2, which is written to ext1; the next failure reads "2", gives
     * 3 and calls onRetryExhausted instead of updating. An empty ext counts as the first retry,
     * and events without a row id are ignored.
     */
    public void updateExt(TrackableEvent event) {
        if (event == null || !(event instanceof BaseEvent) || TextUtils.isEmpty(((BaseEvent) event).getLogidValue())) {
            return;
        }
        String ext1 = ((BaseEvent) event).getExt();
        int retry;
        if (!TextUtils.isEmpty(ext1)) {
            try {
                retry = Integer.parseInt(ext1) + 1;
            } catch (Exception e) {
                Logger.d("SIMA_SDK_LOG", e, "SIMATable::updateExt1");
                // An unparsable count is set to the limit itself, so the event is treated as
                // exhausted.
                retry = config.getRetry();
            }
        } else {
            retry = 1;
        }
        if (retry >= config.getRetry()) {
            try {
                onRetryExhausted(event);
            } catch (Exception e) {
                Logger.d("SIMA_SDK_LOG", e, "SIMATable::updateExt");
                e.printStackTrace();
            }
        } else {
            SQLiteDatabase writableDatabase = SimaDbHelper.getExistingInstance().cachedWriteDb();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ext1", String.valueOf(retry));
            writableDatabase.update(tableName, contentValues, "logid=?", new String[]{((BaseEvent) event).getLogidValue()});
        }
    }

    /**
     * Trims once when adding addCount rows would pass maxNum. Example: maxNum 1000, 995 stored,
     * addCount 10 gives 1005, and a deleteStep of "0.2" removes 200 rows. The amount depends only
     * on maxNum, not on how far over the table is, and a trim failure is logged without stopping
     * the caller's insert.
     */
    protected void checkMaxCount(int addCount) {
        int totalCount = getCount();
        int maxNum = config.getMaxNum();
        if (totalCount + addCount > maxNum) {
            double deleteStep = NumberParser.parseDouble(config.getDeleteStep(), 0.1);
            // NumberParser gets 0.1 as its fallback, and a step that parses to zero is replaced by
            // the same value.
            if (deleteStep == 0.0d) {
                deleteStep = 0.1d;
            }
            // Truncated toward zero: maxNum 5 with step 0.1 gives 0, so nothing is trimmed; a
            // negative step gives a negative count, which getEvents widens to every row.
            int deleteCount = (int) (maxNum * deleteStep);
            try {
                trimExceed(getTypeId(), deleteCount);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("SIMA_SDK_LOG", e, "checkMaxCountWithEvents::deleteExceedEvents");
            }
        }
    }

    /**
     * IF NOT EXISTS lets this run on every open; AUTOINCREMENT gives each insert a larger logid
     * than any row ever stored in the table, deleted ones included.
     */
    public void createTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (logid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "content TEXT, " +
                "ctime DATETIME, " +
                "ext1 TEXT, " +
                "ext2 TEXT, " +
                "ext3 TEXT, " +
                "ext4 TEXT, " +
                "ext5 TEXT" + ")";
        db.execSQL(sql);
    }

    /**
     * Package-private so subclasses can remove an event by its logid; events without one are
     * ignored.
     */
    void deleteEvent(TrackableEvent event) {
        if (hasLogId(event)) {
            SimaDbHelper.getExistingInstance().cachedWriteDb().delete(tableName, "logid=?", new String[]{((BaseEvent) event).getLogidValue()});
        }
    }

    /**
     * Empties the table; errors are logged and swallowed.
     */
    public void deleteAll() {
        try {
            SimaDbHelper.getExistingInstance().cachedReadDb().execSQL("delete from " + tableName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("SIMA_SDK_LOG", e, "deleteAll");
        }
    }

    /**
     * Uses the single IN delete for lists within the batch limit and the per-row transaction
     * otherwise, which also absorbs null or empty lists.
     */
    public void deleteEvents(List<TrackableEvent> eventList) {
        if (isBatchSizeValid(eventList)) {
            deleteByIds(eventList);
        } else {
            deleteOneByOne(eventList);
        }
    }

    /**
     * Reads up to deleteCount rows in query order with the switch check skipped, deletes them,
     * gives them to onBatchDelete and reports them under getTypeId's code. The list can be shorter
     * than deleteCount when readEvents stops early, and is null when the read fails.
     */
    public void trimExceed(int typeId, int deleteCount) {
        List<TrackableEvent> eventList = getEvents(deleteCount, true);
        deleteEvents(eventList);
        onBatchDelete(eventList);
        NetAndFileUtils.reportDeletedLogs(typeId, 2, eventList);
    }

    /**
     * Returns up to count events in query order, as no ORDER BY is given; null after a query or
     * read error, an empty list when no rows come back.
     */
    public List<TrackableEvent> getEvents(int count, boolean isPack) {
        Cursor cursor = null;
        List<TrackableEvent> list = null;
        int totalCount = getCount();
        // A negative count or one above the row count means all rows: with 30 rows, 50 and -1 both
        // read 30.
        if (count < 0 || count > totalCount) {
            count = totalCount;
        }
        try {
            SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedReadDb();
            cursor = db.query(tableName, columns, null, null, null, null, null, String.valueOf(count));
            list = readEvents(cursor, isPack);
        } catch (SQLiteBlobTooBigException e2) {
            deleteAllOnError();
            e2.printStackTrace();
            Logger.d("SIMA_SDK_LOG", e2, "SIMATable::get(int count) SQLiteBlobTooBigException");
        } catch (Exception e3) {
            e3.printStackTrace();
            Logger.d("SIMA_SDK_LOG", e3, "SIMATable::get(int count)");
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * Errors yield 0, which checkMaxCount treats as an empty table and getEvents as a limit of 0.
     */
    public int getCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedReadDb();
            cursor = db.rawQuery("select count(*) from " + tableName, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            Logger.d("SIMA_SDK_LOG", e, "SIMATable::getCount");
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * Returns every row that has a retry count, with no limit and with the switch check active;
     * null on error.
     */
    public List<TrackableEvent> getRetryEvents() {
        Cursor cursor = null;
        List<TrackableEvent> list = null;
        try {
            SQLiteDatabase db = SimaDbHelper.getExistingInstance().cachedReadDb();
            cursor = db.query(tableName, null, "ext1 IS NOT NULL", null, null, null, null);
            list = readEvents(cursor, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    private static boolean isValid(String item) {
        return true;
    }

    private static Boolean isNotDuplicate(DuplicateChecker checker, String content) {
        return !checker.contains(content);
    }

    /**
     * Type code passed to reportDeletedLogs, one per subclass table name; any other name gives -1.
     */
    private int getTypeId() {
        switch (tableName) {
            case "sima_instant":
                return 1;
            case "sima_wifibest":
                return 2;
            case "instant_error":
                return 3;
            case "noinstant_error":
                return 4;
        }
        return -1;
    }

    private void deleteAllOnError() {
        deleteAll();
    }

    /**
     * Ignores item; the result depends only on the flag and LogSwitch.isEnabled().
     */
    private static boolean shouldSkip(boolean skipSwitchCheck, String item) {
        return !skipSwitchCheck && LogSwitch.isEnabled();
    }

    public void saveEvent(TrackableEvent event) {
        saveWithCount(event, false);
    }

    public void saveEventWithoutCheck(TrackableEvent event) {
        saveWithoutCheckCount(event, false);
    }

    /**
     * Reads a batch with the switch check active.
     */
    public List<TrackableEvent> getEventList(int count) {
        return getEvents(count, false);
    }

    /**
     * Each call replaces config with what getLogConfig returns at that moment.
     */
    public void loadConfig() {
        config = getLogConfig();
    }

    protected abstract LogConfigItem getLogConfig();

    /**
     * Called by updateExt when the retry count reaches config.getRetry(); its exceptions are
     * logged and swallowed there.
     */
    protected abstract void onRetryExhausted(TrackableEvent event);

    /**
     * Called by trimExceed with the rows just trimmed, which may be null or empty; does nothing by
     * default.
     */
    protected void onBatchDelete(List<TrackableEvent> events) {}
}
