/*
 * Abstract base holding a request and a response; subclasses supply a name.
 */
package unnamed;

public abstract class AbstractHolder {
    public RequestData request;
    public ResponseData response;

    public abstract String getName();
}
