package app.api;

/**
 * Resume path for Ipv4Dns.resolve: it is re-entered with a null argument and this object as its
 * continuation.
 */
public final class DnsLookupContinuation extends J0.c_2 {
    public Object result;
    public int label;
    public final Ipv4Dns owner;

    public DnsLookupContinuation(Ipv4Dns dns, J0.c_2 continuation) {
        super(continuation);
        this.owner = dns;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
