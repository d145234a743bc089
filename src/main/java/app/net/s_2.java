/*
 * A single-method interface that maps an integer id and type to an I_2 output.
 */
package app.net;

/**
 * An extractor's output: x gives the track output for an id and type.
 */
public interface s_2 {
    I_2 x(int id, int type);
}
