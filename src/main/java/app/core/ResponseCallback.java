package app.core;

import app.install.DefaultDnsMessage;
import app.install.DnsClient;
import app.install.DnsMessage;
import app.install.DnsName;
import app.install.DnsRecord;
import app.install.DnsTypes;
import app.install.RecordCreator;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Parses a reply to query id, or takes its error, and puts either in the waiting queue.
 */
public final class ResponseCallback {
    public final DnsClient client;
    public final ArrayBlockingQueue<Object> queue;
    public final int id;

    public ResponseCallback(DnsClient client, ArrayBlockingQueue<Object> queue, int id) {
        this.client = client;
        this.queue = queue;
        this.id = id;
    }

    public void onError(IOException error) {
        queue.offer(error);
    }

    /**
     * Takes one whole reply. Records of types outside DnsTypes are skipped by their length, and
     * the counts then tell what the sections hold.
     */
    public void onResponse(byte[] data) {
        try {
            ByteBuffer in = ByteBuffer.wrap(data);
            DnsMessage message = new DefaultDnsMessage();
            message.header.id = in.getShort() & 0xffff;
            message.header.flags = in.getShort() & 0xffff;
            int[] counts = message.header.counts;
            for (int i = 0; i < 4; i++) {
                counts[i] = in.getShort() & 0xffff;
            }
            for (int i = 0; i < 4; i++) {
                List<DnsRecord> records = new ArrayList<>();
                for (int j = 0; j < counts[i]; j++) {
                    DnsName name = DnsName.read(in);
                    int type = in.getShort() & 0xffff;
                    int dclass = in.getShort() & 0xffff;
                    // Questions carry no TTL or data.
                    long ttl = i == 0 ? 0 : in.getInt() & 0xffffffffL;
                    int length = i == 0 ? 0 : in.getShort() & 0xffff;
                    int end = in.position() + length;
                    RecordCreator factory = (RecordCreator) DnsTypes.types.recordFactories.get(type);
                    if (factory != null) {
                        DnsRecord record = factory.create();
                        record.name = name;
                        record.dclass = dclass;
                        record.ttl = ttl;
                        if (i != 0) {
                            record.readData(in, length);
                        }
                        records.add(record);
                    }
                    in.position(end);
                }
                message.sections[i] = records;
                counts[i] = records.size();
            }
            message.size = data.length;
            queue.offer(message);
        } catch (IOException | RuntimeException e) {
            queue.offer(e);
        }
    }
}
