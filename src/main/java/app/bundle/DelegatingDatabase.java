package app.bundle;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The name, write-ahead logging and getDelegate go straight to delegate, which must be set first
 * or they throw NullPointerException.
 */
public final class DelegatingDatabase implements i1.c_2, DelegateHolder {

    public i1.c_2 delegate;

    public Session transaction;

    @Override
    public void close() {
        // Session has no members, so this path always fails.
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public i1.b_2 s0() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public i1.c_2 getDelegate() {
        return delegate;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static final class Session implements i1.b_2 {

    }

    /**
     * Plain mutable holder. Both fields are null until assigned.
     */
    public static class Record implements i1.f_2 {

        public String label;
        public ArrayList<Object> entries;

    }

}
