/*
 * Language layer: kotlin.Result under a shrunk package, in the one shape the code uses: boxing a
 * completed value (kotlin.Result's own box cannot be made from Java). The code's checks for a
 * failure test kotlin.Result.Failure, the class ResultKt.createFailure makes.
 */
package Z4;

public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
