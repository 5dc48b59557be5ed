/*
 * Describes one upload: the bank JSON, the exam JSON, and the question and exam counts that go
 * with them. Equality and hashing use all four fields.
 */
package app.api;

/** 一次上传的一组（题库 + 考试记录）。 */
public final class UploadPayload {

    public final String bankJson;
    public final String examJson;
    public final int questionCount;
    public final int examCount;

    public UploadPayload(String bankJson, String examJson, int questionCount, int examCount) {
        Q0.g_2.e("bankJson", bankJson);
        this.bankJson = bankJson;
        this.examJson = examJson;
        this.questionCount = questionCount;
        this.examCount = examCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadPayload)) {
            return false;
        }
        UploadPayload uploadPayload = (UploadPayload) o;
        // All four fields must match for two payloads to be equal.
        if (!Q0.g_2.a(this.bankJson, uploadPayload.bankJson) || !Q0.g_2.a(this.examJson, uploadPayload.examJson) || this.questionCount != uploadPayload.questionCount || this.examCount != uploadPayload.examCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // bankJson and examJson are dereferenced directly, so both must be non-null.
        int hashCodeCombine = (this.examJson.hashCode() + this.bankJson.hashCode() * 31) * 31;
        // With both strings hashing to 0, counts 3 and 2 give 3 * 31 + 2 = 95.
        return Integer.hashCode(this.examCount) + ((Integer.hashCode(this.questionCount) + hashCodeCombine) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with "Payload" rather than the class name and holds both full JSON
        // strings, so it can be very long.
        return "Payload(bankJson=" + this.bankJson + ", examJson=" + this.examJson + ", questionCount=" + this.questionCount + ", examCount=" + this.examCount + ")";
    }
}
