package unnamed;

/** The type of AuthRequestHelper's store field; nothing in the program uses it further. */
public final class Store {
}
