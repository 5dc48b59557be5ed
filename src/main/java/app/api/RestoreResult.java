/*
 * Summarizes a restore as two counts, the number of questions and the number of exams. Equality
 * and hashing use both counts.
 */
package app.api;

/** 还原之后的汇总。 */
public final class RestoreResult {

    public final int questionCount;
    public final int examCount;

    public RestoreResult(int questionCount, int examCount) {
        this.questionCount = questionCount;
        this.examCount = examCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestoreResult)) {
            return false;
        }
        RestoreResult restoreResult = (RestoreResult) o;
        // Both counts must match for equality.
        if (this.questionCount != restoreResult.questionCount || this.examCount != restoreResult.examCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so questionCount 2 and examCount 1 give 2 *
        // 31 + 1 = 63.
        return Integer.hashCode(this.examCount) + (Integer.hashCode(this.questionCount) * 31);
    }

    @Override
    public final String toString() {
        return "RestoreResult(questionCount=" + this.questionCount + ", examCount=" + this.examCount + ")";
    }
}
