package app.common.net.parser.listener;

/** The listener a call's task reports to; subclasses take the events they need. */
public class BaseApiListener {
}
