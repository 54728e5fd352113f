/*
 * Opens the app's SQLite database through ORMLite and hands out the DAO for Measurerecord rows.
 * getHelper keeps one shared helper in a static field, built on the application context, and
 * getMeasureDao caches the DAO on it, so callers reach the table as
 * DataBaseHelper.getHelper(ctx).getMeasureDao().
 */
package pelravex.com.huanzhe.modeldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database (ORMLite): the measurements not yet uploaded.
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static DataBaseHelper instance;
    private Dao<Measurerecord, Integer> measureDao;

    private DataBaseHelper(Context context) {
        // Database file name and schema version 1; onUpgrade is empty, so raising the version
        // changes no table.
        super(context, "huanzhe.db", null, 1);
    }

    public static synchronized DataBaseHelper getHelper(Context context) {
        if (instance == null) {
            // Using the application context keeps the helper from holding on to whichever activity
            // first asked for it.
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs only when the database file is first created; a failure is rethrown unchecked,
            // so the open fails instead of going on without the table.
            TableUtils.createTable(connectionSource, Measurerecord.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public synchronized Dao<Measurerecord, Integer> getMeasureDao() throws SQLException {
        if (measureDao == null) {
            measureDao = getDao(Measurerecord.class);
        }
        return measureDao;
    }
}
