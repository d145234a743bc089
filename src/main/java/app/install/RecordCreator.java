package app.install;

public interface RecordCreator {
    DnsRecord create();
}
