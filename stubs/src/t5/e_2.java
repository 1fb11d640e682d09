// Stub for kotlin.sequences.TransformingSequence (internal in the stdlib), under its shrunk name: source sequence b and mapping c
package t5;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class e_2 {
    public Sequence b;
    public Function1 c;
}
