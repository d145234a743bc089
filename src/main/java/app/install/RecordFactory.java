package app.install;

public final class RecordFactory implements RecordCreator {
    public final int type;

    public RecordFactory(int type) {
        this.type = type;
    }

    /**
     * Code 0 gives A and code 1 gives CNAME. Any other code yields a TXT record.
     */
    @Override
    public final DnsRecord create() {
        switch (type) {
            case 0:
                return new ARecord();
            case 1:
                return new CNameRecord();
            default:
                return new TxtRecord();
        }
    }
}
