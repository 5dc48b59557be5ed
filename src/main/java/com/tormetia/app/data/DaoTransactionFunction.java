package com.tormetia.app.data;

import H0.d_2;

import P0.l;

import java.util.List;

/**
 * Holds the arguments for one of two transactional inserts so they can run later with the
 * continuation. variant decides how entity is cast.
 */
public final class DaoTransactionFunction implements l {

    // 0: exam record with answers, otherwise question bank with questions
    public final int variant;

    public final QuestionDao_Impl dao;

    public final Object entity;

    public final List items;

    public DaoTransactionFunction(final QuestionDao_Impl dao, final Object entity, final List list, final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.entity = entity;
        this.items = list;
    }

    @Override
    public final Object invoke(final Object arg) {
        final d_2 continuation = (d_2) arg;
        final List list = this.items;
        final Object target = this.entity;
        switch (this.variant) {
            case 0:
                // Any variant other than 0 casts entity to QuestionBank. A mismatched pair throws
                // ClassCastException here.
                return QuestionDao_Impl.invokeInsertExamWithAnswers(this.dao, (ExamRecord) target, list, continuation);
            default:
                return QuestionDao_Impl.invokeInsertBankWithQuestions(this.dao, (QuestionBank) target, list, continuation);
        }
    }
}
