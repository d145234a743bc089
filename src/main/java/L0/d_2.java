package L0;

/**
 * Takes the cue groups a parser outputs.
 */
public interface d_2 {
}
