package io.loop;

/** Data-binding property ids, as a data-binding build generates them; the bindings use literal ids. */
public class BR {
    /**
     * 0 is the id for "every property changed", which DataBinderMapper names "_all".
     */
    public static final int _all = 0;
}
