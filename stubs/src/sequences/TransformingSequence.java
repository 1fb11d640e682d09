// Stub for kotlin.sequences.TransformingSequence (internal in the stdlib): the source sequence and the transformer
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class TransformingSequence {
    public Sequence sequence;
    public Function1 transformer;
}
