/*
 * Wraps a single result source, fixed at construction, as a ParentResult.
 */
package unnamed;

public final class ResultWrapper extends ParentResult {
    public final ResultSource result;

    public ResultWrapper(ResultSource result) {
        this.result = result;
    }
}
