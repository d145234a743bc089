package R1;

/**
 * A section payload reader.
 */
public interface B_2 {
    void b(L0.v_2 data);

    void c(L0.A_2 timestampAdjuster, app.net.s_2 extractorOutput, H_2 idGenerator);
}
