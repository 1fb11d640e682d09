/*
 * Stand-in for a boxed kotlin.Result, in the one shape the code uses: boxing a
 * completed value (kotlin.Result's own box cannot be made from Java). The code's checks for a
 * failure test kotlin.Result.Failure, the class ResultKt.createFailure makes.
 */
package result;

public class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) {
        this.value = value;
    }
}
