package app.install;

public class BaseMessage extends DnsMessage {
}
