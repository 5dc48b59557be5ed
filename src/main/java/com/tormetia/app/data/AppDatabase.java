package com.tormetia.app.data;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

/**
 * Room database for the question bank data; the single shared instance comes from
 * Companion.getInstance.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract QuestionDao questionDao();

    /**
     * Volatile so a thread that skips the lock still sees a fully built instance once it is
     * assigned.
     */
    private static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        public final AppDatabase getInstance(Context context) {
            AppDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    // The application context is used so the database does not hold on to the
                    // caller's context.
                    Context applicationContext = context.getApplicationContext();
                    if (X0.d_2.s0("iquestion.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    p_2 builder = new p_2(applicationContext);
                    builder.a(MIGRATION_5_6);
                    builder.h = false;
                    builder.i = true;
                    instance = (AppDatabase) builder.b();
                    INSTANCE = instance;
                }
            }
            return instance;
        }
    }

    /**
     * Existing exam_records rows get isValid = 1. This DEFAULT must stay identical to the create
     * statement and the expected "1" default in AppDatabase_Impl, or schema validation fails after
     * upgrading.
     */
    private static final X.a_2 MIGRATION_5_6 = new X.a_2() {
        @Override
        public void migrate(b0.a_2 db) {
            // 为 exam_records 添加 isValid 字段，默认值为 1
            db.e("ALTER TABLE exam_records ADD COLUMN isValid INTEGER NOT NULL DEFAULT 1");
        }
    };
}
