package app.api;

public final class BankContinuation extends J0.c_2 {
    public String bankJson;
    public Object owner;
    public Object result;
    public int state;

    public BankContinuation(H0.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.state |= Integer.MIN_VALUE;
        // Re-enters DataImporter.importQuestionBank with null arguments; bankJson, owner and the
        // resumed result travel on this object.
        return DataImporter.importQuestionBank(null, null, this);
    }
}
