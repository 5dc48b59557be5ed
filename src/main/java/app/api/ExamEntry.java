/*
 * Pairs one exam record with the list of its per-question answers. The type works as a value
 * object whose equality and hashing use both fields.
 */
package app.api;

import com.tormetia.app.data.ExamRecord;

import java.util.ArrayList;

/** 一份考试 = 一条考试记录 + 它的每题答题记录。 */
public final class ExamEntry {

    public final ExamRecord record;
    /**
     * A raw ArrayList, so nothing here fixes the element type.
     */
    public final ArrayList answers;

    public ExamEntry(ExamRecord record, ArrayList answers) {
        this.record = record;
        this.answers = answers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExamEntry) {
                ExamEntry examEntry = (ExamEntry) o;
                if (!this.record.equals(examEntry.record) || !this.answers.equals(examEntry.answers)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so record and answers must not be null; the result is
        // record hash * 31 + answers hash.
        return this.answers.hashCode() + (this.record.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExamEntry(record=" + this.record + ", answers=" + this.answers + ")";
    }
}
