/*
 * Hands out one shared Room database, iquestion.db, built on first use. The static getInstance
 * forwards to Companion.getInstance, which reads INSTANCE without locking and only synchronizes
 * while it is still null. The builder registers MIGRATION_5_6 and otherwise falls back to
 * destructive rebuilding.
 */
package com.tormetia.app.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.text.StringsKt;

public abstract class AppDatabase extends RoomDatabase {

    public abstract QuestionDao questionDao();

    /**
     * Volatile so a thread that skips the lock still sees a fully built database.
     */
    private static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion();

    public static AppDatabase getInstance(Context context) { return Companion.getInstance(context); }

    public static final class Companion {

        private Companion() {}

        public final AppDatabase getInstance(Context context) {
            // Read once into a local, so the common case returns without locking.
            AppDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    // Another thread may have built the database while this one waited.
                    if (INSTANCE != null) return INSTANCE;
                    Context applicationContext = context.getApplicationContext();
                    if (StringsKt.isBlank("iquestion.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "iquestion.db");
                    builder.addMigrations(MIGRATION_5_6);
                    // Without a registered path, e.g. from version 4, Room drops and recreates
                    // every table, losing their rows.
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                    INSTANCE = instance;
                }
            }
            return instance;
        }
    }

    /**
     * Upgrades version 5 files to 6; existing exam rows get isValid 1, the same DEFAULT 1
     * AppDatabase_Impl creates and validates.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // 为 exam_records 添加 isValid 字段，默认值为 1
            db.execSQL("ALTER TABLE exam_records ADD COLUMN isValid INTEGER NOT NULL DEFAULT 1");
        }
    };
}
