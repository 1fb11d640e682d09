/*
 * Holds suspension state for ContentUpdateCollector.loadData: on resume it stores the result, sets
 * the sign bit of label and calls loadData again with this object.
 */
package app.series;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.storage.ContentUpdateCollector;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

    public ContentUpdateCollector collector;

    public Object result;

    /**
     * The collector whose loadData is entered again on every resume.
     */
    public final ContentUpdateCollector owner;

    public int label;

    public CollectContinuation(ContentUpdateCollector contentUpdateCollector, Continuation completion) {
        super(completion);
        this.owner = contentUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadData(null, this);
    }
}
