/*
 * Groups a question bank with its questions and two optional names: a subject name and a default
 * chapter name. The type works as a value object. equals and hashCode use all four fields.
 */
package app.api;

import com.tormetia.app.data.Question;
import com.tormetia.app.data.QuestionBank;

import java.util.ArrayList;
import java.util.List;

/** A question bank with its questions and optional subject and default chapter names. */
public final class ImportData {

    public final QuestionBank bank;
    public final List<Question> questions;
    /**
     * May be null; equals and hashCode both allow for a null here, as does defaultChapterName.
     */
    public final String subjectName;
    public final String defaultChapterName;

    public ImportData(QuestionBank bank, List<Question> questions, String subjectName, String defaultChapterName) {
        this.bank = bank;
        this.questions = questions;
        this.subjectName = subjectName;
        this.defaultChapterName = defaultChapterName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImportData) {
                ImportData importData = (ImportData) o;
                // bank and questions are dereferenced directly, so they must not be null, while
                // the two names may be.
                if (!this.bank.equals(importData.bank) || !this.questions.equals(importData.questions) || !Q0.g_2.a(this.subjectName, importData.subjectName) || !Q0.g_2.a(this.defaultChapterName, importData.defaultChapterName)) {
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
        // Each step multiplies by 31 and a null name adds 0, so with both names null the result is
        // (bank * 31 + questions) * 31 * 31.
        int hashCode = this.bank.hashCode() * 31;
        int hashCode2 = (this.questions.hashCode() + hashCode) * 31;
        String str = this.subjectName;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.defaultChapterName;
        return hashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImportData(bank=" + this.bank + ", questions=" + this.questions + ", subjectName=" + this.subjectName + ", defaultChapterName=" + this.defaultChapterName + ")";
    }
}
