/*
 * Stores and queries an exam-practice data set in a Room database: question banks, questions,
 * subjects, chapters, wrong-answer records, exam records and their answers. The constructor builds
 * insertion adapters for seven entity types, update adapters for two, and one shared prepared
 * statement per fixed write, all tied to the same RoomDatabase held in __db. Each DAO method wraps
 * its work in a Callable: writes bind parameters and run between beginTransaction and
 * endTransaction, while reads run a RoomSQLiteQuery and copy Cursor rows into entity objects.
 * Write callables go to D_2.A, read callables go to D_2.z with a fresh CancellationSignal, and
 * four methods pass the interface's default bodies to D_2.g0. Booleans are stored as 0/1 integers,
 * nullable text columns get explicit null handling, and each pooled statement or query is released
 * in a finally block.
 */
package com.tormetia.app.data;

import A.QueryUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.D_2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements QuestionDao against a single RoomDatabase. Every adapter and shared statement below
 * is created in the constructor and bound to that database, so an instance is only usable with the
 * database it was built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // The one database every adapter, statement and query in this class runs against. Write methods
  // also begin and end their transactions on it, so no two databases can be mixed inside one call.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for question_banks. Room reuses it across calls, so binding order in
  // its bind method must follow the column list in createQuery.
  private final EntityInsertionAdapter<QuestionBank> __insertionAdapterOfQuestionBank;

  // INSERT adapter for questions, used by both insertQuestion and insertQuestions.
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  // The only insertion adapter here that uses OR REPLACE rather than OR ABORT.
  private final EntityInsertionAdapter<WrongRecord> __insertionAdapterOfWrongRecord;

  private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  private final EntityInsertionAdapter<ExamRecord> __insertionAdapterOfExamRecord;

  // Used only by insertExamAnswers, which inserts a whole list in one transaction.
  private final EntityInsertionAdapter<ExamAnswer> __insertionAdapterOfExamAnswer;

  // UPDATE adapter that matches rows by primary key; it backs updateBank.
  private final EntityDeletionOrUpdateAdapter<QuestionBank> __updateAdapterOfQuestionBank;

  // UPDATE adapter keyed on id that backs updateQuestion.
  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  // Each SharedSQLiteStatement holds one reusable compiled statement. Callers must pair acquire
  // with release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBank;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsByBank;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionById;

  // Two-parameter statement: the new flag comes first, then the question id.
  private final SharedSQLiteStatement __preparedStmtOfSetQuestionValid;

  // Three-parameter statement bound in the order wrongAnswer, wrongAt, questionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWrongRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWrongByQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChapter;

  // Sets isValid on exam records to either value. The three statements that follow fix the flag at
  // 0 or 1 and give exam records a soft-delete and restore path.
  private final SharedSQLiteStatement __preparedStmtOfSetExamRecordValid;

  // Soft delete of a single exam record: the row stays and only isValid becomes 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExamRecord;

  private final SharedSQLiteStatement __preparedStmtOfRestoreExamRecord;

  // Soft-deletes every exam record at once, because its SQL has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExamRecords;

  // The hard-delete counterpart to the soft-delete statements above; the row is removed from
  // exam_records.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExamRecordPhysically;

  // The seven clear statements from here down each empty one whole table and take no parameters.
  private final SharedSQLiteStatement __preparedStmtOfClearExamAnswers;

  private final SharedSQLiteStatement __preparedStmtOfClearExamRecords;

  private final SharedSQLiteStatement __preparedStmtOfClearWrongRecords;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestions;

  private final SharedSQLiteStatement __preparedStmtOfClearChapters;

  private final SharedSQLiteStatement __preparedStmtOfClearSubjects;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestionBanks;

  // Only builds adapters and statement holders and defines their SQL text. No SQL runs here, so an
  // instance is cheap to create and nothing can fail against the database at construction time.
  public QuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionBank = new EntityInsertionAdapter<QuestionBank>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity carrying id 0 is stored without
        // an explicit key and SQLite assigns one. OR ABORT makes any constraint conflict throw and
        // abort the statement.
        return "INSERT OR ABORT INTO `question_banks` (`id`,`name`,`description`,`questionCount`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionBank entity) {
        // Placeholder indexes follow the column list in createQuery: 1 is id, 2 is name and so on.
        // Reordering one without the other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // bindString rejects null on Android statements, so the nullable description column is
        // bound with bindNull when it is empty.
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // questionCount is stored exactly as the entity holds it; this insert does not count rows
        // in the questions table.
        statement.bindLong(4, entity.getQuestionCount());
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine columns are bound, and id goes through nullif(?, 0) so that 0 means "assign a new
        // key".
        return "INSERT OR ABORT INTO `questions` (`id`,`bankId`,`chapterId`,`type`,`question`,`options`,`answer`,`analysis`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Question entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBankId());
        statement.bindLong(3, entity.getChapterId());
        // type, question, options and answer are bound with bindString, so the entity must hold
        // non-null values for them; only analysis is allowed to be null.
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getQuestion());
        statement.bindString(6, entity.getOptions());
        statement.bindString(7, entity.getAnswer());
        if (entity.getAnalysis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalysis());
        }
        // SQLite has no boolean type, so isValid is written as 1 for true and 0 for false; the
        // read paths treat any nonzero value as true.
        final int _tmp = entity.isValid() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__insertionAdapterOfWrongRecord = new EntityInsertionAdapter<WrongRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: if the new row conflicts with an existing one on the key or on any unique
        // constraint, the old row is deleted and the new one written. A WrongRecord with an
        // existing non-zero id therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `wrong_records` (`id`,`questionId`,`wrongAnswer`,`wrongAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WrongRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQuestionId());
        statement.bindString(3, entity.getWrongAnswer());
        statement.bindLong(4, entity.getWrongAt());
      }
    };
    this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three columns. An id of 0 lets SQLite choose the key, and a name conflict on a unique
        // constraint, if the schema declares one, aborts the insert.
        return "INSERT OR ABORT INTO `subjects` (`id`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Subject entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // subjectId is bound as a plain long; this statement does not check that the subject
        // exists.
        return "INSERT OR ABORT INTO `chapters` (`id`,`subjectId`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chapter entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSubjectId());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfExamRecord = new EntityInsertionAdapter<ExamRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isValid is bound at index 6 as 0 or 1, after totalCount, correctCount and createdAt.
        return "INSERT OR ABORT INTO `exam_records` (`id`,`title`,`totalCount`,`correctCount`,`createdAt`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ExamRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindLong(3, entity.getTotalCount());
        statement.bindLong(4, entity.getCorrectCount());
        statement.bindLong(5, entity.getCreatedAt());
        final int _tmp = entity.isValid() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfExamAnswer = new EntityInsertionAdapter<ExamAnswer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten columns. orderIndex is stored here and is the sort key getExamAnswers later reads
        // by.
        return "INSERT OR ABORT INTO `exam_answers` (`id`,`recordId`,`orderIndex`,`type`,`question`,`options`,`answer`,`analysis`,`userAnswer`,`isCorrect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ExamAnswer entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRecordId());
        statement.bindLong(3, entity.getOrderIndex());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getQuestion());
        statement.bindString(6, entity.getOptions());
        statement.bindString(7, entity.getAnswer());
        if (entity.getAnalysis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalysis());
        }
        // userAnswer uses bindString, so the entity must hold a non-null answer string; an
        // unanswered question needs a non-null value, such as an empty string.
        statement.bindString(9, entity.getUserAnswer());
        // isCorrect is stored as 0 or 1 in the same way as the isValid flags.
        final int _tmp = entity.isCorrect() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    this.__updateAdapterOfQuestionBank = new EntityDeletionOrUpdateAdapter<QuestionBank>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement rewrites every column, including id, and matches the row by id. A bank
        // whose id is not in the table updates nothing and raises no error.
        return "UPDATE OR ABORT `question_banks` SET `id` = ?,`name` = ?,`description` = ?,`questionCount` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionBank entity) {
        // Index 1 sets id and index 6 is the WHERE key. Both come from getId, so the update can
        // never move a row to a new key.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getQuestionCount());
        statement.bindLong(5, entity.getCreatedAt());
        // Same value as index 1. For id 7 the statement reads SET id = 7, ... WHERE id = 7.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Mirrors the bank update: all nine columns are rewritten, the row is matched by id, and
        // OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `questions` SET `id` = ?,`bankId` = ?,`chapterId` = ?,`type` = ?,`question` = ?,`options` = ?,`answer` = ?,`analysis` = ?,`isValid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Question entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBankId());
        statement.bindLong(3, entity.getChapterId());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getQuestion());
        statement.bindString(6, entity.getOptions());
        statement.bindString(7, entity.getAnswer());
        if (entity.getAnalysis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalysis());
        }
        final int _tmp = entity.isValid() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The WHERE key again comes from getId, so the question keeps its id.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBank = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the matching question_banks row; this statement touches no other table, and
        // deleteQuestionsByBank is a separate call.
        final String _query = "DELETE FROM question_banks WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionsByBank = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every question whose bankId matches, whatever chapter it belongs to.
        final String _query = "DELETE FROM questions WHERE bankId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM questions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuestionValid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the 0/1 flag and placeholder 2 is the question id.
        final String _query = "UPDATE questions SET isValid = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWrongRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by questionId, not by the record's own id, so every wrong_records row for that
        // question is changed. If there is none, nothing is inserted.
        final String _query = "UPDATE wrong_records SET wrongAnswer = ?, wrongAt = ? WHERE questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWrongByQuestion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every wrong record tied to the question, not just one.
        final String _query = "DELETE FROM wrong_records WHERE questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubject = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the subjects row; chapters that reference it are not deleted by this
        // statement.
        final String _query = "DELETE FROM subjects WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the chapters row; questions that point at this chapter stay in the
        // questions table.
        final String _query = "DELETE FROM chapters WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExamRecordValid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE exam_records SET isValid = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExamRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fixed value 0: the record is hidden from getClearedExamRecords' opposite view but stays
        // in the table, and getExamRecords still returns it.
        final String _query = "UPDATE exam_records SET isValid = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreExamRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Undoes deleteExamRecord by setting the flag back to 1.
        final String _query = "UPDATE exam_records SET isValid = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExamRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every exam record, valid or not, ends up with isValid = 0.
        final String _query = "UPDATE exam_records SET isValid = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExamRecordPhysically = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard delete by id. This statement does not remove rows in exam_answers that carry this
        // recordId.
        final String _query = "DELETE FROM exam_records WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearExamAnswers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties exam_answers for every record, valid or not.
        final String _query = "DELETE FROM exam_answers";
        return _query;
      }
    };
    this.__preparedStmtOfClearExamRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard-deletes every exam record, including soft-deleted ones.
        final String _query = "DELETE FROM exam_records";
        return _query;
      }
    };
    this.__preparedStmtOfClearWrongRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties wrong_records entirely.
        final String _query = "DELETE FROM wrong_records";
        return _query;
      }
    };
    this.__preparedStmtOfClearQuestions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all questions in all banks and chapters.
        final String _query = "DELETE FROM questions";
        return _query;
      }
    };
    this.__preparedStmtOfClearChapters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all chapters in all subjects.
        final String _query = "DELETE FROM chapters";
        return _query;
      }
    };
    this.__preparedStmtOfClearSubjects = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all subjects.
        final String _query = "DELETE FROM subjects";
        return _query;
      }
    };
    this.__preparedStmtOfClearQuestionBanks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all question banks.
        final String _query = "DELETE FROM question_banks";
        return _query;
      }
    };
  }

  // Inserts one bank and yields the row id SQLite assigned, or the given id when it is non-zero.
  // If the insert aborts on a constraint, the exception leaves the Callable before
  // setTransactionSuccessful, so endTransaction rolls the transaction back.
  @Override
  public Object insertBank(final QuestionBank bank, final Continuation<? super Long> arg1) {
    return D_2.A(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end: endTransaction commits only when setTransactionSuccessful
        // has run, so any exception thrown in between rolls the work back. The same pattern is
        // used by every write in this class.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfQuestionBank.insertAndReturnId(bank);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes every field of the bank back to its row. The count of changed rows from handle is not
  // passed back, so a missing row is silent.
  @Override
  public Object updateBank(final QuestionBank bank, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds through the update adapter's bind, which uses getId both to set the id
          // and to find the row.
          __updateAdapterOfQuestionBank.handle(bank);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes one bank by id; an unknown id deletes nothing without an error.
  @Override
  public Object deleteBank(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally returns it even if the transaction throws, and without that release the cached
        // statement could not be reused by later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBank.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBank.release(_stmt);
        }
      }
    }, arg1);
  }

  // Deletes all questions of one bank in a single statement, so a partial delete cannot be
  // committed.
  @Override
  public Object deleteQuestionsByBank(final long bankId, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionsByBank.acquire();
        _stmt.bindLong(1, bankId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuestionsByBank.release(_stmt);
        }
      }
    }, arg1);
  }

  // Lists every bank, newest createdAt first. An empty table gives an empty list, never null.
  @Override
  public Object getAllBanks(final Continuation<? super List<QuestionBank>> arg0) {
    final String _sql = "SELECT * FROM question_banks ORDER BY createdAt DESC";
    // Taken from Room's query pool with 0 bound arguments. It must be released exactly once, which
    // the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<QuestionBank>>() {
      @Override
      @NonNull
      public List<QuestionBank> call() throws Exception {
        // The query runs inside the Callable, so the cursor is opened only when the Callable is
        // invoked, not when getAllBanks is called.
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // Column positions are looked up once by name, before the loop, and reused for each row.
          // This works because SELECT * returns the table's columns.
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = QueryUtils.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfQuestionCount = QueryUtils.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          // getCount sizes the list up front; the loop still reads rows one by one with
          // moveToNext.
          final List<QuestionBank> _result = new ArrayList<QuestionBank>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionBank _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            // A NULL description stays null in the entity. getString is not used on it, because
            // that is the only nullable column of this table.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new QuestionBank(_tmpId,_tmpName,_tmpDescription,_tmpQuestionCount,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run even when row
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Fetches one bank by id, or null if the id is unknown. The SQL has no LIMIT, but only the first
  // row is ever read.
  @Override
  public Object getBankById(final long id, final Continuation<? super QuestionBank> arg1) {
    final String _sql = "SELECT * FROM question_banks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<QuestionBank>() {
      @Override
      @Nullable
      public QuestionBank call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = QueryUtils.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfQuestionCount = QueryUtils.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final QuestionBank _result;
          // moveToFirst returning false means no row matched, and the method then returns null
          // rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new QuestionBank(_tmpId,_tmpName,_tmpDescription,_tmpQuestionCount,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // The Callable-based pattern is not used here: the default body receives this DAO and the
  // continuation __cont, so the calls it makes on this instance run inside the surrounding D_2.g0
  // call.
  @Override
  public Object insertBankWithQuestions(final QuestionBank bank, final List<Question> questions,
      final Continuation<? super Long> arg2) {
    // Runs the interface's default implementation inside a transaction.
    return D_2.g0(__db, (__cont) -> QuestionDao.DefaultImpls.insertBankWithQuestions(QuestionDao_Impl.this, bank, questions, __cont), arg2);
  }

  // Inserts one question and yields its row id; an id of 0 is turned into NULL by the SQL so
  // SQLite assigns a key.
  @Override
  public Object insertQuestion(final Question question, final Continuation<? super Long> arg1) {
    return D_2.A(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfQuestion.insertAndReturnId(question);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts the whole list in one transaction and returns the new ids in input order. If the
  // second of three questions aborts, the exception skips setTransactionSuccessful and the first
  // insert is rolled back too, so none are stored.
  @Override
  public Object insertQuestions(final List<Question> questions,
      final Continuation<? super List<Long>> arg1) {
    return D_2.A(__db, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per question: for three inputs the list has three entries, the first matching
          // the first question.
          final List<Long> _result = __insertionAdapterOfQuestion.insertAndReturnIdsList(questions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Rewrites all columns of the question, matched by id; a question whose id is not stored changes
  // nothing.
  @Override
  public Object updateQuestion(final Question question,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfQuestion.handle(question);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Sets the isValid flag of one question. For id 12 and valid = false, the statement runs UPDATE
  // questions SET isValid = 0 WHERE id = 12.
  @Override
  public Object setQuestionValid(final long id, final boolean valid,
      final Continuation<? super Unit> arg2) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuestionValid.acquire();
        int _argIndex = 1;
        // The boolean is converted to the 0/1 integer form that all isValid columns use.
        final int _tmp = valid ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The order of the two bindings follows the SQL: the flag is placeholder 1 and the id is
        // placeholder 2.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetQuestionValid.release(_stmt);
        }
      }
    }, arg2);
  }

  // Deletes one question by id. Its wrong records are not touched by this statement;
  // deleteWrongByQuestion exists for that.
  @Override
  public Object deleteQuestionById(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuestionById.release(_stmt);
        }
      }
    }, arg1);
  }

  // Deletes every question whose id is in the list, in a single statement inside one transaction.
  @Override
  public Object deleteQuestionsByIds(final List<Long> ids,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size,
        // so it cannot live in a shared statement like the fixed deletes.
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM questions WHERE id IN (");
        final int _inputSize = ids.size();
        QueryUtils.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        final String _sql = _sb.toString();
        // A statement is compiled fresh for each call instead of being taken from the shared pool.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound from placeholder 1 upward in list order. For ids [4, 9] the values 4 and 9
        // go to placeholders 1 and 2, so the placeholders appended for _inputSize must match the
        // list size.
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Sets isValid on many questions at once. For ids [4, 9] and valid = true, placeholder 1 gets 1,
  // placeholder 2 gets 4 and placeholder 3 gets 9.
  @Override
  public Object setQuestionsValid(final List<Long> ids, final boolean valid,
      final Continuation<? super Unit> arg2) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = new StringBuilder();
        // The flag placeholder comes before the IN list, which is why the id bindings below start
        // at index 2, not 1.
        _sb.append("UPDATE questions SET isValid = ? WHERE id IN (");
        final int _inputSize = ids.size();
        QueryUtils.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp = valid ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Starting at 2 leaves index 1 for the flag; starting at 1 would overwrite the flag with
        // the first id.
        _argIndex = 2;
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  // Returns every question in one bank, valid or not, in ascending id order; an unknown bank gives
  // an empty list.
  @Override
  public Object getQuestionsByBank(final long bankId,
      final Continuation<? super List<Question>> arg1) {
    final String _sql = "SELECT * FROM questions WHERE bankId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bankId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      @NonNull
      public List<Question> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = QueryUtils.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfChapterId = QueryUtils.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfType = QueryUtils.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestion = QueryUtils.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = QueryUtils.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAnalysis = QueryUtils.getColumnIndexOrThrow(_cursor, "analysis");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          // The Question field order in the constructor below must match the order in which these
          // columns are read.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            // Any nonzero stored value maps to true, so a stray 2 reads as valid; only 0 reads as
            // false.
            _tmpIsValid = _tmp != 0;
            _item = new Question(_tmpId,_tmpBankId,_tmpChapterId,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Looks up a single question by id. LIMIT 1 stops SQLite after the first match, and an unknown
  // id yields null.
  @Override
  public Object getQuestionById(final long id, final Continuation<? super Question> arg1) {
    final String _sql = "SELECT * FROM questions WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<Question>() {
      @Override
      @Nullable
      public Question call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = QueryUtils.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfChapterId = QueryUtils.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfType = QueryUtils.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestion = QueryUtils.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = QueryUtils.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAnalysis = QueryUtils.getColumnIndexOrThrow(_cursor, "analysis");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final Question _result;
          // With no matching row the result is null, not an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _result = new Question(_tmpId,_tmpBankId,_tmpChapterId,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Counts all questions of a bank, including those flagged invalid.
  @Override
  public Object countQuestions(final long bankId, final Continuation<? super Integer> arg1) {
    final String _sql = "SELECT COUNT(*) FROM questions WHERE bankId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bankId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one row, so the else branch that
          // returns 0 is a fallback; an empty bank already gives 0 through the first branch.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the valid questions of a subject, found through their chapters, in ascending question
  // id order.
  @Override
  public Object getValidQuestionsBySubject(final long subjectId,
      final Continuation<? super List<Question>> arg1) {
    // The INNER JOIN drops any question whose chapterId matches no chapter row, and q.isValid = 1
    // drops flagged questions. Only q.* is selected, so the column names match the plain questions
    // table.
    final String _sql = "\n"
            + "        SELECT q.* FROM questions q\n"
            + "        INNER JOIN chapters c ON q.chapterId = c.id\n"
            + "        WHERE c.subjectId = ? AND q.isValid = 1\n"
            + "        ORDER BY q.id ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subjectId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      @NonNull
      public List<Question> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // Because the query selects q.*, the same name lookups used for the questions table work
          // here.
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = QueryUtils.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfChapterId = QueryUtils.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfType = QueryUtils.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestion = QueryUtils.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = QueryUtils.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAnalysis = QueryUtils.getColumnIndexOrThrow(_cursor, "analysis");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new Question(_tmpId,_tmpBankId,_tmpChapterId,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Like the other delegating methods, the default body receives this DAO and the continuation
  // __cont. Whatever lookups and writes it makes on the DAO run inside D_2.g0.
  @Override
  public Object upsertWrongRecord(final long questionId, final String wrongAnswer,
      final long wrongAt, final Continuation<? super Unit> arg3) {
    // Runs the interface's default implementation inside a transaction.
    return D_2.g0(__db, (__cont) -> QuestionDao.DefaultImpls.upsertWrongRecord(QuestionDao_Impl.this, questionId, wrongAnswer, wrongAt, __cont), arg3);
  }

  // Updates the answer and timestamp on all wrong records for a question. If the question has
  // none, zero rows change and no record is created.
  @Override
  public Object updateWrongRecord(final long questionId, final String wrongAnswer,
      final long wrongAt, final Continuation<? super Unit> arg3) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWrongRecord.acquire();
        // The order of these bindings follows the SQL: wrongAnswer, then wrongAt, then the
        // questionId in the WHERE clause.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, wrongAnswer);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wrongAt);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, questionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateWrongRecord.release(_stmt);
        }
      }
    }, arg3);
  }

  // Inserts or replaces a wrong record through the OR REPLACE adapter. insert is used instead of
  // insertAndReturnId, so the assigned row id is not returned.
  @Override
  public Object insertWrongRecord(final WrongRecord record,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWrongRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes every wrong record of a question in one statement; none existing is not an error.
  @Override
  public Object deleteWrongByQuestion(final long questionId,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWrongByQuestion.acquire();
        _stmt.bindLong(1, questionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWrongByQuestion.release(_stmt);
        }
      }
    }, arg1);
  }

  // Finds a wrong record for a question, or null. The query has no ORDER BY, so if several rows
  // share the questionId, which one LIMIT 1 picks is not defined by SQLite.
  @Override
  public Object findWrongRecord(final long questionId,
      final Continuation<? super WrongRecord> arg1) {
    final String _sql = "SELECT * FROM wrong_records WHERE questionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, questionId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<WrongRecord>() {
      @Override
      @Nullable
      public WrongRecord call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = QueryUtils.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfWrongAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "wrongAnswer");
          final int _cursorIndexOfWrongAt = QueryUtils.getColumnIndexOrThrow(_cursor, "wrongAt");
          final WrongRecord _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            final String _tmpWrongAnswer;
            _tmpWrongAnswer = _cursor.getString(_cursorIndexOfWrongAnswer);
            final long _tmpWrongAt;
            _tmpWrongAt = _cursor.getLong(_cursorIndexOfWrongAt);
            _result = new WrongRecord(_tmpId,_tmpQuestionId,_tmpWrongAnswer,_tmpWrongAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists the wrong-answer entries for one subject, joined with their question and chapter, newest
  // wrong answer first.
  @Override
  public Object getWrongQuestionsBySubject(final long subjectId,
      final Continuation<? super List<WrongQuestionItem>> arg1) {
    // A wrong record appears only if its question exists and that question's chapter exists and
    // belongs to the subject; the two INNER JOINs drop all other rows. Invalid questions are still
    // listed, with isValid carried through.
    final String _sql = "\n"
            + "        SELECT q.id AS id, q.bankId AS bankId, q.chapterId AS chapterId,\n"
            + "               c.name AS chapterName, q.type AS type, q.question AS question,\n"
            + "               q.options AS options, q.answer AS answer, q.analysis AS analysis,\n"
            + "               w.wrongAnswer AS wrongAnswer, w.wrongAt AS wrongAt,\n"
            + "               q.isValid AS isValid\n"
            + "        FROM wrong_records w\n"
            + "        INNER JOIN questions q ON q.id = w.questionId\n"
            + "        INNER JOIN chapters c ON q.chapterId = c.id\n"
            + "        WHERE c.subjectId = ?\n"
            + "        ORDER BY w.wrongAt DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subjectId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<WrongQuestionItem>>() {
      @Override
      @NonNull
      public List<WrongQuestionItem> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // The result columns are read by position, not by name, so indexes 0 to 11 depend on the
          // exact order of the SELECT list above. Inserting or reordering a column there shifts
          // every later read.
          final List<WrongQuestionItem> _result = new ArrayList<WrongQuestionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongQuestionItem _item;
            final long _tmpId;
            // Position 0 is q.id, 3 is c.name, 9 is w.wrongAnswer and 11 is q.isValid, following
            // the SELECT order.
            _tmpId = _cursor.getLong(0);
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(1);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(2);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(3);
            final String _tmpType;
            _tmpType = _cursor.getString(4);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(5);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(6);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(7);
            final String _tmpAnalysis;
            // Position 8 is q.analysis, the only nullable text column in this row.
            if (_cursor.isNull(8)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(8);
            }
            final String _tmpWrongAnswer;
            _tmpWrongAnswer = _cursor.getString(9);
            final long _tmpWrongAt;
            _tmpWrongAt = _cursor.getLong(10);
            final boolean _tmpIsValid;
            final int _tmp;
            // Position 11 holds q.isValid, read as 0 or 1 and mapped to a boolean with any nonzero
            // value true.
            _tmp = _cursor.getInt(11);
            _tmpIsValid = _tmp != 0;
            _item = new WrongQuestionItem(_tmpId,_tmpBankId,_tmpChapterId,_tmpChapterName,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpWrongAnswer,_tmpWrongAt,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Inserts one subject and yields its row id; OR ABORT throws on a constraint conflict and the
  // transaction is rolled back.
  @Override
  public Object insertSubject(final Subject subject, final Continuation<? super Long> arg1) {
    return D_2.A(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSubject.insertAndReturnId(subject);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Finds a subject by exact name using SQL =, or returns null. The name is bound with bindString,
  // so it must not be null.
  @Override
  public Object findSubjectByName(final String name, final Continuation<? super Subject> arg1) {
    final String _sql = "SELECT * FROM subjects WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<Subject>() {
      @Override
      @Nullable
      public Subject call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final Subject _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new Subject(_tmpId,_tmpName,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists all subjects, oldest createdAt first, each with three counts computed in SQL. A subject
  // with no chapters still appears, with all three counts 0.
  @Override
  public Object getAllSubjectsWithCounts(
      final Continuation<? super List<SubjectWithCounts>> arg0) {
    // Each count is a correlated subquery over s.id. questionCount includes invalid questions,
    // unlike getChaptersWithCounts, and wrongCount counts wrong_records rows. For a subject with 2
    // chapters, 5 questions of which 1 is invalid, and 2 wrong records, the row reads 2, 5, 2.
    final String _sql = "\n"
            + "        SELECT s.*,\n"
            + "            (SELECT COUNT(*) FROM chapters c WHERE c.subjectId = s.id) AS chapterCount,\n"
            + "            (SELECT COUNT(*) FROM chapters c\n"
            + "                INNER JOIN questions q ON q.chapterId = c.id\n"
            + "                WHERE c.subjectId = s.id) AS questionCount,\n"
            + "            (SELECT COUNT(*) FROM wrong_records w\n"
            + "                INNER JOIN questions q ON q.id = w.questionId\n"
            + "                INNER JOIN chapters c ON q.chapterId = c.id\n"
            + "                WHERE c.subjectId = s.id) AS wrongCount\n"
            + "        FROM subjects s\n"
            + "        ORDER BY s.createdAt ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<SubjectWithCounts>>() {
      @Override
      @NonNull
      public List<SubjectWithCounts> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // id, name and createdAt come from s.*, while the three counts are found by their AS
          // aliases; renaming an alias in the SQL breaks these lookups.
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfChapterCount = QueryUtils.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfQuestionCount = QueryUtils.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfWrongCount = QueryUtils.getColumnIndexOrThrow(_cursor, "wrongCount");
          final List<SubjectWithCounts> _result = new ArrayList<SubjectWithCounts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubjectWithCounts _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpChapterCount;
            _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            final int _tmpWrongCount;
            _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
            _item = new SubjectWithCounts(_tmpId,_tmpName,_tmpCreatedAt,_tmpChapterCount,_tmpQuestionCount,_tmpWrongCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Loads one subject by id, or returns null if the id is unknown.
  @Override
  public Object getSubjectById(final long id, final Continuation<? super Subject> arg1) {
    final String _sql = "SELECT * FROM subjects WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<Subject>() {
      @Override
      @Nullable
      public Subject call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final Subject _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new Subject(_tmpId,_tmpName,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Deletes one subject row by id, leaving other tables to separate calls.
  @Override
  public Object deleteSubject(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubject.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSubject.release(_stmt);
        }
      }
    }, arg1);
  }

  // Inserts one chapter and yields its row id.
  @Override
  public Object insertChapter(final Chapter chapter, final Continuation<? super Long> arg1) {
    return D_2.A(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfChapter.insertAndReturnId(chapter);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the chapters of one subject, oldest createdAt first, each paired with a question
  // count.
  @Override
  public Object getChaptersWithCounts(final long subjectId,
      final Continuation<? super List<ChapterWithCounts>> arg1) {
    // questionCount counts the chapter's valid questions only (isValid = 1). A chapter with no
    // questions still appears, with a count of 0.
    final String _sql = "\n"
            + "        SELECT c.*,\n"
            + "            (SELECT COUNT(*) FROM questions q WHERE q.chapterId = c.id AND q.isValid = 1) AS questionCount\n"
            + "        FROM chapters c\n"
            + "        WHERE c.subjectId = ?\n"
            + "        ORDER BY c.createdAt ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subjectId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<ChapterWithCounts>>() {
      @Override
      @NonNull
      public List<ChapterWithCounts> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectId = QueryUtils.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          // questionCount is found through its alias; the other four columns come from c.*.
          final int _cursorIndexOfQuestionCount = QueryUtils.getColumnIndexOrThrow(_cursor, "questionCount");
          final List<ChapterWithCounts> _result = new ArrayList<ChapterWithCounts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChapterWithCounts _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            _item = new ChapterWithCounts(_tmpId,_tmpSubjectId,_tmpName,_tmpCreatedAt,_tmpQuestionCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns a subject's chapters ordered by id. getChaptersWithCounts orders by createdAt instead,
  // so the two lists can differ in order if ids and timestamps disagree.
  @Override
  public Object getChaptersBySubject(final long subjectId,
      final Continuation<? super List<Chapter>> arg1) {
    final String _sql = "SELECT * FROM chapters WHERE subjectId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subjectId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<Chapter>>() {
      @Override
      @NonNull
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectId = QueryUtils.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chapter _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new Chapter(_tmpId,_tmpSubjectId,_tmpName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Finds a chapter by subject and name together, or returns null. A chapter of the same name
  // under another subject is not matched.
  @Override
  public Object findChapter(final long subjectId, final String name,
      final Continuation<? super Chapter> arg2) {
    final String _sql = "SELECT * FROM chapters WHERE subjectId = ? AND name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is subjectId and placeholder 2 is the name, as in the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<Chapter>() {
      @Override
      @Nullable
      public Chapter call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectId = QueryUtils.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfName = QueryUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final Chapter _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSubjectId;
            _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new Chapter(_tmpId,_tmpSubjectId,_tmpName,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Deletes one chapter row by id.
  @Override
  public Object deleteChapter(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapter.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteChapter.release(_stmt);
        }
      }
    }, arg1);
  }

  // Returns every question of one chapter, including invalid ones, in ascending id order.
  @Override
  public Object getQuestionsByChapter(final long chapterId,
      final Continuation<? super List<Question>> arg1) {
    final String _sql = "SELECT * FROM questions WHERE chapterId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, chapterId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      @NonNull
      public List<Question> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = QueryUtils.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfChapterId = QueryUtils.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfType = QueryUtils.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestion = QueryUtils.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = QueryUtils.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAnalysis = QueryUtils.getColumnIndexOrThrow(_cursor, "analysis");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new Question(_tmpId,_tmpBankId,_tmpChapterId,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists all questions of a subject with their chapter name, grouped by chapter id and then by
  // question id. Invalid questions are included and carry their flag.
  @Override
  public Object getSubjectQuestions(final long subjectId,
      final Continuation<? super List<QuestionWithChapter>> arg1) {
    // The INNER JOIN ties each question to its chapter, so questions whose chapterId matches no
    // chapter are left out.
    final String _sql = "\n"
            + "        SELECT q.id AS id, q.chapterId AS chapterId, c.name AS chapterName,\n"
            + "               q.type AS type, q.question AS question, q.options AS options,\n"
            + "               q.answer AS answer, q.analysis AS analysis, q.isValid AS isValid\n"
            + "        FROM questions q\n"
            + "        INNER JOIN chapters c ON q.chapterId = c.id\n"
            + "        WHERE c.subjectId = ?\n"
            + "        ORDER BY c.id ASC, q.id ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subjectId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<QuestionWithChapter>>() {
      @Override
      @NonNull
      public List<QuestionWithChapter> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // Columns are read by position, so indexes 0 to 8 must follow the SELECT list: 0 is id,
          // 2 is chapterName, 7 is analysis and 8 is isValid.
          final List<QuestionWithChapter> _result = new ArrayList<QuestionWithChapter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionWithChapter _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(1);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(2);
            final String _tmpType;
            _tmpType = _cursor.getString(3);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(4);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(5);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(6);
            final String _tmpAnalysis;
            if (_cursor.isNull(7)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(7);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpIsValid = _tmp != 0;
            _item = new QuestionWithChapter(_tmpId,_tmpChapterId,_tmpChapterName,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Like getSubjectQuestions, but limited to one chapter. If the chapter belongs to a different
  // subject, both conditions cannot hold and the list is empty.
  @Override
  public Object getSubjectQuestionsByChapter(final long subjectId, final long chapterId,
      final Continuation<? super List<QuestionWithChapter>> arg2) {
    final String _sql = "\n"
            + "        SELECT q.id AS id, q.chapterId AS chapterId, c.name AS chapterName,\n"
            + "               q.type AS type, q.question AS question, q.options AS options,\n"
            + "               q.answer AS answer, q.analysis AS analysis, q.isValid AS isValid\n"
            + "        FROM questions q\n"
            + "        INNER JOIN chapters c ON q.chapterId = c.id\n"
            + "        WHERE c.subjectId = ? AND q.chapterId = ?\n"
            + "        ORDER BY q.id ASC\n"
            + "        ";
    // Two bound values: placeholder 1 is subjectId and placeholder 2 is chapterId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<QuestionWithChapter>>() {
      @Override
      @NonNull
      public List<QuestionWithChapter> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          // Positional reads again, with the same column order as getSubjectQuestions.
          final List<QuestionWithChapter> _result = new ArrayList<QuestionWithChapter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionWithChapter _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(1);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(2);
            final String _tmpType;
            _tmpType = _cursor.getString(3);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(4);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(5);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(6);
            final String _tmpAnalysis;
            if (_cursor.isNull(7)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(7);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpIsValid = _tmp != 0;
            _item = new QuestionWithChapter(_tmpId,_tmpChapterId,_tmpChapterName,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Inserts one exam record and yields its row id. An id of 0 lets SQLite assign one, and that id
  // is what answers would carry in recordId.
  @Override
  public Object insertExamRecord(final ExamRecord record,
      final Continuation<? super Long> arg1) {
    return D_2.A(__db, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfExamRecord.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts all answers in one transaction, so if one of them aborts, none are kept. Their new ids
  // are not returned.
  @Override
  public Object insertExamAnswers(final List<ExamAnswer> answers,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExamAnswer.insert(answers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Delegates to the interface's default body with this DAO, under D_2.g0, in the same way as
  // insertBankWithQuestions.
  @Override
  public Object insertExamWithAnswers(final ExamRecord record, final List<ExamAnswer> answers,
      final Continuation<? super Long> arg2) {
    // Runs the interface's default implementation inside a transaction.
    return D_2.g0(__db, (__cont) -> QuestionDao.DefaultImpls.insertExamWithAnswers(QuestionDao_Impl.this, record, answers, __cont), arg2);
  }

  // Sets an exam record's isValid flag to either value: placeholder 1 is the 0/1 flag and
  // placeholder 2 is the id.
  @Override
  public Object setExamRecordValid(final long id, final boolean valid,
      final Continuation<? super Unit> arg2) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetExamRecordValid.acquire();
        int _argIndex = 1;
        final int _tmp = valid ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetExamRecordValid.release(_stmt);
        }
      }
    }, arg2);
  }

  // Soft delete: the row stays with isValid = 0, so restoreExamRecord can bring it back and
  // getClearedExamRecords lists it.
  @Override
  public Object deleteExamRecord(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExamRecord.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExamRecord.release(_stmt);
        }
      }
    }, arg1);
  }

  // Soft-deletes many records in one statement. For ids [3, 5] the values are bound to
  // placeholders 1 and 2, and both rows get isValid = 0.
  @Override
  public Object deleteExamRecordsByIds(final List<Long> ids,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("UPDATE exam_records SET isValid = 0 WHERE id IN (");
        final int _inputSize = ids.size();
        QueryUtils.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The ids start at placeholder 1 because 0 is written into the SQL text itself;
        // setExamRecordsValid starts at 2 instead.
        int _argIndex = 1;
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Sets the flag on many exam records. For ids [3, 5] and valid = true, placeholder 1 gets 1,
  // placeholder 2 gets 3 and placeholder 3 gets 5.
  @Override
  public Object setExamRecordsValid(final List<Long> ids, final boolean valid,
      final Continuation<? super Unit> arg2) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("UPDATE exam_records SET isValid = ? WHERE id IN (");
        final int _inputSize = ids.size();
        QueryUtils.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp = valid ? 1 : 0;
        // The flag takes placeholder 1, so the loop that follows starts the ids at 2.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  // Soft-deletes all exam records. The shared statement has no parameters, so nothing is bound
  // between acquire and execute.
  @Override
  public Object deleteAllExamRecords(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExamRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllExamRecords.release(_stmt);
        }
      }
    }, arg0);
  }

  // Sets isValid back to 1 for one record; an id with no row changes nothing.
  @Override
  public Object restoreExamRecord(final long id, final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreExamRecord.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRestoreExamRecord.release(_stmt);
        }
      }
    }, arg1);
  }

  // Removes one exam record row for good; after this, restoreExamRecord has nothing to restore.
  @Override
  public Object deleteExamRecordPhysically(final long id,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExamRecordPhysically.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExamRecordPhysically.release(_stmt);
        }
      }
    }, arg1);
  }

  // Hard-deletes many exam records with one statement built for the list's size, binding ids from
  // placeholder 1 upward.
  @Override
  public Object deleteExamRecordsPhysically(final List<Long> ids,
      final Continuation<? super Unit> arg1) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM exam_records WHERE id IN (");
        final int _inputSize = ids.size();
        QueryUtils.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Empties exam_answers in one transaction. The statement has no parameters.
  @Override
  public Object clearExamAnswers(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExamAnswers.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearExamAnswers.release(_stmt);
        }
      }
    }, arg0);
  }

  // Hard-deletes every exam record, valid or soft-deleted; exam_answers is emptied only by
  // clearExamAnswers.
  @Override
  public Object clearExamRecords(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExamRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearExamRecords.release(_stmt);
        }
      }
    }, arg0);
  }

  // Empties wrong_records.
  @Override
  public Object clearWrongRecords(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWrongRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearWrongRecords.release(_stmt);
        }
      }
    }, arg0);
  }

  // Empties questions for all banks and chapters.
  @Override
  public Object clearQuestions(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestions.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearQuestions.release(_stmt);
        }
      }
    }, arg0);
  }

  // Empties chapters.
  @Override
  public Object clearChapters(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChapters.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearChapters.release(_stmt);
        }
      }
    }, arg0);
  }

  // Empties subjects.
  @Override
  public Object clearSubjects(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSubjects.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSubjects.release(_stmt);
        }
      }
    }, arg0);
  }

  // Empties question_banks.
  @Override
  public Object clearQuestionBanks(final Continuation<? super Unit> arg0) {
    return D_2.A(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestionBanks.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearQuestionBanks.release(_stmt);
        }
      }
    }, arg0);
  }

  // Passes the default body, with this DAO, to D_2.g0, like the other three delegating methods.
  // The continuation here is a raw type, so its result type is unchecked.
  @Override
  public Object clearAllData(final Continuation arg0) {
    // Runs the interface's default implementation inside a transaction.
    return D_2.g0(__db, (__cont) -> QuestionDao.DefaultImpls.clearAllData(QuestionDao_Impl.this, __cont), arg0);
  }

  // Returns every exam record, newest first, both valid and soft-deleted; callers must filter on
  // isValid themselves.
  @Override
  public Object getExamRecords(final Continuation<? super List<ExamRecord>> arg0) {
    final String _sql = "SELECT * FROM exam_records ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<ExamRecord>>() {
      @Override
      @NonNull
      public List<ExamRecord> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = QueryUtils.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalCount = QueryUtils.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfCorrectCount = QueryUtils.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final List<ExamRecord> _result = new ArrayList<ExamRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExamRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new ExamRecord(_tmpId,_tmpTitle,_tmpTotalCount,_tmpCorrectCount,_tmpCreatedAt,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns only soft-deleted records, those with isValid = 0, newest first.
  @Override
  public Object getClearedExamRecords(final Continuation<? super List<ExamRecord>> arg0) {
    final String _sql = "SELECT * FROM exam_records WHERE isValid = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<ExamRecord>>() {
      @Override
      @NonNull
      public List<ExamRecord> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = QueryUtils.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalCount = QueryUtils.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfCorrectCount = QueryUtils.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final List<ExamRecord> _result = new ArrayList<ExamRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExamRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new ExamRecord(_tmpId,_tmpTitle,_tmpTotalCount,_tmpCorrectCount,_tmpCreatedAt,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Loads one exam record by id, whatever its isValid flag, or returns null.
  @Override
  public Object getExamRecordById(final long id, final Continuation<? super ExamRecord> arg1) {
    final String _sql = "SELECT * FROM exam_records WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<ExamRecord>() {
      @Override
      @Nullable
      public ExamRecord call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = QueryUtils.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalCount = QueryUtils.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfCorrectCount = QueryUtils.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfCreatedAt = QueryUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsValid = QueryUtils.getColumnIndexOrThrow(_cursor, "isValid");
          final ExamRecord _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _result = new ExamRecord(_tmpId,_tmpTitle,_tmpTotalCount,_tmpCorrectCount,_tmpCreatedAt,_tmpIsValid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns one record's answers ordered by orderIndex, the same order they were given when saved.
  @Override
  public Object getExamAnswers(final long recordId, final Continuation<? super List<ExamAnswer>> arg1) {
    final String _sql = "SELECT * FROM exam_answers WHERE recordId = ? ORDER BY orderIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, recordId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return D_2.z(__db, _cancellationSignal, new Callable<List<ExamAnswer>>() {
      @Override
      @NonNull
      public List<ExamAnswer> call() throws Exception {
        final Cursor _cursor = QueryUtils.query(__db, _statement);
        try {
          final int _cursorIndexOfId = QueryUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordId = QueryUtils.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfOrderIndex = QueryUtils.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfType = QueryUtils.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestion = QueryUtils.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = QueryUtils.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAnalysis = QueryUtils.getColumnIndexOrThrow(_cursor, "analysis");
          final int _cursorIndexOfUserAnswer = QueryUtils.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfIsCorrect = QueryUtils.getColumnIndexOrThrow(_cursor, "isCorrect");
          final List<ExamAnswer> _result = new ArrayList<ExamAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExamAnswer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            final int _tmpOrderIndex;
            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final String _tmpUserAnswer;
            _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
            final boolean _tmpIsCorrect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
            // isCorrect is read like the isValid flags: any nonzero value is true.
            _tmpIsCorrect = _tmp != 0;
            _item = new ExamAnswer(_tmpId,_tmpRecordId,_tmpOrderIndex,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpAnalysis,_tmpUserAnswer,_tmpIsCorrect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // The default bodies, for DaoLookupFunction and DaoTransactionFunction (R8's lambda classes of
  // the three transactions above, which nothing constructs).
  public static Object invokeUpsertWrongRecord(final QuestionDao_Impl dao, final long questionId,
      final String wrongAnswer, final long wrongAt, final Continuation<Object> cont) {
    // Forwards its arguments unchanged. The dao passed in takes the place that
    // QuestionDao_Impl.this takes in upsertWrongRecord.
    return QuestionDao.DefaultImpls.upsertWrongRecord(dao, questionId, wrongAnswer, wrongAt, cont);
  }

  public static Object invokeInsertExamWithAnswers(final QuestionDao_Impl dao, final ExamRecord record,
      final List<ExamAnswer> answers, final Continuation<Object> cont) {
    // Forwards to the same default body that insertExamWithAnswers hands to D_2.g0.
    return QuestionDao.DefaultImpls.insertExamWithAnswers(dao, record, answers, cont);
  }

  public static Object invokeInsertBankWithQuestions(final QuestionDao_Impl dao, final QuestionBank bank,
      final List<Question> questions, final Continuation<Object> cont) {
    // Forwards to the same default body that insertBankWithQuestions hands to D_2.g0.
    return QuestionDao.DefaultImpls.insertBankWithQuestions(dao, bank, questions, cont);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column in this class is bound and read directly as a long or string, so
    // no type converter is needed.
    return Collections.emptyList();
  }
}
