package adsdata;

/** The information an ads query yields, handed on as it is. */
public final class QueryInfo {
}
