/*
 * Integration tests that start a local dnsmasq with the classpath dnsmasq.conf and send queries
 * through DnsClient. startServer launches it once for the class and polls until it answers, and
 * stopServer ends it, so every test runs against a live server. The helpers build question records
 * and messages, copying each list into a section and its size into the matching header count.
 * Tests cover UDP answers and CNAME chains, TCP use and reuse, truncation of oversized queries, a
 * missing server and the type registry.
 */
package app.install;

import static org.junit.Assert.*;

import app.core.ResponseCallback;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DnsClientTest {
    private static final List<String> TEXT = List.of("hello world", "second");
    private static Process dnsmasq;

    @BeforeClass
    public static void startServer() throws Exception {
        String conf = DnsClientTest.class.getResource("/dnsmasq.conf").getPath();
        // -k keeps dnsmasq in the foreground, so this Process is the server itself and the destroy
        // call in stopServer ends it.
        dnsmasq = new ProcessBuilder("/usr/sbin/dnsmasq", "-k", "--conf-file=" + conf).inheritIO().start();
        // Up once it answers a query for the root.
        byte[] root = {0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1};
        try (DatagramSocket probe = new DatagramSocket()) {
            // 20 ms per try times 250 tries caps the wait at about five seconds, and the loop ends
            // early if the process dies.
            probe.setSoTimeout(20);
            for (int i = 0; i < 250 && dnsmasq.isAlive(); i++) {
                probe.send(new DatagramPacket(root, root.length, new InetSocketAddress("127.0.0.1", 53)));
                // Any reply proves the server is listening; a receive timeout throws IOException
                // and the loop sends again.
                try {
                    probe.receive(new DatagramPacket(new byte[512], 512));
                    return;
                } catch (IOException notYet) {
                }
            }
        }
        // Reached only when every try timed out or dnsmasq exited.
        fail("dnsmasq did not start");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        dnsmasq.destroy();
        dnsmasq.waitFor();
    }

    private static DnsRecord a(String name) {
        DnsRecord r = new ARecord();
        r.name = new DnsName(name);
        return r;
    }

    private static TxtRecord txt(String name, int length) {
        TxtRecord r = new TxtRecord();
        r.name = new DnsName(name);
        r.strings.add("x".repeat(length));
        return r;
    }

    /**
     * Raw varargs lists fill sections in order: question, answers, authority, additional. Sections
     * past the given lists are left untouched, and flags 0x0100 is the DNS recursion-desired bit.
     */
    private static DnsMessage query(int id, List... sections) {
        DnsMessage m = new DefaultDnsMessage();
        m.header.id = id;
        m.header.flags = 0x0100;
        for (int i = 0; i < sections.length; i++) {
            m.sections[i] = sections[i];
            m.header.counts[i] = sections[i].size();
        }
        return m;
    }

    @Test
    public void udpQueryReturnsRecordsMadeByTheFactories() throws Exception {
        DnsClient client = new DnsClient("127.0.0.1");
        InetAddress www = InetAddress.getByName("192.0.2.10");
        DnsMessage reply = client.send(query(7, List.of(a("www.example.test"))));
        assertEquals(7, reply.header.id);
        assertEquals(www, ((ARecord) reply.sections[1].get(0)).address);

        // The alias reply holds the CNAME first, then the A record for its target, so both must be
        // parsed and kept in order.
        reply = client.send(query(8, List.of(a("ALIAS.example.test"))));
        CNameRecord cname = (CNameRecord) reply.sections[1].get(0);
        assertEquals(new DnsName("www.example.test"), cname.target);
        assertEquals(cname.target, ((ARecord) reply.sections[1].get(1)).name);
        assertEquals(www, ((ARecord) reply.sections[1].get(1)).address);

        reply = client.send(query(9, List.of(txt("txt.example.test", 0))));
        assertEquals(TEXT, ((TxtRecord) reply.sections[1].get(0)).strings);
        // The root name is one zero byte, so the question's type stays A.
        assertTrue(client.send(query(10, List.of(a(".")))).sections[0].get(0) instanceof ARecord);
    }

    @Test
    public void largeQueryGoesOverOneReusedTcpConnection() throws Exception {
        DnsClient client = new DnsClient("127.0.0.1");
        // Three 200-character TXT records in the additional section push the query past 512 bytes,
        // the classic UDP limit, so send must use TCP.
        DnsMessage query = query(21, List.of(txt("txt.example.test", 0)), List.of(), List.of(),
                List.of(txt("a.test", 200), txt("a.test", 200), txt("a.test", 200)));
        assertEquals(21, client.send(query).header.id);
        assertTrue(query.size > 512);
        // The TCP client keeps open connections in a map keyed by server; holding this reference
        // lets the test prove the second send reuses the same object.
        Map<?, ?> connections = (Map<?, ?>) client.tcpClient.transactions;
        Object connection = connections.get(client.server);

        query.header.id = 22;
        DnsMessage reply = client.send(query);
        assertEquals(22, reply.header.id);
        assertEquals(TEXT, ((TxtRecord) reply.sections[1].get(0)).strings);
        assertSame(connection, connections.get(client.server));
        assertTrue(((TcpChannel) connection).channel.isOpen());
    }

    @Test
    public void queryOver65535BytesIsCutAtARecordSet() throws Exception {
        List<DnsRecord> answers = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            answers.add(txt("s" + i / 30 + ".q.test", 250));
        }
        DnsMessage query = query(31, List.of(txt("q.test", 0)), answers,
                List.of(txt("q.test", 1)), List.of(txt("q.test", 1), txt("q.test", 2)));
        byte[][] received = new byte[1][];
        // A stand-in server that takes the query and closes.
        try (ServerSocket server = new ServerSocket(53, 1, InetAddress.getByName("127.0.0.2"))) {
            Thread peer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    // TCP DNS framing: a two-byte unsigned length, then exactly that many bytes.
                    received[0] = new byte[in.readUnsignedShort()];
                    in.readFully(received[0]);
                } catch (Exception ignored) {
                }
            });
            peer.start();
            // No reply comes, so send returns null; join ensures received is filled before the
            // checks.
            assertNull(new DnsClient("127.0.0.2").send(query));
            peer.join();
        }
        assertTrue(query.size <= 65535);
        assertEquals(query.size, received[0].length);
        ArrayBlockingQueue<Object> queue = new ArrayBlockingQueue<>(1);
        new ResponseCallback(null, queue, 31).onResponse(received[0]);
        DnsMessage sent = (DnsMessage) queue.take();
        // 0x0300 is the recursion-desired bit plus the truncation bit.
        assertEquals(0x0300, sent.header.flags);
        // Only 240 answers survive, the eight full sets for names s0 to s7, about 60000 bytes. A
        // ninth set would add 7500 and pass 65535. The authority and additional sections are
        // dropped.
        assertArrayEquals(new int[] {1, 240, 0, 0}, sent.header.counts);
        assertEquals(new DnsName("s7.q.test"), ((DnsRecord) sent.sections[1].get(239)).name);
    }

    @Test
    public void noServerGivesNullBeforeTheWaitEnds() throws Exception {
        long start = System.nanoTime();
        // Nothing answers on the second loopback address now, so send must give up and return null
        // within one second.
        assertNull(new DnsClient("127.0.0.2").send(query(41, List.of(a("www.example.test")))));
        assertTrue(System.nanoTime() - start < 1000000000L);
    }

    @Test
    public void typeRegistryKnowsATxtAndCname() {
        DnsTypeRegistry types = DnsTypes.types;
        assertEquals(List.of("A", "CNAME", "TXT"), List.of(types.getText(1), types.getText(5), types.getText(16)));
        Class<?>[] made = {ARecord.class, CNameRecord.class, TxtRecord.class};
        for (int i = 0; i < 3; i++) {
            assertSame(made[i], ((RecordCreator) types.recordFactories.get(new int[] {1, 5, 16}[i])).create().getClass());
        }
        try {
            // 70000 is beyond the 16-bit range of DNS type codes, so check throws with the value
            // in its message.
            types.check(70000);
            fail();
        } catch (InvalidDnsException e) {
            assertEquals("Invalid DNS type: 70000", e.getMessage());
        }
        assertEquals("Invalid DNS class: 5", new InvalidDnsException(5, 1).getMessage());
    }
}
