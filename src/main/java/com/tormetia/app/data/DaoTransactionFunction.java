/*
 * Captures one of two QuestionDao_Impl insert calls as a Kotlin Function1: the stored entity and
 * list are forwarded, with the Continuation given to invoke, to invokeInsertExamWithAnswers when
 * variant is 0 and to invokeInsertBankWithQuestions otherwise.
 */
package com.tormetia.app.data;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DaoTransactionFunction implements Function1 {

    // 0: exam record with answers, otherwise question bank with questions
    public final int variant;

    public final QuestionDao_Impl dao;

    public final Object entity;

    public final List items;

    /**
     * entity must be an ExamRecord when variant is 0 and a QuestionBank otherwise, or invoke
     * throws ClassCastException.
     */
    public DaoTransactionFunction(final QuestionDao_Impl dao, final Object entity, final List list, final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.entity = entity;
        this.items = list;
    }

    @Override
    public final Object invoke(final Object arg) {
        final Continuation continuation = (Continuation) arg;
        final List list = this.items;
        final Object target = this.entity;
        switch (this.variant) {
            case 0:
                return QuestionDao_Impl.invokeInsertExamWithAnswers(this.dao, (ExamRecord) target, list, continuation);
            // Any non-zero variant, e.g. 1 or -1, lands here.
            default:
                return QuestionDao_Impl.invokeInsertBankWithQuestions(this.dao, (QuestionBank) target, list, continuation);
        }
    }
}
