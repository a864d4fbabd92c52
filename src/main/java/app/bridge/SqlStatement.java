package app.bridge;

import g1.d_2;

/**
 * A query that carries its SQL and binds its own arguments.
 */
public interface SqlStatement {
    /**
     * Returns the SQL string wrapped by this instance.
     */
    String getSql();

    /**
     * Binds the arguments to the given statement.
     */
    void bindArguments(d_2 statement);
}
