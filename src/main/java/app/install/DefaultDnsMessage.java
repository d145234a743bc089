/*
 * Empty final subclass of BaseMessage that adds no fields or behavior of its own.
 */
package app.install;

public final class DefaultDnsMessage extends BaseMessage {}
