// Stand-in for xUtils3's DbManager: the database handle and its configuration. The app only builds a
// DaoConfig; nothing opens a database, so the config keeps nothing and nothing implements the
// interface.
package org.xutils;

import android.database.sqlite.SQLiteDatabase;

public interface DbManager {

    SQLiteDatabase getDatabase();

    interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    class DaoConfig {

        public DaoConfig setDbName(String dbName) {
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            return this;
        }
    }
}
