/*
 * Captures the arguments of one QuestionDao_Impl.invokeUpsertWrongRecord call as a Kotlin
 * Function1; invoke supplies the Continuation and forwards the stored values.
 */
package com.tormetia.app.data;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoLookupFunction implements Function1 {

    public final QuestionDao_Impl dao;

    public final long primaryId;

    public final String label;

    public final long secondaryId;

    /**
     * Note the order: label comes before primaryId here, but after it in the forwarded call.
     */
    public DaoLookupFunction(final QuestionDao_Impl impl, final String label, final long primaryId, final long secondaryId) {
        this.dao = impl;
        this.primaryId = primaryId;
        this.label = label;
        this.secondaryId = secondaryId;
    }

    @Override
    public final Object invoke(final Object arg) {
        return QuestionDao_Impl.invokeUpsertWrongRecord(this.dao, this.primaryId, this.label, this.secondaryId, (Continuation) arg);
    }
}
