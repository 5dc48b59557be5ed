package app.api;

public final class ImportContinuation extends J0.c_2 {
    public String examJson;
    public Object input;
    public Object owner;
    public Object result;
    public int state;

    public ImportContinuation(H0.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.state |= Integer.MIN_VALUE;
        // Re-enters DataImporter.importExam with null arguments; examJson, input, owner and the
        // resumed result travel on this object.
        return DataImporter.importExam(null, null, null, this);
    }
}
