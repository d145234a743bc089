/*
 * A marker interface with no methods. VideoEncoder's input is either a SurfaceInput or an
 * anonymous implementation.
 */
package encoder;

public interface EncoderInput {
}
