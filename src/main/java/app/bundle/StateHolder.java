package app.bundle;

import java.util.List;

/**
 * Plain mutable holder. Every field is null until assigned.
 */
public final class StateHolder implements i1.f_2 {
    public String label;
    public List<Object> items;

    public QueryCache.CacheKey cacheKey;
}
