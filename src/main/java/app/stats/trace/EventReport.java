package app.stats.trace;

/** Where a reporter's records go; a reporter is built with one and keeps it. */
public interface EventReport {
}
