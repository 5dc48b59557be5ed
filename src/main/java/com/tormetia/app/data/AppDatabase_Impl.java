/*
 * Implements the Room database declared by AppDatabase for schema version 6 of seven tables in
 * iquestion.db. createOpenHelper hands Room a delegate that creates the tables for a new file,
 * drops FTS sync triggers before migrations, compares each table with an expected description
 * after them, and enables foreign keys on each open. clearAllTables empties all data in one
 * transaction, createInvalidationTracker names the tables whose writes notify observers, and
 * questionDao lazily builds one shared QuestionDao_Impl. The identity hash written into
 * room_master_table must equal the one passed to RoomOpenHelper.
 */
package com.tormetia.app.data;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on the first questionDao call and reused after that; volatile so the unlocked read in
  // questionDao sees a fully built object.
  private volatile QuestionDao _questionDao;

  // Empties all seven tables in one transaction, then compacts the file; assertNotMainThread
  // throws when called on the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, when every table is empty, so deleting
      // question_banks before the questions that reference it cannot fail part-way through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `question_banks`");
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `subjects`");
      _db.execSQL("DELETE FROM `chapters`");
      _db.execSQL("DELETE FROM `wrong_records`");
      _db.execSQL("DELETE FROM `exam_records`");
      _db.execSQL("DELETE FROM `exam_answers`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded: endTransaction commits only if
      // setTransactionSuccessful was reached, otherwise it rolls back.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log content into the main file, and its cursor is
      // closed at once; VACUUM then rebuilds the file to drop freed pages, but SQLite refuses
      // VACUUM inside a transaction, so it is skipped while the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists the seven tables whose writes mark observers stale; there are no shadow tables or views,
  // so both maps stay empty. A table added in createAllTables has to be added to this list as
  // well.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "question_banks","questions","subjects","chapters","wrong_records","exam_records","exam_answers");
  }

  // Builds the SQLite helper: Room calls createAllTables for a new file, onPreMigrate, the
  // migrations, onValidateSchema and onPostMigrate for an older one, and onOpen each time the
  // connection opens.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 6 is the schema version this code expects; MIGRATION_5_6 in AppDatabase brings version 5
    // files up to it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement harmless on a file that already has the table.
        // questions references chapters before chapters is created; SQLite allows this because
        // foreign keys are resolved when rows change, not when tables are defined.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_banks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `questionCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `type` TEXT NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` TEXT NOT NULL, `analysis` TEXT, `isValid` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `question_banks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chapterId`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_questions_bankId` ON `questions` (`bankId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_questions_chapterId` ON `questions` (`chapterId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subjects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subjects_name` ON `subjects` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectId` INTEGER NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`subjectId`) REFERENCES `subjects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapters_subjectId` ON `chapters` (`subjectId`)");
        // Subject names are unique overall, chapter names only within one subject: two subjects
        // may each hold a chapter with the same name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chapters_subjectId_name` ON `chapters` (`subjectId`, `name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wrong_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` INTEGER NOT NULL, `wrongAnswer` TEXT NOT NULL, `wrongAt` INTEGER NOT NULL, FOREIGN KEY(`questionId`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on questionId: each question has at most one wrong_records row, so a second
        // insert for the same question conflicts instead of adding a row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wrong_records_questionId` ON `wrong_records` (`questionId`)");
        // isValid carries DEFAULT 1, the same clause MIGRATION_5_6 adds, so new and migrated files
        // end with the same column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isValid` INTEGER NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_answers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `type` TEXT NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` TEXT NOT NULL, `analysis` TEXT, `userAnswer` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, FOREIGN KEY(`recordId`) REFERENCES `exam_records`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exam_answers_recordId` ON `exam_answers` (`recordId`)");
        // The fixed row stores the schema identity hash, the same string passed at the end of
        // createOpenHelper; on later opens Room compares them and rejects a file whose stored hash
        // differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6815a2762990508082adc4ccd00c09c')");
      }

      // Used when Room rebuilds the file destructively, which AppDatabase enables through
      // fallbackToDestructiveMigration: all seven tables are dropped, then createAllTables
      // recreates them empty.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `question_banks`");
        db.execSQL("DROP TABLE IF EXISTS `questions`");
        db.execSQL("DROP TABLE IF EXISTS `subjects`");
        db.execSQL("DROP TABLE IF EXISTS `chapters`");
        db.execSQL("DROP TABLE IF EXISTS `wrong_records`");
        db.execSQL("DROP TABLE IF EXISTS `exam_records`");
        db.execSQL("DROP TABLE IF EXISTS `exam_answers`");
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          // Any registered callback is rejected
          if (_iterator.hasNext()) {
            _iterator.next().getClass();
            throw new ClassCastException();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            _iterator.next().getClass();
            throw new ClassCastException();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored first, then foreign keys are enabled, then the invalidation
        // tracker is set up on it.
        mDatabase = _db;
        // SQLite leaves foreign keys off for each new connection, so without this the ON DELETE
        // CASCADE rules in the schema would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            _iterator.next().getClass();
            throw new ClassCastException();
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drop the FTS content sync triggers before migrating
        final List<String> _triggers = CollectionsKt.createListBuilder();
        // Names are collected into a list and the cursor closed before any DROP runs, so no
        // statement executes while the query is still being read.
        final Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (cursor.moveToNext()) {
            _triggers.add(cursor.getString(0));
          }
        } catch (Throwable e) {
          // On failure closeFinally closes the cursor, adding any close error to e as suppressed,
          // and e is thrown on; on success the cursor is closed just below.
          try {
            throw e;
          } finally {
            CloseableKt.closeFinally(cursor, e);
          }
        }
        cursor.close();
        final ListIterator _iterator = CollectionsKt.build(_triggers).listIterator(0);
        while (_iterator.hasNext()) {
          final String _triggerName = (String) _iterator.next();
          // Case-sensitive prefix match, since ignoreCase is false: a trigger named
          // room_fts_content_sync_x is dropped, while ROOM_FTS_CONTENT_SYNC_x or
          // x_room_fts_content_sync_ is kept.
          if (StringsKt.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            db.execSQL("DROP TRIGGER IF EXISTS ".concat(_triggerName));
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the seven tables in creation order and stops at the first mismatch: each block
      // builds an expected description from literals, passes db and the table name to Y.e_2.a,
      // compares the two with equals, and on inequality returns false with both printed. Only when
      // all seven are equal is the result true.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, Y.a_2> _columnsQuestionBanks = new HashMap<String, Y.a_2>(5);
        _columnsQuestionBanks.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsQuestionBanks.put("name", new Y.a_2("name", "TEXT", true, 0, null, 1));
        _columnsQuestionBanks.put("description", new Y.a_2("description", "TEXT", false, 0, null, 1));
        _columnsQuestionBanks.put("questionCount", new Y.a_2("questionCount", "INTEGER", true, 0, null, 1));
        _columnsQuestionBanks.put("createdAt", new Y.a_2("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<Y.b_2> _foreignKeysQuestionBanks = new HashSet<Y.b_2>(0);
        final HashSet<Y.d_2> _indicesQuestionBanks = new HashSet<Y.d_2>(0);
        final Y.e_2 _infoQuestionBanks = new Y.e_2("question_banks", _columnsQuestionBanks, _foreignKeysQuestionBanks, _indicesQuestionBanks);
        final Y.e_2 _existingQuestionBanks = Y.e_2.a(db, "question_banks");
        if (!_infoQuestionBanks.equals(_existingQuestionBanks)) {
          // The message names the table and its entity class, then the Expected and Found forms;
          // Room reports this text when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "question_banks(com.tormetia.app.data.QuestionBank).\n"
                  + " Expected:\n" + _infoQuestionBanks + "\n"
                  + " Found:\n" + _existingQuestionBanks);
        }
        final HashMap<String, Y.a_2> _columnsQuestions = new HashMap<String, Y.a_2>(9);
        _columnsQuestions.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("bankId", new Y.a_2("bankId", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("chapterId", new Y.a_2("chapterId", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("type", new Y.a_2("type", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("question", new Y.a_2("question", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("options", new Y.a_2("options", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("answer", new Y.a_2("answer", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("analysis", new Y.a_2("analysis", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("isValid", new Y.a_2("isValid", "INTEGER", true, 0, null, 1));
        // questions is the only table here with two foreign-key entries, one for each FOREIGN KEY
        // clause in its CREATE statement.
        final HashSet<Y.b_2> _foreignKeysQuestions = new HashSet<Y.b_2>(2);
        _foreignKeysQuestions.add(new Y.b_2("question_banks", "CASCADE", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
        _foreignKeysQuestions.add(new Y.b_2("chapters", "CASCADE", "NO ACTION", Arrays.asList("chapterId"), Arrays.asList("id")));
        final HashSet<Y.d_2> _indicesQuestions = new HashSet<Y.d_2>(2);
        _indicesQuestions.add(new Y.d_2("index_questions_bankId", false, Arrays.asList("bankId"), Arrays.asList("ASC")));
        _indicesQuestions.add(new Y.d_2("index_questions_chapterId", false, Arrays.asList("chapterId"), Arrays.asList("ASC")));
        final Y.e_2 _infoQuestions = new Y.e_2("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final Y.e_2 _existingQuestions = Y.e_2.a(db, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.tormetia.app.data.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, Y.a_2> _columnsSubjects = new HashMap<String, Y.a_2>(3);
        _columnsSubjects.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSubjects.put("name", new Y.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSubjects.put("createdAt", new Y.a_2("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<Y.b_2> _foreignKeysSubjects = new HashSet<Y.b_2>(0);
        final HashSet<Y.d_2> _indicesSubjects = new HashSet<Y.d_2>(1);
        _indicesSubjects.add(new Y.d_2("index_subjects_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final Y.e_2 _infoSubjects = new Y.e_2("subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
        final Y.e_2 _existingSubjects = Y.e_2.a(db, "subjects");
        if (!_infoSubjects.equals(_existingSubjects)) {
          return new RoomOpenHelper.ValidationResult(false, "subjects(com.tormetia.app.data.Subject).\n"
                  + " Expected:\n" + _infoSubjects + "\n"
                  + " Found:\n" + _existingSubjects);
        }
        final HashMap<String, Y.a_2> _columnsChapters = new HashMap<String, Y.a_2>(4);
        _columnsChapters.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChapters.put("subjectId", new Y.a_2("subjectId", "INTEGER", true, 0, null, 1));
        _columnsChapters.put("name", new Y.a_2("name", "TEXT", true, 0, null, 1));
        _columnsChapters.put("createdAt", new Y.a_2("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<Y.b_2> _foreignKeysChapters = new HashSet<Y.b_2>(1);
        _foreignKeysChapters.add(new Y.b_2("subjects", "CASCADE", "NO ACTION", Arrays.asList("subjectId"), Arrays.asList("id")));
        final HashSet<Y.d_2> _indicesChapters = new HashSet<Y.d_2>(2);
        _indicesChapters.add(new Y.d_2("index_chapters_subjectId", false, Arrays.asList("subjectId"), Arrays.asList("ASC")));
        // index_chapters_subjectId_name is passed true and index_chapters_subjectId false, in step
        // with which of the two createAllTables declares UNIQUE.
        _indicesChapters.add(new Y.d_2("index_chapters_subjectId_name", true, Arrays.asList("subjectId", "name"), Arrays.asList("ASC", "ASC")));
        final Y.e_2 _infoChapters = new Y.e_2("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
        final Y.e_2 _existingChapters = Y.e_2.a(db, "chapters");
        if (!_infoChapters.equals(_existingChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "chapters(com.tormetia.app.data.Chapter).\n"
                  + " Expected:\n" + _infoChapters + "\n"
                  + " Found:\n" + _existingChapters);
        }
        final HashMap<String, Y.a_2> _columnsWrongRecords = new HashMap<String, Y.a_2>(4);
        _columnsWrongRecords.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWrongRecords.put("questionId", new Y.a_2("questionId", "INTEGER", true, 0, null, 1));
        _columnsWrongRecords.put("wrongAnswer", new Y.a_2("wrongAnswer", "TEXT", true, 0, null, 1));
        _columnsWrongRecords.put("wrongAt", new Y.a_2("wrongAt", "INTEGER", true, 0, null, 1));
        final HashSet<Y.b_2> _foreignKeysWrongRecords = new HashSet<Y.b_2>(1);
        _foreignKeysWrongRecords.add(new Y.b_2("questions", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("id")));
        final HashSet<Y.d_2> _indicesWrongRecords = new HashSet<Y.d_2>(1);
        _indicesWrongRecords.add(new Y.d_2("index_wrong_records_questionId", true, Arrays.asList("questionId"), Arrays.asList("ASC")));
        final Y.e_2 _infoWrongRecords = new Y.e_2("wrong_records", _columnsWrongRecords, _foreignKeysWrongRecords, _indicesWrongRecords);
        final Y.e_2 _existingWrongRecords = Y.e_2.a(db, "wrong_records");
        if (!_infoWrongRecords.equals(_existingWrongRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "wrong_records(com.tormetia.app.data.WrongRecord).\n"
                  + " Expected:\n" + _infoWrongRecords + "\n"
                  + " Found:\n" + _existingWrongRecords);
        }
        final HashMap<String, Y.a_2> _columnsExamRecords = new HashMap<String, Y.a_2>(6);
        _columnsExamRecords.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExamRecords.put("title", new Y.a_2("title", "TEXT", true, 0, null, 1));
        _columnsExamRecords.put("totalCount", new Y.a_2("totalCount", "INTEGER", true, 0, null, 1));
        _columnsExamRecords.put("correctCount", new Y.a_2("correctCount", "INTEGER", true, 0, null, 1));
        _columnsExamRecords.put("createdAt", new Y.a_2("createdAt", "INTEGER", true, 0, null, 1));
        // The only column given "1" where the others pass null; the CREATE statement and
        // MIGRATION_5_6 both declare DEFAULT 1 for exam_records.isValid, so these three places
        // have to change together.
        _columnsExamRecords.put("isValid", new Y.a_2("isValid", "INTEGER", true, 0, "1", 1));
        final HashSet<Y.b_2> _foreignKeysExamRecords = new HashSet<Y.b_2>(0);
        final HashSet<Y.d_2> _indicesExamRecords = new HashSet<Y.d_2>(0);
        final Y.e_2 _infoExamRecords = new Y.e_2("exam_records", _columnsExamRecords, _foreignKeysExamRecords, _indicesExamRecords);
        final Y.e_2 _existingExamRecords = Y.e_2.a(db, "exam_records");
        if (!_infoExamRecords.equals(_existingExamRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_records(com.tormetia.app.data.ExamRecord).\n"
                  + " Expected:\n" + _infoExamRecords + "\n"
                  + " Found:\n" + _existingExamRecords);
        }
        final HashMap<String, Y.a_2> _columnsExamAnswers = new HashMap<String, Y.a_2>(10);
        _columnsExamAnswers.put("id", new Y.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExamAnswers.put("recordId", new Y.a_2("recordId", "INTEGER", true, 0, null, 1));
        _columnsExamAnswers.put("orderIndex", new Y.a_2("orderIndex", "INTEGER", true, 0, null, 1));
        _columnsExamAnswers.put("type", new Y.a_2("type", "TEXT", true, 0, null, 1));
        _columnsExamAnswers.put("question", new Y.a_2("question", "TEXT", true, 0, null, 1));
        _columnsExamAnswers.put("options", new Y.a_2("options", "TEXT", true, 0, null, 1));
        _columnsExamAnswers.put("answer", new Y.a_2("answer", "TEXT", true, 0, null, 1));
        _columnsExamAnswers.put("analysis", new Y.a_2("analysis", "TEXT", false, 0, null, 1));
        _columnsExamAnswers.put("userAnswer", new Y.a_2("userAnswer", "TEXT", true, 0, null, 1));
        _columnsExamAnswers.put("isCorrect", new Y.a_2("isCorrect", "INTEGER", true, 0, null, 1));
        final HashSet<Y.b_2> _foreignKeysExamAnswers = new HashSet<Y.b_2>(1);
        _foreignKeysExamAnswers.add(new Y.b_2("exam_records", "CASCADE", "NO ACTION", Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<Y.d_2> _indicesExamAnswers = new HashSet<Y.d_2>(1);
        _indicesExamAnswers.add(new Y.d_2("index_exam_answers_recordId", false, Arrays.asList("recordId"), Arrays.asList("ASC")));
        final Y.e_2 _infoExamAnswers = new Y.e_2("exam_answers", _columnsExamAnswers, _foreignKeysExamAnswers, _indicesExamAnswers);
        final Y.e_2 _existingExamAnswers = Y.e_2.a(db, "exam_answers");
        if (!_infoExamAnswers.equals(_existingExamAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_answers(com.tormetia.app.data.ExamAnswer).\n"
                  + " Expected:\n" + _infoExamAnswers + "\n"
                  + " Found:\n" + _existingExamAnswers);
        }
        // Reached only after all seven tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d6815a2762990508082adc4ccd00c09c", "d6815a2762990508082adc4ccd00c09c");
    // The helper opens iquestion.db, the same literal AppDatabase passes to Room.databaseBuilder,
    // with the delegate above as its callback.
    final Context _context = configuration.context;
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name("iquestion.db").callback(_openCallback).build());
  }

  // No auto-migrations exist, so upgrades rely on MIGRATION_5_6 or, for any other gap, the
  // destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room uses this map to check that the type converters QuestionDao_Impl lists were supplied to
  // the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO, and the locked
  // re-check ensures racing threads all get the same QuestionDao_Impl.
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}
